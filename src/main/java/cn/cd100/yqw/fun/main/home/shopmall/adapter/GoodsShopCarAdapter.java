/*
 * Shows the cart rows of GoodsShopCarBean in a RecyclerView and keeps the screen's total and
 * select-all icon in step with each row's check flag. Toggling a row's check repaints the list and
 * calls setTotal. setTotal adds up quantity times price over the checked rows, writes the sum to
 * tvTotalFee and stores in ShopCarFra.isCheckAll whether every row is checked. Add, reduce and
 * spec taps change nothing here; they go to the onItemClick listener with a code and the row
 * position, so setOnItemClick must be called before any such tap.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean;
import cn.cd100.yqw.fun.main.home.shopmall.fragrament.ShopCarFra;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.NumUtils;

import java.util.List;

/**
 * 商城购物车:勾选时重算合计并同步全选;加、减、规格交给onItemClick(1加 2减 3规格, 行号)
 */
public class GoodsShopCarAdapter extends RecyclerView.Adapter<GoodsShopCarAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsShopCarBean.GoodsCartBean> list;
    /**
     * Supplied by the owning screen; this adapter writes the checked total into it.
     */
    private TextView tvTotalFee;
    /**
     * Null until setIvCheck is called; while it is null, setTotal skips the icon and only updates
     * isCheckAll.
     */
    private ImageView ivCheckAll;
    onItemClick mOnItemClick;

    public GoodsShopCarAdapter(Context mContext, List<GoodsShopCarBean.GoodsCartBean> list, TextView tvTotalFee) {
        this.mContext = mContext;
        this.list = list;
        this.tvTotalFee = tvTotalFee;
    }

    public void setIvCheck(ImageView ivCheck) {
        this.ivCheckAll = ivCheck;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_shopcar_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GoodsShopCarBean.GoodsCartBean bean = list.get(position);
        GlideUtils.load(bean.getGoods_img(), holder.ivGoods);
        holder.tvGoodsName.setText(bean.getGoods_name());
        holder.tvSpec.setText(bean.getSpecs_name());
        holder.tvPrice.setText("￥" + bean.getSale_price());
        // Joining with an empty string turns the int into text, so setText shows the number
        // instead of looking it up as a resource id.
        holder.tvNum.setText("" + bean.getBuy_num());
        holder.ivCheck.setImageResource(bean.getCheck() ? R.drawable.wm_gwc_a_selected : R.drawable.wm_gwc_a_normal);
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captured this row's bean, so the tap flips the row it was bound
                // for; notifyDataSetChanged then redraws its icon.
                bean.setCheck(!bean.getCheck());
                notifyDataSetChanged();
                setTotal();
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time instead of the bound position, which can
                // be out of date after rows move. It can return NO_POSITION (-1) while a layout is
                // pending.
                mOnItemClick.setPosition(1, holder.getAdapterPosition());
            }
        });
        holder.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.setPosition(2, holder.getAdapterPosition());
            }
        });
        holder.tvSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spec taps are passed on only when is_spec is nonzero; otherwise the tap does
                // nothing.
                if (bean.getIs_spec() != 0) {
                    mOnItemClick.setPosition(3, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 合计勾选的商品,全部勾选时全选图标一起选中
     */
    private void setTotal() {
        double total = 0;
        int checked = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCheck()) {
                checked++;
                // Example: if the checked rows are 2 × "10.50" and 1 × "3", the total is 24.0,
                // shown as ￥ followed by NumUtils.returnTwoNum(24.0). A sale_price that does not
                // parse throws NumberFormatException.
                total += list.get(i).getBuy_num() * Double.parseDouble(list.get(i).getSale_price());
            }
        }
        tvTotalFee.setText("￥" + NumUtils.returnTwoNum(total));
        // For an empty list, checked and size are both 0, so isCheckAll becomes true.
        ShopCarFra.isCheckAll = checked == list.size();
        if (ivCheckAll != null) {
            ivCheckAll.setImageResource(ShopCarFra.isCheckAll ? R.drawable.wm_gwc_a_selected : R.drawable.wm_gwc_a_normal);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClick(onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    public interface onItemClick {
        /**
         * position: 1加 2减 3规格; tag: 行号
         */
        void setPosition(int position, int tag);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCheck)
        ImageView ivCheck;
        @BindView(R.id.ivGoods)
        ImageView ivGoods;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.tvSpec)
        TextView tvSpec;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvReduce)
        TextView tvReduce;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvAdd)
        TextView tvAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
