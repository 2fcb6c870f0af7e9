package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A stand-in for the Baidu location SDK (not served; a device service): the device's position is
 * the address text in the system property "talrevik.location". While started, the listeners get
 * it on the main thread (again every scanSpan ms when that is 1000 or more); with no such setting
 * there is no fix and nothing is called.
 */
public class LocationClient {
    public static final String LOCATION_PROPERTY = "talrevik.location";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            deliver();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    /** One more fix, from the same setting. */
    public void requestOfflineLocation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
    }

    private void deliver() {
        String address = System.getProperty(LOCATION_PROPERTY);
        if (!started || address == null || address.isEmpty()) {
            return;
        }
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(new BDLocation(address));
        }
    }
}
