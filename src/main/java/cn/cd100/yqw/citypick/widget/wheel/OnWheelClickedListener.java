package cn.cd100.yqw.citypick.widget.wheel;

/**
 * Listener told which wheel item was clicked, given as an item index.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when a item in the wheel view is clicked
     * 
     * @param wheel
     *            the wheel view
     * @param itemIndex
     *            the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
