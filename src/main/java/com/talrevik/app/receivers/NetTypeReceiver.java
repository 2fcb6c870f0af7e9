/*
 * Reacts to connectivity-change broadcasts by asking NetWorkUtils.getNetworkType for an integer
 * code and, for the codes it handles, building a message from string resources and passing it to a
 * new ToastUtils. Codes 2, 3 and 4 put "2G", "3G" or "4G" plus the net_honeycomb string into
 * net_check. Code 10 puts the net_wifi string into net_check. Code 0 uses disconnect_net.
 */
package com.talrevik.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrevik.app.R;
import com.talrevik.app.utils.NetWorkUtils;
import com.prinevo.refresh.utils.ToastUtils;

public class NetTypeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with any other action are ignored.
        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            int netWorkType=NetWorkUtils.getNetworkType(context);
            switch (netWorkType){
                case 2:
                    new ToastUtils(context, context.getString(R.string.net_check,"2G"+context.getString(R.string.net_honeycomb)));
                    break;
                case 3:
                    new ToastUtils(context, context.getString(R.string.net_check,"3G"+context.getString(R.string.net_honeycomb)));
                    break;
                case 4:
                    new ToastUtils(context, context.getString(R.string.net_check,"4G"+context.getString(R.string.net_honeycomb)));
                    break;
                case 10:
                    new ToastUtils(context, context.getString(R.string.net_check,context.getString(R.string.net_wifi)));
                    break;
                case 0:
                    new ToastUtils(context, context.getString(R.string.disconnect_net));
                    break;
                // Any code other than 2, 3, 4, 10 and 0 produces no message.
                default:
                    break;
            }
        }
    }
}
