/*
 * Holds the content string of a web page.
 */
package com.talrevik.app.model;

import java.io.Serializable;

public class WebDataModel implements Serializable{

    public String  content;
}
