package com.torroro.washing.common;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter over a list that it keeps by reference; subclasses draw the rows.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public ListBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
