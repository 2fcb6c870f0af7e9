package com.talrevik.app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks pictures (or videos) with the device's gallery or camera. The caller's onActivityResult
 * gets RESULT_OK with "select_result": an ArrayList of local file paths (copies in the cache).
 */
public class ImgPickerUtils {

    /** Request code used when the caller gives none. */
    private static final int DEFAULT_REQUEST_CODE = 2;

    private Activity activity;
    private ArrayList<String> selectPathList;

    /**
     * selectPathList: the current selection (may be null); with more than one allowed it is kept
     * at the head of the new result.
     */
    public ImgPickerUtils(Activity activity, ArrayList<String> selectPathList) {
        this.activity = activity;
        this.selectPathList = selectPathList;
    }

    public void pickImage(boolean isImage, int maxNum) {
        pickImage(isImage, maxNum, DEFAULT_REQUEST_CODE);
    }

    /**
     * isImage: true pictures, false videos; maxNum: how many may be chosen.
     */
    public void pickImage(boolean isImage, int maxNum, int requestCode) {
        Intent intent = new Intent(activity, PickerAty.class);
        intent.putExtra("is_image", isImage);
        intent.putExtra("max_num", maxNum);
        intent.putStringArrayListExtra("default_list", selectPathList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the system chooser (gallery, plus the camera for pictures), copies the choice to
     * files and returns their paths as "select_result".
     */
    public static class PickerAty extends Activity {

        private static final int REQUEST_PICK = 1;
        private Uri cameraUri;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                cameraUri = savedInstanceState.getParcelable("camera_uri");
                return;
            }
            boolean isImage = getIntent().getBooleanExtra("is_image", true);
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType(isImage ? "image/*" : "video/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            if (getIntent().getIntExtra("max_num", 1) > 1) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            Intent chooser = Intent.createChooser(pick, null);
            if (isImage) {
                // The camera writes into a new media entry, which is copied like a gallery pick.
                try {
                    cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                } catch (Exception e) {
                    cameraUri = null;
                }
                if (cameraUri != null) {
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                }
            }
            startActivityForResult(chooser, REQUEST_PICK);
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putParcelable("camera_uri", cameraUri);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK || resultCode != RESULT_OK) {
                dropCameraEntry();
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            int maxNum = getIntent().getIntExtra("max_num", 1);
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            } else if (cameraUri != null) {
                uris.add(cameraUri);
            }
            ArrayList<String> result = new ArrayList<>();
            ArrayList<String> defaults = getIntent().getStringArrayListExtra("default_list");
            if (maxNum > 1 && defaults != null) {
                result.addAll(defaults);
            }
            String suffix = getIntent().getBooleanExtra("is_image", true) ? ".jpg" : ".mp4";
            for (int i = 0; i < uris.size() && result.size() < maxNum; i++) {
                String path = copyToFile(uris.get(i), "pick_" + System.currentTimeMillis() + "_" + i + suffix);
                if (path != null) {
                    result.add(path);
                }
            }
            if (!uris.contains(cameraUri)) {
                dropCameraEntry();
            }
            if (result.isEmpty()) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
            }
            finish();
        }

        /**
         * Copies the content to a file in the cache directory; null when it can't be read.
         */
        private String copyToFile(Uri uri, String name) {
            File file = new File(getCacheDir(), name);
            InputStream is = null;
            OutputStream os = null;
            try {
                is = getContentResolver().openInputStream(uri);
                if (is == null) {
                    return null;
                }
                os = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    if (is != null) is.close();
                    if (os != null) os.close();
                } catch (Exception ignored) {
                }
            }
        }

        /** Removes the unused media entry made for the camera. */
        private void dropCameraEntry() {
            if (cameraUri != null) {
                try {
                    getContentResolver().delete(cameraUri, null, null);
                } catch (Exception ignored) {
                }
                cameraUri = null;
            }
        }
    }
}
