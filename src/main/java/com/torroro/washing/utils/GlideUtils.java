/*
 * Loads an avatar URL and shows icon_head both while loading and on failure; dontAnimate skips the
 * crossfade, so the image replaces the placeholder at once.
 */
package com.torroro.washing.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torroro.washing.R;

public class GlideUtils {

    public static void showHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).dontAnimate().into(imageView);
    }
}
