/*
 * Shows logistics tracking entries in a RecyclerView, one express_item row per ExpressInfoBean in
 * list order. The first row is highlighted, and its status is taken from whether its text mentions
 * "签收". The last row is greyed, and its status comes from an "已收件" check. Middle rows are grey
 * with a fixed "运送中" status. Every row shows the entry's time and text.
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
import cn.cd100.yqw.fun.main.home.shopmall.bean.ExpressBean;

import java.util.ArrayList;
import java.util.List;

public class ExpressDetialAdapter extends
        RecyclerView.Adapter<ExpressDetialAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor argument, which may be null. getItemCount reports zero in that
     * case.
     */
    private List<ExpressBean.ExpressInfoBean> list = new ArrayList<>();

    public ExpressDetialAdapter(Context mContext, List<ExpressBean.ExpressInfoBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ExpressDetialAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.express_item, parent, false);
        return new ExpressDetialAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Rows are recycled, so each branch sets every colour, the background and the viewUp
        // visibility again. With a single entry, position 0 is also the last position, and only
        // this first branch runs.
        if (position == 0) {//第一条
            // 最新一条以红色高亮
            holder.txtStatusName.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.txtLogistics.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            holder.imgView.setBackground(mContext.getResources().getDrawable(R.drawable.logistics_a_selectdd));

            // getContext() is the entry text also shown in txtLogistics. A null text would throw
            // here.
            if (list.get(position).getContext().contains("签收")) {
                holder.txtStatusName.setText("已签收");
            }else {
                holder.txtStatusName.setText("运送中");
            }
            holder.viewUp.setVisibility(View.VISIBLE);
        } else if (position == list.size() - 1) {//最后一条

            // Reached only when there are at least two entries, because position 0 is caught
            // above.
            if (list.get(position).getContext().contains("已收件")) {
                holder.txtStatusName.setText("已揽件");
            }else {
                holder.txtStatusName.setText("揽件中");

            }

            holder.txtStatusName.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
            holder.txtLogistics.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
            holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
            holder.imgView.setBackground(mContext.getResources().getDrawable(R.drawable.logistics_d_normal));

            // viewUp is hidden only on the last row and shown on every other row.
            holder.viewUp.setVisibility(View.GONE);
        } else {
            holder.txtLogistics.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
            holder.txtStatusName.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
            holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
            holder.imgView.setBackground(mContext.getResources().getDrawable(R.drawable.logistics_d_normal));
            holder.txtStatusName.setText("运送中");

            holder.viewUp.setVisibility(View.VISIBLE);
        }
        // Runs after every branch, so date and text always match the current entry.
        holder.txtDate.setText(list.get(position).getTime());
        holder.txtLogistics.setText(list.get(position).getContext());

    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Row views are filled in through the binding class when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtStatusName)
        TextView txtStatusName;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtLogistics)
        TextView txtLogistics;
        @BindView(R.id.imgView)
        ImageView imgView;
        @BindView(R.id.viewUp)
        TextView viewUp;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
