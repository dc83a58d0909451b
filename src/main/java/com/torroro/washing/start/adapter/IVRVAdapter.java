/*
 * RecyclerView adapter for the activities list: rows show a title and image, and tapping one opens
 * WebActivity with the activity's link as url and its title.
 */
package com.torroro.washing.start.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torroro.washing.R;
import com.torroro.washing.start.model.HomeModel;
import com.torroro.washing.web.WebActivity;

import java.util.List;

/**
 * 首页活动横向列表，点击打开活动网页
 */
public class IVRVAdapter extends RecyclerView.Adapter<IVRVAdapter.ViewHolder> {
    /**
     * Kept by reference, so changes to the caller's list need a notify call before they show.
     */
    private List<HomeModel.ActivityBean> list;
    private Context context;

    public IVRVAdapter(List<HomeModel.ActivityBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the listener set below keeps this row's item; rebinding a recycled holder
        // replaces the listener too.
        final HomeModel.ActivityBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        Glide.with(context).load(bean.getImage()).into(holder.iv_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // The page opened is the bean's link, passed under the same url key the other home
                // adapters use.
                intent.putExtra("url", bean.getLink());
                intent.putExtra("title", bean.getTitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the two views once per holder, so binding only sets their contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_item_activity_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_item_activity_title);
        }
    }
}
