/*
 * ListView adapter that shows one item_my_car row per car: the plate number in one view, and the
 * size and colour joined by two spaces in another.
 */
package com.torroro.washing.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.common.ListBaseAdapter;
import com.torroro.washing.user.model.MyCarModel;

import java.util.List;

public class MyCarListAdapter extends ListBaseAdapter<MyCarModel> {

    public MyCarListAdapter(Context context, List<MyCarModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; both texts are overwritten on each call, so no
        // earlier car's data stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_car, parent, false);
        }
        MyCarModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_car_number)).setText(model.getCar_number());
        ((TextView) convertView.findViewById(R.id.tv_item_car_info)).setText(model.getCar_size() + "  " + model.getCar_color());
        return convertView;
    }
}
