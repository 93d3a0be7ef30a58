/*
 * Lists the values of one spec attribute as text rows from spec_item_item, each showing a
 * ComposeInfoBean name. A single isCheck flag styles every row the same way: bgGradient2 text on
 * bg_gree_white when true, and black text on bg_gray_white otherwise. Tapping a row passes its
 * position to the listener given to setOnItemClick.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.shopmall.bean.Specbean;

import java.util.ArrayList;
import java.util.List;

public class SpecAdapter1 extends RecyclerView.Adapter<SpecAdapter1.ViewHolder> {

    private Context mContext;
    private List<Specbean.AttrListBean.ComposeInfoBean> list = new ArrayList<>();
    /**
     * Applies to all rows at once, not per item, and only rows bound after setCheck pick it up, so
     * visible rows restyle only after the adapter is notified.
     */
    private boolean isCheck;

    public SpecAdapter1(Context mContext, List<Specbean.AttrListBean.ComposeInfoBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflating against parent without attaching keeps the root's layout_* attributes.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.spec_item_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            Specbean.AttrListBean.ComposeInfoBean bean = list.get(position);
            holder.tvSpecName.setText(bean.getName());
            if (isCheck) {
                holder.tvSpecName.setTextColor(mContext.getResources().getColor(R.color.bgGradient2));
                holder.tvSpecName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gree_white));
            } else {
                holder.tvSpecName.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                holder.tvSpecName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_white));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time.
                mOnItemClick.setPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView's default, NO_ID unless stable ids are turned on.
        return super.getItemId(position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSpecName)
        TextView tvSpecName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives row taps through setPosition; assigned by setOnItemClick.
     */
    onItemClick mOnItemClick;

    public interface onItemClick {
        void setPosition(int position);
    }

    public void setOnItemClick(onItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }
}
