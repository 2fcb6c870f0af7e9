/*
 * Adds recharge and withdrawal record lists to the base callbacks. It extends
 * BaseLoadDataInterface as a raw type, so showInfo2UI takes a plain Object here.
 */
package com.talrevik.app.interfaces;

import com.talrevik.app.model.RechargeRecordModel;
import com.talrevik.app.model.WithdrawalRecordModel;

import java.util.LinkedList;

public interface RecordInterface extends BaseLoadDataInterface {
	public void loadRechargeRecordSuccess(LinkedList<RechargeRecordModel> result);
	public void loadWithdrawlRecordSuccess(LinkedList<WithdrawalRecordModel> result);
}
