package com.quatatra.etamine.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderUtils {

    /**
     * 获取Uri
     */
    public static Uri uriFromFile(Activity context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".FileProvider", and it must match a provider
            // declared in the manifest whose paths cover the file.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 设置DataAndType
     */
    public static void setIntentDataAndType(Activity context, Intent intent, String type, File file, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(uriFromFile(context, file), type);
            // Without this read grant, the receiving app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    public static void setIntentDataAndType(Context context, Intent intent, String type, Uri uri, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            // Below API 24 the given uri is set unchanged and no grant flags are added, whatever
            // writeAble is.
            intent.setDataAndType(uri, type);
        }
    }
}
