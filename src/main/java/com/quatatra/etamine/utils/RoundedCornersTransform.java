/*
 * Lets Glide center-crop a bitmap to the target size and then paint it through a shader clipped to
 * a rounded-rectangle path, so only the chosen corners are rounded. Equality, hashing and the disk
 * cache key all come from the radius and the four corner flags, so Glide's caches keep different
 * settings apart.
 */
package com.quatatra.etamine.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: center-crops the picture and rounds the chosen corners with one radius.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.quatatra.etamine.utils.RoundedCornersTransform";

    private float radius;
    /**
     * All false until setNeedCorner is called, so by default every corner stays square.
     */
    private boolean isLeftTop, isRightTop, isLeftBottom, isRightBottom;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 需要设置圆角的部分
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        isLeftTop = leftTop;
        isRightTop = rightTop;
        isLeftBottom = leftBottom;
        isRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the source exactly the bounds that get rounded.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 with alpha enabled is needed so the cut-off corner areas stay transparent
        // instead of being filled.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // A corner that isn't chosen gets radius 0, which makes it a square corner in the path.
        float lt = isLeftTop ? radius : 0;
        float rt = isRightTop ? radius : 0;
        float rb = isRightBottom ? radius : 0;
        float lb = isLeftBottom ? radius : 0;
        Path path = new Path();
        // addRoundRect takes x/y radius pairs clockwise from top-left, then top-right,
        // bottom-right and bottom-left, which is why lb comes last.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    /**
     * Glide matches transformations in its memory cache through equals/hashCode, so every field
     * that changes the output must be compared here.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return radius == other.radius && isLeftTop == other.isLeftTop && isRightTop == other.isRightTop
                && isLeftBottom == other.isLeftBottom && isRightBottom == other.isRightBottom;
    }

    @Override
    public int hashCode() {
        return (ID + radius + isLeftTop + isRightTop + isLeftBottom + isRightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The same fields go into the disk cache key, so images rounded differently are stored as
        // separate cache entries.
        messageDigest.update((ID + radius + isLeftTop + isRightTop + isLeftBottom + isRightBottom).getBytes(Charset.forName("UTF-8")));
    }
}
