// Stand-in for addapp pickers' listener: the chosen item and its index.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
