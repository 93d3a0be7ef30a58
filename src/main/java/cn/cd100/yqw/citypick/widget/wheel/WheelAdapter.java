/*
 * Read-only text source for a wheel: an item count, the string at a given index, and a maximum
 * length.
 */
package cn.cd100.yqw.citypick.widget.wheel;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {
	int getItemsCount();
	String getItem(int index);
	int getMaximumLength();
}
