/*
 * Serializable holder for an account's phone, service telephone and bound email strings.
 */
package com.talrevik.app.model;

import java.io.Serializable;

public class AccountModel implements Serializable{
    public String phone;
    public String service_tel;
    public String bind_email;
}
