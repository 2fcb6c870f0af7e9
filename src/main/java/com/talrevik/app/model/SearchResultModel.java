/*
 * Holds one project from search results, read from JSON under renamed keys, and turns its state
 * code into display text.
 */
package com.talrevik.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchResultModel implements Serializable{

    @SerializedName("id")
    public String pobj_id;

    @SerializedName("name")
    public String pobj_name;

    @SerializedName("intro")
    public String pobj_desc;


    @SerializedName("pic")
    public String pobj_logo;

    @SerializedName("state")
    public String pobj_status;

    @SerializedName("support_price")
    public String pobj_cur_praise_price;

    /**
     * Gson leaves a field at its initial value when the key is absent, so a missing count stays
     * "0".
     */
    @SerializedName("support_num")
    public String pobj_current_num = "0";

    @SerializedName("rate")
    public String pobj_praise_rate;

    //获得项目状态
    public String getState(String state) {
        // "1" not started, "2" in progress, "3" ended, "4" succeeded. Any other value, such as "5"
        // or "", falls to "已失败" (failed). A null argument throws NullPointerException.
        String str = "";
        if (state.equals("1"))
            str = "未开始";
        else if (state.equals("2"))
            str = "进行中";
        else if (state.equals("3"))
            str = "已结束";
        else if (state.equals("4"))
            str = "已成功";
        else
            str = "已失败";

        return str;
    }
}
