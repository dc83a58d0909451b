/*
 * List adapter for coupons; it shows each TicketModel's amount, title, expiry text and a state
 * label looked up by status.
 */
package com.torroro.washing.wash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.common.ListBaseAdapter;
import com.torroro.washing.user.model.TicketModel;

import java.util.List;

/**
 * Coupon rows: amount, title, expiry and state (1 valid, 2 used, 3 expired).
 */
public class WashTicketAdapter extends ListBaseAdapter<TicketModel> {
    /**
     * Indexed directly by status: 1, 2 and 3 give the three labels, 0 gives an empty label, and
     * status must stay within 0 to 3.
     */
    private static final String[] STATES = {"", "可使用", "已使用", "已过期"};

    public WashTicketAdapter(Context context, List<TicketModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no view is given for reuse; all four texts are then
        // overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wash_ticket, parent, false);
        }
        TicketModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_item_ticket_money)).setText("￥" + model.getMoney());
        ((TextView) convertView.findViewById(R.id.tv_item_ticket_title)).setText(model.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_item_ticket_time)).setText("有效期至 " + model.getEnd_time());
        ((TextView) convertView.findViewById(R.id.tv_item_ticket_state)).setText(STATES[model.getStatus()]);
        return convertView;
    }
}
