/*
 * ListView adapter that fills one item_my_address row per address: the POI name, the title joined
 * directly to the address, and the contact name and phone separated by two spaces.
 */
package com.torroro.washing.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.common.ListBaseAdapter;
import com.torroro.washing.user.model.MyAddressModel;

import java.util.List;

public class MyAddressAdapter extends ListBaseAdapter<MyAddressModel> {

    /**
     * The parameters arrive as (list, context) but go to the base class as (context, list).
     */
    public MyAddressAdapter(List<MyAddressModel> list, Context context) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A given convertView is reused and only a missing one is inflated; all three texts are
        // set below, so a reused row keeps none of its old text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_address, parent, false);
        }
        MyAddressModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_address_poi)).setText(model.getPoi());
        ((TextView) convertView.findViewById(R.id.tv_item_address_address)).setText(model.getTitle() + model.getAddress());
        ((TextView) convertView.findViewById(R.id.tv_item_address_contact)).setText(model.getContact_name() + "  " + model.getContact_phone());
        return convertView;
    }
}
