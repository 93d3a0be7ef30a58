/*
 * Shows a list of images, each row loading one URL string from the list into its image view. Rows
 * are inflated from a single layout, bound by view ID, and filled only by onBindViewHolder; there
 * is no click handling.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FoodEvalueImageAdapter extends RecyclerView.Adapter<FoodEvalueImageAdapter.ViewHolder> {
	private Context mContext;
	private List<String> list = new ArrayList<>();

	public FoodEvalueImageAdapter(Context context, List<String> list) {
		this.mContext = context;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(mContext).inflate(R.layout.shop_image_items, parent, false);
		return new ViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Each string is passed to GlideUtils as the image source, loaded with the adapter's
		// context.
		GlideUtils.load(mContext, list.get(position).toString(), holder.ivIcon);
	}

	@Override
	public int getItemCount() {
		// With a null list the count is zero, so the list lookup in onBindViewHolder is never
		// reached.
		return list != null ? list.size() : 0;
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.ivIcon)
		ImageView ivIcon;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
