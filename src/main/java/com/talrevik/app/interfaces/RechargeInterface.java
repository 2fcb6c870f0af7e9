/*
 * Adds recharge outcomes to the base callbacks, with nonePayPwd as a third outcome.
 */
package com.talrevik.app.interfaces;

public interface RechargeInterface<T> extends BaseLoadDataInterface<T> {
	public void rechargeSuccess();
    public void rechargeFail(String message);
    public void nonePayPwd();
}
