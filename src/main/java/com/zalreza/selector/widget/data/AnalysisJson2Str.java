/*
 * Loads the province, city and district name tree from a bundled JSON asset into one array and two
 * maps in a single initDatas call. Any read or parse error is logged and swallowed, leaving
 * whatever was filled before it.
 */
package com.zalreza.selector.widget.data;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 省、市、区数据：reads assets/province_data.json, an array of {"name", "city": [{"name", "area": [...]}]}.
 */
public class AnalysisJson2Str {
    private static final String DATA_FILE = "province_data.json";

    /** 所有省 */
    public String[] mProvinceDatas = new String[0];
    /** 省 -> 市 */
    public Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /** 市 -> 区; cities without districts have no entry */
    public Map<String, String[]> mDistrictsDatasMap = new HashMap<String, String[]>();

    public void initDatas(Context context) {
        try {
            InputStream in = context.getAssets().open(DATA_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read returns -1 at end of stream, collecting the whole asset before
            // decoding.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            // Decoding the collected bytes as a whole keeps a multi-byte character from being
            // split across buffer reads.
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            // Sized up front, so a failure part way leaves null names in the later slots.
            mProvinceDatas = new String[provinces.length()];
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                JSONArray cities = province.getJSONArray("city");
                String[] cityNames = new String[cities.length()];
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    cityNames[j] = city.getString("name");
                    JSONArray areas = city.getJSONArray("area");
                    if (areas.length() == 0) continue;
                    String[] areaNames = new String[areas.length()];
                    for (int k = 0; k < areas.length(); k++) areaNames[k] = areas.getString(k);
                    // Keyed by city name alone, so a city name found under two provinces keeps
                    // only the later district list.
                    mDistrictsDatasMap.put(cityNames[j], areaNames);
                }
                mProvinceDatas[i] = province.getString("name");
                mCitisDatasMap.put(mProvinceDatas[i], cityNames);
            }
        } catch (Exception e) {
            Log.e("AnalysisJson2Str", "province data: " + e);
        }
    }
}
