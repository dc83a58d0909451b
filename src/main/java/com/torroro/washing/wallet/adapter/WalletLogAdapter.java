/*
 * RecyclerView adapter for wallet entries; it binds the title, signed amount and creation time of
 * each WalletLogModel as given.
 */
package com.torroro.washing.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.wallet.model.WalletLogModel;

import java.util.List;

/**
 * 钱包明细列表
 */
public class WalletLogAdapter extends RecyclerView.Adapter<WalletLogAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, not a copy; WalletActivity appends to it and calls notifyDataSetChanged,
     * so new rows appear without a new adapter.
     */
    private List<WalletLogModel> list;

    public WalletLogAdapter(Context context, List<WalletLogModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the RecyclerView add the row itself, while the parent still
        // sizes its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_log, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WalletLogModel model = list.get(position);
        holder.tv_title.setText(model.getTitle());
        // The amount string is shown as given, so its sign and format come from the data.
        holder.tv_money.setText(model.getMoney());
        holder.tv_time.setText(model.getCreated_at());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three TextViews once per created row, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_money;
        TextView tv_time;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_item_wallet_log_title);
            tv_money = (TextView) itemView.findViewById(R.id.tv_item_wallet_log_money);
            tv_time = (TextView) itemView.findViewById(R.id.tv_item_wallet_log_time);
        }
    }
}
