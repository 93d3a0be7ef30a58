/*
 * Shows ReserveCateBean titles as selectable rows and reports taps through the onItemClick
 * callback. A row is marked selected when its cate_id equals the value stored by setId. setId only
 * stores that value, so rows already on screen keep their old state until they are bound again.
 * setOnItemClick must be called before any row is tapped.
 */
package cn.cd100.yqw.fun.main.activity.Book.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Book.bean.CateBean;

import java.util.ArrayList;
import java.util.List;

public class CateAdapter extends RecyclerView.Adapter<CateAdapter.ViewHolder> {
    private Context mContext;
    private List<CateBean.ReserveCateBean> list = new ArrayList<>();

    /**
     * The list is kept by reference, so later changes to the caller's list show up here. A null
     * list is accepted and gives zero rows.
     */
    public CateAdapter(Context mContext, List<CateBean.ReserveCateBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * Defaults to 0, so before setId is called, any category whose cate_id is 0 is shown as
     * selected.
     */
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public CateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cate_item, parent, false);
        return new CateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CateAdapter.ViewHolder holder, final int position) {

        if (list != null) {
            CateBean.ReserveCateBean bean = list.get(position);
            holder.txtBigBed.setText(bean.getCate_title());
            // Selection is set in both branches because holders are reused. A view left selected
            // from an earlier row would otherwise stay highlighted when it is rebound to an
            // unselected one.
            if (id == bean.getCate_id()) {
                holder.txtBigBed.setSelected(true);
            } else {
                holder.txtBigBed.setSelected(false);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. With no listener set, this line
                // throws a NullPointerException.
                mOnItemClick.setPosition(position);
            }
        });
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
        // Defers to RecyclerView's default, which gives rows no stable id.
        return super.getItemId(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtBigBed)
        TextView txtBigBed;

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
