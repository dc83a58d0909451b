/*
 * List adapter for news rows: each row shows a title, creation time and image, and tapping it
 * opens WebActivity with the item's url and title extras.
 */
package com.torroro.washing.start.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torroro.washing.R;
import com.torroro.washing.common.ListBaseAdapter;
import com.torroro.washing.start.model.NewsModel;
import com.torroro.washing.web.WebActivity;

import java.util.List;

/**
 * 首页资讯列表，点击打开资讯网页
 */
public class HomeNewsAdapter extends ListBaseAdapter<NewsModel> {

    public HomeNewsAdapter(List<NewsModel> list, Context context) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no row is recycled; a recycled row is refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_news, parent, false);
        }
        // final so the click listener keeps this row's item; since the listener is set on every
        // call, a recycled row opens the item it now shows.
        final NewsModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_news_title)).setText(model.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_item_news_time)).setText(model.getCreated_at());
        // Glide replaces any image a recycled row was still loading or showing.
        Glide.with(context).load(model.getImage()).into((ImageView) convertView.findViewById(R.id.iv_item_news_image));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", model.getUrl());
                intent.putExtra("title", model.getTitle());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
