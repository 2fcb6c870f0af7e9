package com.talrevik.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.talrevik.app.interfaces.BaseLoadDataInterface;
import com.talrevik.app.model.ResultModel;
import com.talrevik.app.preseneter.projectPresenter.SharePresenter;
import com.talrevik.app.sharePreferences.SPUtils;

/**
 * Shares a page to an outside app (WeChat, QQ, Weibo) through the system's send intent; when
 * that app is not installed, the system chooser lists the apps that can take the text.
 */
public class ShareUtils {

    private static ShareUtils instance;
    private Context context;
    private String platform;
    private String title;
    private String text;
    private String url;

    /**
     * The shared instance, now working with context (the calling screen).
     */
    public static synchronized ShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShareUtils();
        }
        instance.context = context;
        return instance;
    }

    /**
     * "Wechat", "WechatMoments", "QQ" or "SinaWeibo".
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The pictures (imageUrl, imagePath) are not sent: the outside app gets title, text and link.
     */
    public void initShare(String title, String text, String imageUrl, String url, String imagePath) {
        this.title = title;
        this.text = text;
        this.url = url;
    }

    public void startShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        StringBuilder body = new StringBuilder();
        append(body, title);
        append(body, text);
        append(body, url);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        intent.setType("text/plain");
        String pkg = getPackage(platform);
        if (pkg != null && isInstalled(pkg)) {
            intent.setPackage(pkg);
        } else {
            intent = Intent.createChooser(intent, title);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            shareSuccess();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A send intent gives no answer, so handing the page over counts as the share's success: it is
     * reported with the item the screen saved (SPUtils.savePobjId / savePobjType), which is then
     * cleared.
     */
    private void shareSuccess() {
        SharePresenter presenter = new SharePresenter(context, new BaseLoadDataInterface<ResultModel>() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading(String message) {
            }

            @Override
            public void showInfo2UI(ResultModel data) {
            }

            @Override
            public void showInfoNull() {
            }
        });
        presenter.addParams2Share(SPUtils.getPobjId(context), SPUtils.getPobjType(context));
        presenter.fetchServerForToken(0);
        SPUtils.clearPobjId(context);
        SPUtils.clearPobjType(context);
    }

    private static void append(StringBuilder sb, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(part);
        }
    }

    private static String getPackage(String platform) {
        if ("Wechat".equals(platform) || "WechatMoments".equals(platform)) {
            return "com.tencent.mm";
        } else if ("QQ".equals(platform)) {
            return "com.tencent.mobileqq";
        } else if ("SinaWeibo".equals(platform)) {
            return "com.sina.weibo";
        }
        return null;
    }

    private boolean isInstalled(String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
