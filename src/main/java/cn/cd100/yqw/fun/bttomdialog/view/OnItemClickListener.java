/*
 * Single-method callback that receives the clicked Item, with no position argument.
 */
package cn.cd100.yqw.fun.bttomdialog.view;

public interface OnItemClickListener {
    void click(Item item);
}
