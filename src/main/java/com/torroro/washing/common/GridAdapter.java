/*
 * Adapter showing one square, center-cropped image per URL, loaded with Glide.
 */
package com.torroro.washing.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A grid of image URLs.
 */
public class GridAdapter extends ListBaseAdapter<String> {

    public GridAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are plain ImageViews, so a recycled convertView can be cast directly.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // 80 dp in pixels: at density 2.0 the side is 160 px.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs for recycled views too, so Glide replaces the image a reused view was showing.
        Glide.with(context).load(list.get(position)).into(imageView);
        return imageView;
    }
}
