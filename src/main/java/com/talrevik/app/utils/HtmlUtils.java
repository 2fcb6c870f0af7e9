/*
 * Holds two HTML head fragments with inline CSS: one sets a light background, 150% line height and
 * full-width images; the other sets a 15px body margin.
 */
package com.talrevik.app.utils;

public class HtmlUtils {

    public static final String POBJ_DETAIL_TEMP="<head><style>body{background:#fcfcfc;line-height:150%;} img{width:100%;height:auto}</style></head>";
    public static final String POBJ_WEBVIEW_TEMP="<head><style>body{margin:15px;line-height:150%;}</style></head>";
}
