/*
 * Holds file helpers: deleting a plain file, copying or moving one file with an optional replace
 * prompt, and resolving a content or file Uri to a filesystem path through a MediaStore query.
 */
package com.quatatra.etamine.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Returns false for a null path, a missing path or a directory, because isFile() is checked
     * before delete().
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Copies src to dest, replacing dest unless the listener declines; with isMove the source is
     * deleted after a successful copy.
     */
    public static boolean copyOrMoveFile(File src, File dest, OnReplaceListener listener, boolean isMove) {
        // Checks run in order: bad input, then source equal to destination, then an existing
        // destination, then the parent directory. Each check returns before any bytes are written.
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        if (src.equals(dest)) {
            return false;
        }
        if (dest.exists()) {
            // If the listener declines, the method returns true without copying and leaves both
            // files untouched. With no listener, the existing destination is always replaced.
            if (listener != null && !listener.onReplace()) {
                return true;
            }
            if (!dest.delete()) {
                return false;
            }
        }
        // Missing parent directories are created; the method fails only if mkdirs cannot create
        // them.
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // A copy returns true here. A move returns true only if deleting the source also succeeds,
        // so a false move can still leave a finished copy at dest.
        return !isMove || src.delete();
    }

    /**
     * File path behind a content or file Uri; null when it cannot be resolved.
     */
    public static String getPhotoPathFromContentUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the DATA column is asked for. The path stays null when the cursor is null, has no
        // rows, or lacks the column.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Asked only when the destination already exists; return true to overwrite it.
     */
    public interface OnReplaceListener {
        boolean onReplace();
    }
}
