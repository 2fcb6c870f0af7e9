package com.talrevik.app.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    public static FileUtils fileUtils;
    public Context context;
    public static final String IMG_FOLDER="/manyu/index_img";

    /**
     * The first Context passed is kept for good; contexts from later calls are ignored.
     */
    public static FileUtils getInstance(Context context){
        if (fileUtils==null)
            fileUtils=new FileUtils(context);
        return fileUtils;
    }

    public FileUtils(Context context){
        this.context=context;
    }

    /**
     * Get files directory, if it does not exist, then create a directory.
     *
     * @param name File name
     * @return The target file is obtained
     */
    public File getFilesDir(String name) {
        // The name is used as a full path.
        File file = new File(name);

        if (!file.exists()) {
            // The result of mkdirs is not checked, so the returned File may not exist.
            file.mkdirs();
        }

        return file;
    }

    /**
     * 获取当前存储图片的文件夹
     * @param filePath
     * @return
     */
    public File getImageDir(String filePath){
        // filePath is appended with no separator, so it should begin with "/" as IMG_FOLDER does.
        File file = getFilesDir(context.getExternalCacheDir() + filePath);
        return file;
    }

    /**
     * check file is in the dir
     *
     * @param dirPath The directory to search for files
     * @param filePath File name
     * @return exists filePath file in the dirPath directory will return true, no return false
     */
    public boolean isExist(String dirPath, String filePath) {
        File file = new File(dirPath,filePath);
        return file.exists();
    }

}
