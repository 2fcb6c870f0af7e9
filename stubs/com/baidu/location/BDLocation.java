package com.baidu.location;

/**
 * A stand-in for the Baidu location SDK (not served; needs native code and the device): one fix,
 * as its address text.
 */
public class BDLocation {
    private final String addrStr;

    public BDLocation(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
