/*
 * Callback reporting a tapped item by its position in its list.
 */
package com.torroro.washing.common;

public interface OnItemClickListener {
    void onClick(int position);
}
