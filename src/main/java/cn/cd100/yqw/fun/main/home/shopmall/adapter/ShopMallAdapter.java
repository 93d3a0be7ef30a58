/*
 * Shows recommended goods as RecyclerView rows inflated from shopmall_item. Each row has a rounded
 * image, a name, a sale price and a struck-through market price. The type set by setType changes
 * binding, and type 1 hides the market price. On each bind the image height is recomputed from the
 * screen width, and a tap reports the bound position to the listener from setOnItemClick.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.main.bean.RecommendBean;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Explain :  商城适配器
 */
public class ShopMallAdapter extends RecyclerView.Adapter<ShopMallAdapter.ViewHolder> {
    private Context mContext;
    private List<RecommendBean.RecommendListBean> list = new ArrayList<>();
    onItemClick mOnItemClick;
    /**
     * Display mode, set by setType. The default of 0 keeps the market price visible.
     */
    private int type;

    public ShopMallAdapter(Context mContext, List<RecommendBean.RecommendListBean> recommendList) {
        this.list = recommendList;
        this.mContext = mContext;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public ShopMallAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.shopmall_item, null, false);
        return new ShopMallAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            RecommendBean.RecommendListBean shopMall = list.get(position);
            holder.tvShopMallName.setText(shopMall.getGoods_name());
            // The sale price gets a ￥ prefix while the market price is shown bare, for example
            // "￥99" next to a struck-through "129".
            holder.tvDiscountShopMallPrice.setText("￥" + shopMall.getSale_price());
            holder.tvShopMallPrice.setText("" + shopMall.getMarket_price());
            // setFlags replaces the paint's flags with the strike-through flag alone, which is why
            // anti-aliasing is switched back on by the next line.
            holder.tvShopMallPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);    //加上删除线
            holder.tvShopMallPrice.getPaint().setAntiAlias(true);//抗锯齿
            GlideUtils.loadRound(mContext, shopMall.getGoods_img(), holder.ivShopMall);

            if (type == 1) {
                holder.tvShopMallPrice.setVisibility(View.GONE);
            }
            // The image height is a third of the screen width minus 30 pixels. On a 1080 pixel
            // wide screen that is 1080 / 3 - 30 = 330, and integer division drops any remainder.
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams layoutParams = holder.ivShopMall.getLayoutParams();
            layoutParams.height = width / 3 - 30;
            holder.ivShopMall.setLayoutParams(layoutParams);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is invoked without a null check, so it must be set before rows can
                // be tapped.
                mOnItemClick.setPosition(position);
            }
        });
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
