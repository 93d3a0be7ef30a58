/*
 * Shows goods from a GoodsListBeans list as larger RecyclerView rows inflated from
 * shopmall_bigitem. Each row has a rounded image, a name, a ￥ sale price and a struck-through
 * market price. Binding sizes the image from half the screen width and wires a tap to the
 * onItemClick listener. A GridLayoutManager can be handed in with setGridView and is kept in a
 * public field.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsListBeans;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Explain :  商城适配器
 */
public class ShopMallBigAdapter extends RecyclerView.Adapter<ShopMallBigAdapter.ViewHolder> {
    /**
     * Held as an Activity. It serves both as the inflater context and as the way to reach the
     * window service for the screen width.
     */
    private Activity mContext;
    private List<GoodsListBeans.GoodsListBean> list = new ArrayList<>();
    onItemClick mOnItemClick;
    /**
     * Set through setGridView, and public so callers can read it back.
     */
    public GridLayoutManager mGridLayoutManager;

    public ShopMallBigAdapter(Activity mContext, List<GoodsListBeans.GoodsListBean> recommendList) {
        this.list = recommendList;
        this.mContext = mContext;
    }

    public void setGridView(GridLayoutManager mGridLayoutManager) {
        this.mGridLayoutManager = mGridLayoutManager;
    }

    @Override
    public ShopMallBigAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shopmall_bigitem, null, false);
        return new ShopMallBigAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            GoodsListBeans.GoodsListBean shopMall = list.get(position);
            holder.tvShopMallName.setText(shopMall.getGoods_name());
            holder.tvDiscountShopMallPrice.setText("￥" + shopMall.getSale_price());
            holder.tvShopMallPrice.setText("" + shopMall.getMarket_price());
            // setFlags replaces every paint flag with strike-through alone, so anti-aliasing is
            // set again on the next line.
            holder.tvShopMallPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);    //加上删除线
            holder.tvShopMallPrice.getPaint().setAntiAlias(true);//抗锯齿
            GlideUtils.loadRound(mContext, shopMall.getGoods_img(), holder.ivShopMall);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClick must be called beforehand, because the listener is invoked
                // without a null check.
                mOnItemClick.setPosition(position);
            }
        });

        // This runs outside the null-list check, on every bind. The height is half the screen
        // width minus 30 pixels, for example 1080 / 2 - 30 = 510 on a 1080 pixel wide screen.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = holder.ivShopMall.getLayoutParams();
        layoutParams.height = width / 2 - 30;
        holder.ivShopMall.setLayoutParams(layoutParams);

    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public interface onItemClick {
        void setPosition(int pos);
    }

    public void setOnItemClick(onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    //  内部类
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShopMall;
        TextView tvShopMallName;
        TextView tvDiscountShopMallPrice;
        TextView tvShopMallPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
