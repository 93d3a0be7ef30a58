/*
 * Shows the cover image of each takeaway order detail entry in a RecyclerView. Each row is
 * inflated from shop_image_items, and the entry's cover is loaded through GlideUtils.load. The
 * list passed in is kept and returned by getList, so callers read the same list the adapter draws
 * from.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.TakeWayOrderDetialBean;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Explain:   商品图片
 */
public class ShopImageAdapter extends RecyclerView.Adapter<ShopImageAdapter.ViewHolder> {
    private Context mContext;
    private List<TakeWayOrderDetialBean.FoodInfoBean.OrderDetailBean> list = new ArrayList<>();

    public ShopImageAdapter(Context mContext, List<TakeWayOrderDetialBean.FoodInfoBean.OrderDetailBean> recommendList) {
        this.mContext = mContext;
        this.list = recommendList;
    }

    public List<TakeWayOrderDetialBean.FoodInfoBean.OrderDetailBean> getList() {
        // Returns the stored reference itself, so changes made through it show in the rows once
        // the adapter is notified.
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_image_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null list gives zero rows in getItemCount, so this is not reached in that case.
        GlideUtils.load(mContext, list.get(position).getCover(), holder.ivIcon);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
