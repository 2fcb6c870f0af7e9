package com.talrevik.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;

import com.talrevik.app.activities.baseActivities.LBaseAty;

import com.talrevik.app.utils.DialogLoadingUtils;

/**
 * Base of the app's fragments: the loading dialog, the shake for wrong input, the page counter of
 * paged lists and navigation helpers. Results of started screens come back to this fragment.
 */
public class TFragment extends Fragment {
    public DialogLoadingUtils loadingUtils;
    public Animation shakeAnim;
    /** Page of a paged list; the first page is 1. */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingUtils = new DialogLoadingUtils(getActivity());
        shakeAnim = LBaseAty.shake();
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
