// Stand-in for addapp pickers' single-column picker: a dialog listing the items; a tap calls the
// listener with the chosen one. Width and title colour have no effect here.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.addapp.pickers.listeners.OnItemPickListener;

import java.util.Arrays;
import java.util.List;

/**
 * Shows a plain AlertDialog list where the library shows a wheel picker with a confirm button, so
 * a single tap picks at once; gravity only places that dialog.
 */
public class SinglePicker<T> {
    protected final Activity activity;
    private final List<T> items;
    private int gravity;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, T[] items) {
        this.activity = activity;
        this.items = Arrays.asList(items);
    }

    public void setItemWidth(int width) {
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void setTitleTextColor(int color) {
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onItemPicked(which, items.get(which));
                    }
                })
                .create();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
    }
}
