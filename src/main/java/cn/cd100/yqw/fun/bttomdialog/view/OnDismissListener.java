/*
 * Single-method callback that hands over an untyped Object, which implementers must cast
 * themselves.
 */
package cn.cd100.yqw.fun.bttomdialog.view;

public interface OnDismissListener {
    void onDismiss(Object object);
}
