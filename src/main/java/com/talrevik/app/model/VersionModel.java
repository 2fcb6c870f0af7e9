/*
 * Holds app version data: download link, version name, version code, title and description.
 */
package com.talrevik.app.model;

import java.io.Serializable;

public class VersionModel implements Serializable{

    public String link;//链接

    public String version = "";

    public String version_code = "";

    public String name;

    public String intro;
}
