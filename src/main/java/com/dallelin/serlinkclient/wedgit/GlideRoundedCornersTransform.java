/*
 * Glide BitmapTransformation that hands the rounding to TransformationUtils.roundedCorners with a
 * fixed pixel radius. Its equals, hashCode and disk cache key all combine the class id, the radius
 * and the corner type, so Glide can tell cached results of different settings apart.
 */
package com.dallelin.serlinkclient.wedgit;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners by the given radius in pixels.
 */
public class GlideRoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.dallelin.serlinkclient.wedgit.GlideRoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;
    private final CornerType cornerType;

    public enum CornerType {
        ALL
    }

    public GlideRoundedCornersTransform(int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundedCornersTransform) {
            GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
            return radius == other.radius && cornerType == other.cornerType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null cornerType adds 0 here but -1 in the cache key. Example: radius 8 with ALL adds
        // 56 + 0 to the id hash term.
        return ID.hashCode() * 31 + radius * 7 + (cornerType == null ? 0 : cornerType.ordinal());
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes hold two big-endian ints, the radius and then the corner ordinal, written
        // after the id bytes, so two transforms with equal fields give the same digest.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius)
                .putInt(cornerType == null ? -1 : cornerType.ordinal()).array());
    }
}
