package com.torroro.washing.wash.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torroro.washing.R;
import com.torroro.washing.common.ListBaseAdapter;

import java.util.List;

/**
 * Picked photos (local paths) and the "add" tile.
 */
public class CommentImageAdapter extends ListBaseAdapter<String> {

    public CommentImageAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if ("add".equals(list.get(position))) {
            Glide.clear(imageView);
            imageView.setImageResource(R.mipmap.icon_add_photo);
        } else {
            Glide.with(context).load(list.get(position)).into(imageView);
        }
        return imageView;
    }
}
