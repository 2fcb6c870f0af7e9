/*
 * Extends UserModel with location, education, industry, sex and work fields, and turns the
 * education code into localized text.
 */
package com.talrevik.app.model;

import android.content.Context;

import com.talrevik.app.R;

public class UserDetailModel extends UserModel {

    public String city;

    public String province;


    public String education;

    public String industry;


    public String sex;

    public String work;


    /**
     * Codes "1" to "4" and "9" map to string resources read through the given Context. Any other
     * code gives an empty string. A null edu throws NullPointerException.
     */
    public String getEducation(Context context, String edu) {
        String str = "";

        if (edu.equals("1"))
            str = context.getString(R.string.education_specialy);
        else if (edu.equals("2"))
            str = context.getString(R.string.education_undergraduate);
        else if (edu.equals("3"))
            str = context.getString(R.string.education_master);
        else if (edu.equals("4"))
            str = context.getString(R.string.education_doctor);
        else if (edu.equals("9"))
            str = context.getString(R.string.education_other);
        return str;
    }
}
