/*
 * Lists ScroceBean.IntegralLogBean entries, one row per entry, and writes each entry's change
 * info, add time and change money into the row's three text views.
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
import cn.cd100.yqw.fun.main.home.shopmall.bean.ScroceBean;

import java.util.ArrayList;
import java.util.List;

public class MyScroceAdapter extends RecyclerView.Adapter<MyScroceAdapter.ViewHolder> {

    private List<ScroceBean.IntegralLogBean> list = new ArrayList<>();
    private Context mContext;

    /**
     * Stores the given list reference; later edits to that list show after a notify call, and a
     * null list gives an empty view.
     */
    public MyScroceAdapter(Context mContext, List<ScroceBean.IntegralLogBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate =
                LayoutInflater.from(mContext).inflate(R.layout.my_scroce_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            // The three getter values go straight into setText, with no formatting or prefix
            // added.
            ScroceBean.IntegralLogBean ml = list.get(position);
            holder.tvTitlel.setText(ml.getChange_info());
            holder.tvDate.setText(ml.getAdd_time());
            holder.tvFee.setText(ml.getChange_money());
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Keeps the default id behaviour, so item ids are not stable.
        return super.getItemId(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitlel)
        TextView tvTitlel;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvFee)
        TextView tvFee;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    onItemClick mOnItemClick;


    /**
     * Callback that takes a row position.
     */
    public interface onItemClick {
        void setPosition(int position);
    }

    public void setOnItemClick(onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }


}
