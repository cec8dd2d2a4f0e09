package com.dallelin.serlinkclient.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dallelin.serlinkclient.R;

/**
 * Glide loading of pictures and user avatars.
 */
public class GlideImgloaderHelper {

    private GlideImgloaderHelper() {
    }

    private static class Helper {
        private static final GlideImgloaderHelper INSTANCE = new GlideImgloaderHelper();
    }

    public static GlideImgloaderHelper getInstance() {
        return Helper.INSTANCE;
    }

    /** A picture from a URL or path, as is. */
    public void chansimPicture(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** A user avatar, cropped to a circle; the default avatar while loading or when it fails. */
    public void headPicture(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop()
                .placeholder(R.drawable.icon_me_user_header)
                .error(R.drawable.icon_me_user_header)
                .into(imageView);
    }
}
