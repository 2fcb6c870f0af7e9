/*
 * Serializable result of an identity check, holding name, ID card and phone, each possibly null.
 */
package com.talrevik.app.model;

import android.support.annotation.Nullable;

import java.io.Serializable;

public class AuthResultModel implements Serializable {
    @Nullable
    public String real_name;

    @Nullable
    public String id_card;

    @Nullable
    public String phone_number;
}
