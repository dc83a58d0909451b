/*
 * Confirm dialog whose texts travel in its arguments: getInstance stores the message and the two
 * button labels, onCreateView reads them back into the df_attention layout, and each button click
 * is passed to the listener set by setButtonListener.
 */
package com.torroro.washing.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroro.washing.R;

/**
 * A confirm dialog: a message and two buttons, each handed to the listener.
 */
public class AttentionDialogFragment extends DialogFragment {

    /**
     * Read at click time, so it may be set before or after the view is created.
     */
    private OnDialogButtonListener buttonListener;

    /**
     * Keeping the texts in arguments rather than fields lets the framework restore them when it
     * recreates the fragment.
     */
    public static AttentionDialogFragment getInstance(String msg, String left, String right) {
        AttentionDialogFragment fragment = new AttentionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putString("left", left);
        bundle.putString("right", right);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setButtonListener(OnDialogButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.df_attention, container, false);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_df_attention_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_df_attention_right);
        ((TextView) view.findViewById(R.id.tv_df_attention_msg)).setText(getArguments().getString("msg"));
        tv_left.setText(getArguments().getString("left"));
        tv_right.setText(getArguments().getString("right"));
        // Tapping a button only notifies the listener; dismissing the dialog is left to the
        // listener.
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonListener.clickLeftButton();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonListener.clickRightButton();
            }
        });
        return view;
    }

    /**
     * Right and left match the tv_df_attention_right and tv_df_attention_left views.
     */
    public interface OnDialogButtonListener {
        void clickRightButton();

        void clickLeftButton();
    }
}
