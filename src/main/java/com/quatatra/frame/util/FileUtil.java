/*
 * Builds image file names and the folder they are saved in.
 */
package com.quatatra.frame.util;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    /**
     * e.g. IMG_20240131_154502.png
     */
    public static String createImgFileNamePng() {
        // Second resolution, so two calls in the same second return the same name; Locale.US keeps
        // the digits ASCII.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png";
    }

    /**
     * The app's pictures folder, created when missing.
     */
    public static String createFilePath() {
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files folder is used instead.
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(Utils.getApp().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
