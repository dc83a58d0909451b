/*
 * Each row loads one URL string with Glide into the image of item_order_evidence. The tap handler
 * passes the same string to ShowPictureActivity under the "url" extra, and that screen has to read
 * it by that key.
 */
package com.torroro.washing.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torroro.washing.R;
import com.torroro.washing.common.ListBaseAdapter;
import com.torroro.washing.common.ShowPictureActivity;

import java.util.List;

/**
 * The order's evidence photos; a tap shows the photo full screen.
 */
public class MyOrderEvidenceAdapter extends ListBaseAdapter<String> {

    public MyOrderEvidenceAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_evidence, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_item_evidence);
        // Glide.with(context) ties the load to the context's lifecycle, and loading into a
        // recycled view replaces any request still pending for it.
        Glide.with(context).load(list.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowPictureActivity.class);
                intent.putExtra("url", list.get(position));
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
