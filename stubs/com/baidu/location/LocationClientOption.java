package com.baidu.location;

/**
 * A stand-in for the Baidu location SDK: the options the app sets. Only scanSpan changes what the
 * stand-in does (a span of 1000 ms or more repeats the fix).
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType, addrType;
    int scanSpan;
    boolean isNeedAddress, openGps, locationNotify, isNeedLocationDescribe, isNeedLocationPoiList,
            ignoreKillProcess = true, ignoreCacheException = true, enableSimulateGps;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }

    public void setCoorType(String type) { coorType = type; }

    public void setAddrType(String type) { addrType = type; }

    public void setScanSpan(int span) { scanSpan = span; }

    public void setIsNeedAddress(boolean value) { isNeedAddress = value; }

    public void setOpenGps(boolean value) { openGps = value; }

    public void setLocationNotify(boolean value) { locationNotify = value; }

    public void setIsNeedLocationDescribe(boolean value) { isNeedLocationDescribe = value; }

    public void setIsNeedLocationPoiList(boolean value) { isNeedLocationPoiList = value; }

    public void setIgnoreKillProcess(boolean value) { ignoreKillProcess = value; }

    public void SetIgnoreCacheException(boolean value) { ignoreCacheException = value; }

    public void setEnableSimulateGps(boolean value) { enableSimulateGps = value; }
}
