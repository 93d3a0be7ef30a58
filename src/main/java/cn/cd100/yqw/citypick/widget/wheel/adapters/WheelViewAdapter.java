package cn.cd100.yqw.citypick.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * wheel view adapter interface
 */
public interface WheelViewAdapter {

	/**
	 * the wheel views count
	 * 
	 * @return the items count
	 */
	int getItemsCount();

	/**
	 * get the wheel item view
	 * 
	 * @param index
	 *            the item view index
	 * @param cachedView
	 *            the old view for reuse
	 * @param parent
	 *            the parent view
	 * @return the wheel item view
	 */
	View getItem(int index, View cachedView, ViewGroup parent);

	/**
	 * the empty item view
	 * 
	 * @param cachedView
	 *            the old view for reuse
	 * @param parent
	 *            the parent view
	 * @return the empty view
	 */
	View getEmptyItem(View cachedView, ViewGroup parent);

	/**
	 * Register an observer that is called when changes happen to the data used
	 * by this adapter.
	 * 
	 * @param observer
	 *            the object that gets notified when the data set changes.
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that has previously been registered with this
	 * adapter via {@link #registerDataSetObserver}.
	 * 
	 * @param observer
	 *            the object to unregister.
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
