/*
 * Click callback that passes the item as an Object along with its position index.
 */
package cn.cd100.yqw.fun.bttomdialog.view;

public interface OnItemClickListener2 {
    void onItemClick(Object item, int position);
}
