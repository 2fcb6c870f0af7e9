/*
 * Shows a press-to-talk area whose icon swaps to a hover image while pressed and back on release
 * or cancel. Every touch event is forwarded to the listener set on the base class, and the
 * listener's return value decides whether the touch is consumed. With no listener, the icon never
 * changes and touches go unconsumed.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

/**
 * Desc   : 语音聊天区
 */

public class EaseChatVoiceMenu extends EaseChatVoiceMenuBase implements View.OnClickListener{
    private ImageView voiceImage;
    private Context context;
    private LinearLayout ll_voice;
    /**
     * the 3rd constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public EaseChatVoiceMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * the 2nd constructor
     *
     * @param context
     * @param attrs
     */
    public EaseChatVoiceMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * the 1st constructor
     *
     * @param context
     */
    public EaseChatVoiceMenu(Context context) {
        // Calls super directly rather than chaining, so init is repeated here.
        super(context);
        init(context, null);
    }
    /**
     * Inflates the voice layout into this view and attaches the touch handler to its ll_voice
     * child.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.ease_chat_voice, this);
        ll_voice = (LinearLayout) findViewById(R.id.ll_voice);
        voiceImage = (ImageView) findViewById(R.id.image);
        ll_voice.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean status = false;
                if(listener != null){
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            voiceImage.setImageResource(R.drawable.ease_chat_voice_checked_blue_hover);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            voiceImage.setImageResource(R.drawable.ease_chat_voice_checked_blue);
                            break;
                    }
                    // If the listener returns false on ACTION_DOWN, Android may stop delivering
                    // the rest of the gesture, which would leave the hover image showing.
                    status = listener.onPressToSpeakBtnTouch(v, event);
                }
                return status;
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_voice) {
        }
    }


}
