package com.torroro.washing.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.user.model.VIPAccountModel;

import java.util.List;

public class VIPAccountItemAdapter extends BaseAdapter {

    private List<VIPAccountModel> list;
    private Context context;

    public VIPAccountItemAdapter(List<VIPAccountModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_account, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(list.get(position).getName());
        textView.setCompoundDrawablesWithIntrinsicBounds(0, list.get(position).getIcon(), 0, 0);
        return convertView;
    }
}
