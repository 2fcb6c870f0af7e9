package com.baidu.location;

/**
 * A stand-in for the Baidu location SDK: told each fix, on the main thread.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
