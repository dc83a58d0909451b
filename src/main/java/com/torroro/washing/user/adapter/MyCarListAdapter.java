package com.torroro.washing.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.user.model.MyCarModel;

import java.util.List;

public class MyCarListAdapter extends BaseAdapter {

    private Context context;
    private List<MyCarModel> list;

    public MyCarListAdapter(Context context, List<MyCarModel> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_car, parent, false);
        }
        MyCarModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_car_number)).setText(model.getCar_number());
        ((TextView) convertView.findViewById(R.id.tv_item_car_info)).setText(model.getCar_size() + "  " + model.getCar_color());
        return convertView;
    }
}
