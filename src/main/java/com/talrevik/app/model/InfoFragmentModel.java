/*
 * Category model extended with a uid and the Fragment that shows that category's page.
 */
package com.talrevik.app.model;

import android.support.v4.app.Fragment;

import java.io.Serializable;

public class InfoFragmentModel extends InfoCateModel implements Serializable{

	public String uid;
	public Fragment fgt_page;
}
