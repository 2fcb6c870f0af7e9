/*
 * Serializable common-problem entry holding only an id and a name string.
 */
package com.talrevik.app.model;

import java.io.Serializable;

public class CommonProblemModel implements Serializable{
	public String id;
	
	public String name;
}
