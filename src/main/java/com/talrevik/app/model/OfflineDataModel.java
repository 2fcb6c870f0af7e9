/*
 * Serializable offline transfer details: account number, bank name and account name.
 */
package com.talrevik.app.model;

import java.io.Serializable;

public class OfflineDataModel implements Serializable{
	public String account;
	public String bank_name;
	public String account_name;
}
