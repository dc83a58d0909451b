/*
 * RecyclerView adapter that shows one item_message row per message, with title, content and
 * creation time in three text views. The list is kept by reference, so changes the caller makes
 * appear after a notify call. The view holder looks up each text view once, so binding only sets
 * text.
 */
package com.torroro.washing.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.user.model.MessageModel;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context context;
    private List<MessageModel> list;

    /**
     * list must not be null, because getItemCount calls size() on it.
     */
    public MessageAdapter(Context context, List<MessageModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView passes positions from 0 to size-1, which stays in range as long as the list
        // is only changed together with a notify call.
        MessageModel model = list.get(position);
        holder.tv_title.setText(model.getTitle());
        holder.tv_content.setText(model.getContent());
        holder.tv_time.setText(model.getCreated_at());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the three views found when the row is created, so onBindViewHolder does not call
     * findViewById again while scrolling.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_content, tv_time;

        ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_item_message_title);
            tv_content = (TextView) view.findViewById(R.id.tv_item_message_content);
            tv_time = (TextView) view.findViewById(R.id.tv_item_message_time);
        }
    }
}
