package cn.cd100.yqw.citypick.widget.wheel;

/**
 * Listener for changes of the wheel's current item; it receives both the previous and the new item
 * index.
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel
     *            the wheel view whose state has changed
     * @param oldValue
     *            the old value of current item
     * @param newValue
     *            the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
