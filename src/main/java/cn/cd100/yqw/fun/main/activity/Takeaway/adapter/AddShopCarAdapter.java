/*
 * Shows a list of food items in a RecyclerView, each row with title, monthly sales, first-spec
 * prices, image and a control for adding to the cart. onBindViewHolder fills a row from the
 * matching FoodListBean and chooses which add control is visible. Taps are not handled here but
 * passed through one onItemClick callback as a (type, position) pair, so setOnItemClick must be
 * called before the user can tap a row.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsListBeans;
import cn.cd100.yqw.fun.widget.RxShoppingView;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AddShopCarAdapter extends RecyclerView.Adapter<AddShopCarAdapter.ViewHolder> {
	private Context mContext;
	/**
	 * The constructor replaces this empty list with the caller's list, which may be null;
	 * getItemCount then reports zero rows.
	 */
	private List<FoodsListBeans.FoodListBean> list = new ArrayList<>();
	/**
	 * Single receiver for all five tap kinds.
	 */
	onItemClick mOnItemClick;

	public AddShopCarAdapter(Context context, List<FoodsListBeans.FoodListBean> list) {
		this.list = list;
		mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(mContext).inflate(R.layout.right_take_item, parent, false);
		return new ViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Row contents are only filled when a list exists; listeners are still attached below
		// either way.
		if (list != null) {
			FoodsListBeans.FoodListBean foodListBean = list.get(position);
			holder.txtName.setText(foodListBean.getFoods_title());
			holder.txtsales.setText("月销" + foodListBean.getMonth_sales());
			// Sale price, struck-through market price and spec name all come from the first entry
			// of spec_info, so each item needs at least one spec.
			holder.txtMoney.setText(foodListBean.getSpec_info().get(0).getSale_price());
			holder.txtprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.txtprice.getPaint().setAntiAlias(true);
			holder.txtprice.setText("￥" + foodListBean.getSpec_info().get(0).getMarket_price() + "");
			// Only the first image of foods_img is shown, loaded with rounded corners.
			GlideUtils.loadRound(foodListBean.getFoods_img().get(0).getFile_path(), holder.imgUrl);
			holder.shoppSum.setText(foodListBean.getLimit_num() + "");
			holder.txtcount.setText(foodListBean.getSpec_info().get(0).getSpecs_name());
			// Exactly one add control is visible per row: items with specs (is_spec 1) show only
			// the spec-choice button; others show the stepper or the plain add button.
			if (foodListBean.getIs_spec() == 1) {//有规格
				holder.tvCheckSpec.setVisibility(View.VISIBLE);
				holder.viewAddshoppTv.setVisibility(View.GONE);
				holder.viewAddshoppCl.setVisibility(View.GONE);
			} else {
				holder.tvCheckSpec.setVisibility(View.GONE);
				// A positive limit_num counts as already in the cart: with is_spec 0 and limit_num
				// 2, the stepper shows "2"; with limit_num 0, only the add button shows.
				if (foodListBean.getLimit_num() > 0) {
					holder.viewAddshoppTv.setVisibility(View.GONE);
					holder.viewAddshoppCl.setVisibility(View.VISIBLE);
				} else {
					holder.viewAddshoppTv.setVisibility(View.VISIBLE);
					holder.viewAddshoppCl.setVisibility(View.GONE);
				}
			}
		}
		// Tap type codes passed to the callback: 0 whole row, 1 add button, 2 plus, 3 minus, 4
		// spec choice.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// position is the one captured at bind time; each rebind attaches a new listener
				// with the current position.
				mOnItemClick.setPosition(0, position);
			}
		});
		holder.viewAddshoppTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mOnItemClick.setPosition(1, position);
			}
		});
		holder.viewAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mOnItemClick.setPosition(2, position);
			}
		});
		holder.viewSubtraction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mOnItemClick.setPosition(3, position);
			}
		});
		holder.tvCheckSpec.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mOnItemClick.setPosition(4, position);
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows, so onBindViewHolder is never called with one.
		return list != null ? list.size() : 0;
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.imgUrl)
		ImageView imgUrl;
		@BindView(R.id.txtName)
		TextView txtName;
		@BindView(R.id.txtcount)
		TextView txtcount;
		@BindView(R.id.txtsales)
		TextView txtsales;
		@BindView(R.id.txtMoney)
		TextView txtMoney;
		@BindView(R.id.txtprice)
		TextView txtprice;
		@BindView(R.id.rxShop)
		RxShoppingView rxShop;
		@BindView(R.id.view_addshopp_tv)
		TextView viewAddshoppTv;
		@BindView(R.id.view_subtraction)
		ImageView viewSubtraction;
		@BindView(R.id.shopp_sum)
		TextView shoppSum;
		@BindView(R.id.view_add)
		ImageView viewAdd;
		@BindView(R.id.tvCheckSpec)
		TextView tvCheckSpec;
		@BindView(R.id.view_addshopp_cl)
		ConstraintLayout viewAddshoppCl;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public long getItemId(int position) {
		// Delegates to the base class, so rows report no stable ID.
		return super.getItemId(position);
	}

	public void setOnItemClick(onItemClick OnItemClick) {
		this.mOnItemClick = OnItemClick;
	}

	/**
	 * Callback receiving the tap type code and the row position; the receiver looks the item up in
	 * its own list.
	 */
	public interface onItemClick {
		void setPosition(int type, int position);
	}
}
