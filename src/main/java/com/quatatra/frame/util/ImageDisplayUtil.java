/*
 * Loads images into ImageViews with Glide through a set of static overloads. A String source is
 * checked with a URL regex: a URL is loaded directly, and anything else is treated as a file path
 * and passed to the matching File overload, so both routes end in the same Glide request chain.
 * Every ImageView load sets the disk cache strategy to store the decoded resource rather than the
 * source data. A bitmap download reports back through a callback instead of a view, and disk cache
 * clearing runs on a background single-thread pool and then shows a toast.
 */
package com.quatatra.frame.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatatra.frame.GlideApp;
import com.quatatra.frame.R;
import com.quatatra.frame.callback.ImageDisplayCallback;

import java.io.File;

public class ImageDisplayUtil {

    /**
     * A non-URL string such as "/sdcard/a.jpg" is wrapped in a File and handed to the
     * three-argument File overload, which does nothing when the view is null.
     */
    public static void display(Context context, String url, ImageView into) {
        if (RegexUtils.isURL(url)) {
            GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(into);
        } else {
            display(context, new File(url), into);
        }
    }

    public static void display(Context context, String url, ImageView into, int placeholder) {
        // Nothing is loaded for a null or empty url or a null view; the placeholder is a drawable
        // resource id shown while the request runs.
        if (!StringUtils.isEmpty(url) && into != null) {
            if (RegexUtils.isURL(url)) {
                GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeholder).into(into);
            } else {
                // Path strings go to the File overload that takes a placeholder, and that overload
                // also uses the same id as the failure image.
                display(context, new File(url), into, placeholder);
            }
        }
    }

    public static void displayError(Context context, String url, ImageView into, int error) {
        if (!StringUtils.isEmpty(url) && into != null) {
            if (RegexUtils.isURL(url)) {
                // The error resource is shown in the view only if the load fails; no placeholder
                // is set while loading.
                GlideApp.with(context).load(url).error(error).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(into);
            } else {
                displayError(context, new File(url), into, error);
            }
        }
    }

    /**
     * Glide receives the string as-is with no URL check, and override fixes the decoded size at
     * width by height pixels instead of taking the view's measured size.
     */
    public static void display(Context context, String url, ImageView into, int placeholder, int width, int height) {
        if (!StringUtils.isEmpty(url) && into != null) {
            GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeholder).override(width, height).into(into);
        }
    }

    public static void display(Context context, String url, ImageView into, int width, int height) {
        if (!StringUtils.isEmpty(url) && into != null) {
            GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(width, height).into(into);
        }
    }

    public static void display(Context context, File file, ImageView into, int width, int height) {
        if (file != null && into != null) {
            GlideApp.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(width, height).into(into);
        }
    }

    public static void display(Context context, File file, ImageView into) {
        if (file != null && into != null) {
            GlideApp.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(into);
        }
    }

    public static void display(Context context, File file, ImageView into, int placehold) {
        if (file != null && into != null) {
            // A single resource id serves as both the placeholder and the image shown on failure.
            GlideApp.with(context).load(file).error(placehold).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placehold).into(into);
        }
    }

    public static void displayError(Context context, File file, ImageView into, int error) {
        if (file != null && into != null) {
            GlideApp.with(context).load(file).error(error).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(into);
        }
    }

    /**
     * The bitmap is handed to the callback from the target rather than returned, so callers must
     * act inside onSuccess; a null callback makes the load run with its result dropped.
     */
    public static void downloadImgBitmap(Context context, String url, ImageDisplayCallback callback) {
        GlideApp.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onLoadFailed(errorDrawable);
                }
            }
        });
    }

    public static void clearDiskCache(Context context) {
        // Glide's clearDiskCache has to run off the main thread, so it is posted to the
        // single-thread pool, and the toast is shown only after the clear has returned.
        ThreadUtils.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                GlideApp.get(context).clearDiskCache();
                ToastUtil.show2Txt(R.string.lib_clear_disk_cache);
            }
        });
    }
}
