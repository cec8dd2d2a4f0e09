/*
 * Implements PictureSelector's ImageEngine with Glide, and createGlideEngine hands out a single
 * instance that is created eagerly. Folder and grid thumbnails are decoded at fixed square sizes
 * and centre-cropped. The preview overload always shows the plain ImageView and hides the
 * long-image view. It reports the start and end of loading to the callback when one is given.
 */
package com.dallelin.serlinkclient.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector image loading through Glide.
 */
public class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview: shown in the plain ImageView, with the loading state reported to the callback. */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The long-image view is hidden whenever one is passed, so even very tall pictures appear
        // in the plain ImageView.
        if (longImageView != null) {
            longImageView.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.onShowLoading();
        }
        // The image is loaded as a Bitmap so it can be set directly with setImageBitmap, and the
        // target is bound to imageView.
        Glide.with(context).asBitmap().load(url).into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                imageView.setImageBitmap(resource);
            }

            // A failure only ends the loading indicator; the view keeps whatever it showed before.
            @Override
            public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            // Nothing is done on clear, so the last bitmap stays in the view.
            @Override
            protected void onResourceCleared(@Nullable android.graphics.drawable.Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are requested at 180 by 180 pixels and grid cells at 200 by 200, both
        // centre-cropped to fill the square.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
