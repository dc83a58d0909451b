/*
 * ListView adapter that gives one item_my_order row per order: service name, state text, plate
 * number, amount and creation time. Rows are recycled through convertView, and all five texts are
 * set again on every call.
 */
package com.torroro.washing.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.common.ListBaseAdapter;
import com.torroro.washing.user.model.MyOrderModel;

import java.util.List;

/**
 * Order rows; MyOrderFragment's item click opens the detail with the row's order_id.
 */
public class MyOrderListAdapter extends ListBaseAdapter<MyOrderModel> {

    public MyOrderListAdapter(Context context, List<MyOrderModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false);
        }
        // The model is read fresh from the base adapter's list on each call, so the row shows the
        // list's current content.
        MyOrderModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_order_name)).setText(model.getService_name());
        ((TextView) convertView.findViewById(R.id.tv_item_order_state)).setText(model.getState());
        ((TextView) convertView.findViewById(R.id.tv_item_order_car)).setText(model.getCar_number());
        ((TextView) convertView.findViewById(R.id.tv_item_order_money)).setText("￥" + model.getPayment());
        ((TextView) convertView.findViewById(R.id.tv_item_order_time)).setText(model.getCreated_at());
        return convertView;
    }
}
