package com.bramerel.lib.model;

import java.io.Serializable;

/**
 * One photo to preview, by its URL or path.
 */
public class PhotoModel implements Serializable {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
