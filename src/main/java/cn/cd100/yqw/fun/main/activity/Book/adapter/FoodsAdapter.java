/*
 * Fills a dish row for each FoodsListBean with its title, its price text, a round image loaded by
 * GlideUtils.loadRound, and its tags joined into one line. Only a tap on tvDishesYD, not on the
 * whole row, reports the row's position to the onItemClick listener. That listener must be set
 * before any tap.
 */
package cn.cd100.yqw.fun.main.activity.Book.adapter;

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
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点餐页面
 */
public class FoodsAdapter extends RecyclerView.Adapter<FoodsAdapter.ViewHolder> {
    private Context mContext;
    private List<DishesBean.FoodsListBean> list = new ArrayList<>();

    public FoodsAdapter(Context mContext, List<DishesBean.FoodsListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dishes_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DishesBean.FoodsListBean bean = list.get(position);
        if (list != null) {
            holder.txtName.setText(bean.getFoods_title());
            // The price string is shown exactly as stored, with no parsing or currency formatting.
            holder.txtMoney.setText(bean.getFoods_price());
            GlideUtils.loadRound(mContext, bean.getFoods_img(), holder.imgUrl);
            // The tags are joined with a trailing space, so ["a", "b"] becomes "a b ". An empty
            // tag list leaves the text blank.
            String tag = "";
            for (int j = 0; j < bean.getFoods_tags().size(); j++) {
                tag += bean.getFoods_tags().get(j) + " ";
            }
            holder.txtType.setText(tag);
        }
        // Sends the position captured at bind time. With no listener set, this lambda throws a
        // NullPointerException.
        holder.tvDishesYD.setOnClickListener(view -> mOnItemClick.setPosition(position));
    }


    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses RecyclerView's default, so rows have no stable ids.
        return super.getItemId(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUrl)
        ImageView imgUrl;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtType)
        TextView txtType;
        @BindView(R.id.txtDiscount)
        TextView txtDiscount;
        @BindView(R.id.txtMoney)
        TextView txtMoney;
        @BindView(R.id.tvDishesYD)
        TextView tvDishesYD;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    onItemClick mOnItemClick;

    public void setOnItemClick(onItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    public interface onItemClick {
        void setPosition(int position);
    }

}
