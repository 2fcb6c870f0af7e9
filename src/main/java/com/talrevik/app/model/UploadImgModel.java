/*
 * Holds an uploaded image's id, URL and file name.
 */
package com.talrevik.app.model;

import java.io.Serializable;

public class UploadImgModel implements Serializable {

    public String id;

    public String url;

    public String img_name;
}
