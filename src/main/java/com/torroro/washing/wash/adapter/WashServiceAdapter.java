/*
 * List adapter for wash services: each row shows the service name and the price after ￥, and only
 * the row at selection shows a checked icon.
 */
package com.torroro.washing.wash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.common.ListBaseAdapter;
import com.torroro.washing.wash.model.ServiceModel;

import java.util.List;

/**
 * Service rows with a mark on the chosen one. Keeps the caller's list, which is changed in place.
 */
public class WashServiceAdapter extends ListBaseAdapter<ServiceModel.ItemsBean> {
    /**
     * Chosen row index, 0 until setSelection is called, so the first service starts checked.
     */
    private int selection;

    public WashServiceAdapter(Context context, List<ServiceModel.ItemsBean> list) {
        super(context, list);
    }

    /**
     * Besides storing the index, this redraws the list so the check mark moves at once.
     */
    public void setSelection(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused when one is given, so every text and the icon are reset on each call and
        // no old state shows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wash_service, parent, false);
        }
        ServiceModel.ItemsBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_wash_service_name)).setText(item.getService_name());
        ((TextView) convertView.findViewById(R.id.tv_item_wash_service_price)).setText("￥" + item.getService_price());
        ((ImageView) convertView.findViewById(R.id.iv_item_wash_service_check))
                .setImageResource(position == selection ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
        return convertView;
    }
}
