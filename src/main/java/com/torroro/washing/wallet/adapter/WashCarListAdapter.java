/*
 * RecyclerView adapter for the user's cars: each row shows the plate number and colour/size, the
 * row at selection gets the selected background, and a tap reports its position to the registered
 * OnItemClickListener.
 */
package com.torroro.washing.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.common.OnItemClickListener;
import com.torroro.washing.user.model.MyCarModel;

import java.util.List;

/**
 * The horizontal car strip of the wash screen; the chosen car is highlighted.
 */
public class WashCarListAdapter extends RecyclerView.Adapter<WashCarListAdapter.ViewHolder> {
    private Context context;
    private List<MyCarModel> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted car; it is 0 by default, so the first car starts highlighted.
     */
    private int selection;

    public WashCarListAdapter(Context context, List<MyCarModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickLitener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selection redraw.
     */
    public void setSelection(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wash_car, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MyCarModel model = list.get(position);
        holder.tv_number.setText(model.getCar_number());
        // Keeps only the size text before the first full-width opening parenthesis, and a size
        // without one is shown whole; colour and size are joined by a slash.
        holder.tv_info.setText(model.getCar_color() + "/" + model.getCar_size().split("（")[0]);
        holder.itemView.setBackgroundResource(position == selection ? R.drawable.tag_comment_true : R.drawable.tag_comment_false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the index is current even if rows
                // moved after binding; the listener must be set before any tap.
                onItemClickListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_number, tv_info;

        ViewHolder(View itemView) {
            super(itemView);
            tv_number = (TextView) itemView.findViewById(R.id.tv_item_wash_car_number);
            tv_info = (TextView) itemView.findViewById(R.id.tv_item_wash_car_info);
        }
    }
}
