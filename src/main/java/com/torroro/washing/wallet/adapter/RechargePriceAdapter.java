/*
 * List adapter for recharge amounts: getView fills each row from a RechargeModel, colours the row
 * at the stored position with the primary colour and white text, and colours all other rows white
 * with dark text.
 */
package com.torroro.washing.wallet.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.common.ListBaseAdapter;
import com.torroro.washing.wallet.model.RechargeModel;

import java.util.List;

/**
 * 充值金额列表，position 所在的一项高亮
 */
public class RechargePriceAdapter extends ListBaseAdapter<RechargeModel> {
    /**
     * Defaults to 0, so the first amount is highlighted until setPosition is called.
     */
    private int position;

    public RechargePriceAdapter(Context context, List<RechargeModel> list) {
        super(context, list);
    }

    /**
     * Only stores the index; the highlight moves once the list is redrawn, for example after
     * notifyDataSetChanged.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge_price, parent, false);
        }
        TextView tv_money = (TextView) convertView.findViewById(R.id.tv_item_recharge_money);
        TextView tv_give = (TextView) convertView.findViewById(R.id.tv_item_recharge_give);
        RechargeModel model = list.get(position);
        tv_money.setText(model.getMoney() + "元");
        tv_give.setText("赠送" + model.getGive() + "元");

        boolean selected = position == this.position;
        // Both colours are set on every call because a recycled row keeps the colours of the item
        // it last showed.
        convertView.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.colorPrimary : R.color.white));
        int textColor = ContextCompat.getColor(context, selected ? R.color.white : R.color.text_dark);
        tv_money.setTextColor(textColor);
        tv_give.setTextColor(textColor);
        return convertView;
    }
}
