package com.torroro.washing.common;

import android.app.Activity;

import cn.addapp.pickers.picker.SinglePicker;

/**
 * A one-column wheel of reserve time slots.
 */
public class TimePicker extends SinglePicker<String> {

    public TimePicker(Activity activity, String[] items) {
        super(activity, items);
    }
}
