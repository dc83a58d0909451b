/*
 * Grid of picked photo paths in which an entry equal to add is drawn as the add-photo tile instead
 * of an image.
 */
package com.torroro.washing.wash.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torroro.washing.R;
import com.torroro.washing.common.GridAdapter;

import java.util.List;

/**
 * Picked photos (local paths) and the "add" tile.
 */
public class CommentImageAdapter extends GridAdapter {

    public CommentImageAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) super.getView(position, convertView, parent);
        if ("add".equals(list.get(position))) {
            // Cancels any image load Glide has on this recycled view, so it cannot overwrite the
            // add icon.
            Glide.clear(imageView);
            imageView.setImageResource(R.mipmap.icon_add_photo);
        }
        return imageView;
    }
}
