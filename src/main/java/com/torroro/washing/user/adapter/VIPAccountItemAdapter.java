/*
 * Adapter whose row layout is itself a TextView: each item's name becomes its text, and its icon
 * resource is drawn above that text.
 */
package com.torroro.washing.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.common.ListBaseAdapter;
import com.torroro.washing.user.model.VIPAccountModel;

import java.util.List;

public class VIPAccountItemAdapter extends ListBaseAdapter<VIPAccountModel> {

    public VIPAccountItemAdapter(List<VIPAccountModel> list, Context context) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_account, parent, false);
        }
        // The cast needs the root of item_vip_account to be a TextView; a wrapping layout would
        // throw ClassCastException here.
        TextView textView = (TextView) convertView;
        textView.setText(list.get(position).getName());
        // The icon goes in the top slot, and the zeros leave the other sides empty; an icon value
        // of 0 draws nothing.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, list.get(position).getIcon(), 0, 0);
        return convertView;
    }
}
