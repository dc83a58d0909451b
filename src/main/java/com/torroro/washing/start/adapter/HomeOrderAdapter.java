/*
 * List adapter for orders: each row shows the service name, state and wash time, and tapping it
 * opens MyOrderDetailActivity with the order_id extra.
 */
package com.torroro.washing.start.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.common.ListBaseAdapter;
import com.torroro.washing.start.model.HomeOrderModel;
import com.torroro.washing.user.view.MyOrderDetailActivity;

import java.util.List;

/**
 * 首页进行中的订单，点击打开订单详情
 */
public class HomeOrderAdapter extends ListBaseAdapter<HomeOrderModel> {

    public HomeOrderAdapter(Context context, List<HomeOrderModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false since the list adds the row to parent itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_order, parent, false);
        }
        // Rows are read from the shared list by position, so it must not change without a
        // notifyDataSetChanged.
        final HomeOrderModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_order_service)).setText(model.getService_name());
        ((TextView) convertView.findViewById(R.id.tv_item_order_state)).setText(model.getState());
        ((TextView) convertView.findViewById(R.id.tv_item_order_time)).setText(model.getWash_time());
        // The listener is set on each call, so a recycled row opens the order now bound to it, not
        // the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyOrderDetailActivity.class);
                intent.putExtra("order_id", model.getOrder_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
