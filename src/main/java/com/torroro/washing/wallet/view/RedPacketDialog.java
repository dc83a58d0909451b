/*
 * A DialogFragment that takes an order id through getInstancce and asks RedPacketPresenter for
 * that order's share content when its view is built. On getPacketSuccess it fills the title and
 * content and arms the share button, which shares and then closes the dialog.
 */
package com.torroro.washing.wallet.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.utils.CommonUtils;
import com.torroro.washing.wallet.contract.RedPacketContract;
import com.torroro.washing.wallet.model.RedPacketShareModel;
import com.torroro.washing.wallet.presenter.RedPacketPresenter;

/**
 * 支付成功后的分享红包
 */
public class RedPacketDialog extends DialogFragment implements RedPacketContract.View {
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_share;

    /**
     * The order id goes into the fragment arguments, which the system keeps when it recreates the
     * fragment; onCreateView reads it back from there.
     */
    public static RedPacketDialog getInstancce(String orderId) {
        RedPacketDialog dialog = new RedPacketDialog();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.df_red_packet, container, false);
        tv_title = (TextView) view.findViewById(R.id.tv_red_packet_title);
        tv_content = (TextView) view.findViewById(R.id.tv_red_packet_content);
        tv_share = (TextView) view.findViewById(R.id.tv_red_packet_share);
        // A new presenter and a new request are made each time the view is built, and the result
        // comes back through getPacketSuccess.
        new RedPacketPresenter(getActivity(), this).getRedPacket(getArguments().getString("order_id"));
        return view;
    }

    /**
     * The share button works once the share info has arrived.
     */
    @Override
    public void getPacketSuccess(final RedPacketShareModel model) {
        tv_title.setText(model.getTitle());
        tv_content.setText(model.getContent());
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.share(getActivity(), model.getUrl(), model.getTitle(), model.getContent(), model.getImage());
                // Closes the dialog right after handing off to the share call.
                dismiss();
            }
        });
    }
}
