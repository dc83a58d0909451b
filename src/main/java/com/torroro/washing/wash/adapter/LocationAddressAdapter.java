/*
 * RecyclerView adapter over a list of Baidu PoiInfo results; it shows each result's name and
 * address and passes a tapped row's position to an OnItemClickListener.
 */
package com.torroro.washing.wash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.torroro.washing.R;
import com.torroro.washing.common.OnItemClickListener;

import java.util.List;

/**
 * POI rows (name, address); a tap reports the position.
 */
public class LocationAddressAdapter extends RecyclerView.Adapter<LocationAddressAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list by reference; ChooseLocationActivity clears and refills it in place and
     * then calls notifyDataSetChanged.
     */
    private List<PoiInfo> list;
    private OnItemClickListener onItemClickListener;

    public LocationAddressAdapter(Context context, List<PoiInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Must be set before rows can be tapped, since the click handler calls it directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_location_address, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // name and address are public PoiInfo fields read straight from the result.
        holder.tv_name.setText(list.get(position).name);
        holder.tv_address.setText(list.get(position).address);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken from the holder at tap time, so it stays correct if the
                // list changed after this row was bound.
                onItemClickListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_address;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_location_name);
            tv_address = (TextView) itemView.findViewById(R.id.tv_item_location_address);
        }
    }
}
