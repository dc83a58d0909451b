/*
 * Shows a bottom-anchored, full-width dialog listing the user's tickets and reports the choice
 * through a TicketCallback. getInstance stores the list in the fragment arguments, and
 * onCreateView reads it back to feed WashTicketAdapter. A tap on an item sends that ticket, while
 * a tap on tv_no_user sends null; both then dismiss. The back icon dismisses without calling back,
 * and onStart restyles the dialog window.
 */
package com.torroro.washing.wash.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.user.model.TicketModel;
import com.torroro.washing.utils.LogUtils;
import com.torroro.washing.wash.adapter.WashTicketAdapter;
import com.torroro.washing.wash.contract.TicketCallback;

import java.io.Serializable;
import java.util.List;

/**
 * 选择卡券
 */
public class WashTicketDialogFragment extends DialogFragment {

    private Context context;

    private ListView listView;
    private TextView tv_no_user;
    private TicketCallback ticketCallback;

    public static WashTicketDialogFragment getInstance(List<TicketModel> list){
        WashTicketDialogFragment fragment =  new WashTicketDialogFragment();
        Bundle bundle = new Bundle();
        // The cast requires the passed list to be Serializable, such as an ArrayList, or it throws
        // here. Keeping the list in the arguments lets it survive the fragment being re-created.
        bundle.putSerializable("ticket", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both the item and tv_no_user handlers call it. A dialog the system re-creates has none, so a
     * tap there only closes it.
     */
    public void setTicketCallback(TicketCallback ticketCallback){
        this.ticketCallback = ticketCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // Inflated with no parent, so the root's own layout size is not applied; onStart sets the
        // width on the window instead.
        View view = LayoutInflater.from(context).inflate(R.layout.df_ticket, null);
        listView = (ListView) view.findViewById(R.id.lv_ticket_df_ticket);
        tv_no_user = (TextView) view.findViewById(R.id.tv_ticket_df_no_user);
        view.findViewById(R.id.iv_ticket_df_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        try {
            // getIdentifier returns 0 when the platform has no such divider. The lookup then finds
            // no view, the colour call throws, and the catch logs the error, so the dialog still
            // opens.
            int dividerId = getDialog().getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = getDialog().findViewById(dividerId);
            divider.setBackgroundColor(Color.TRANSPARENT);
        }catch (Exception e){
            LogUtils.e("eeeee"+e.getMessage());
        }

        final List<TicketModel> list = (List<TicketModel>) getArguments().getSerializable("ticket");

        WashTicketAdapter adapter = new WashTicketAdapter(context, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list given to the adapter, since the list view has no
                // header rows.
                if (ticketCallback != null) ticketCallback.ticketCallback(list.get(position));
                dismiss();
            }
        });
        tv_no_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticketCallback != null) ticketCallback.ticketCallback(null);
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams mParams = getDialog().getWindow().getAttributes();
        // Pins the dialog to the bottom edge at full screen width. The transparent window
        // background leaves only the layout's own drawing visible.
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(mParams);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
