/*
 * Declares nothing of its own, so a real-name authentication view gets only the base load and
 * image upload callbacks.
 */
package com.talrevik.app.interfaces;

public interface RealNameAuthInterface<T> extends UploadImgInterface<T> {
}
