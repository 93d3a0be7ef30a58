/*
 * Shows the user's props in a RecyclerView, one row per prop with name, harvest amount, image and
 * a pick button. The list is kept by reference as passed in. The holder binds its views through
 * ButterKnife. Tapping the pick button hands the row position to the callback set with
 * setOnItemClick.
 */
package cn.cd100.yqw.fun.main.home.tea.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.tea.bean.TeaBean;
import cn.cd100.yqw.fun.widget.EaseImageView;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页——茶树——我的道具适配器
 */

public class MyPropAdapter extends RecyclerView.Adapter<MyPropAdapter.ViewHolder> {

    /**
     * The constructor replaces this with its argument. That argument may be null, in which case
     * the adapter reports zero rows.
     */
    private List<TeaBean.TeaPropBean> list = new ArrayList<>();
    private Context mContext;

    public MyPropAdapter(Context context, List<TeaBean.TeaPropBean> mList) {
        this.list = mList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params on the root of prop_item are not applied; the
        // lint warning for that is suppressed.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.prop_item, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (list != null) {
            TeaBean.TeaPropBean itemBean = list.get(position);
            holder.tvPropName.setText(itemBean.getProp_title());
            // A picked_num of 5 gives 一次可收割5kg茶叶.
            holder.tvGetNum.setText("一次可收割" + itemBean.getPicked_num() + "kg茶叶");
            GlideUtils.load(mContext, itemBean.getProp_img(), holder.ivProp);
        }
        // Set on every bind, replacing the listener a recycled holder had, and passes the position
        // captured at bind time; a callback must already be registered.
        holder.tvPickTea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * 条目点击回调
     */
    MyPropAdapter.onItemClick mOnItemClick;

    public void setOnItemClick(MyPropAdapter.onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    /**
     * Filled by the generated MyPropAdapter$ViewHolder_ViewBinding, which ButterKnife finds from
     * this class's name.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPropName;
        TextView tvGetNum;
        TextView tvPickTea;
        EaseImageView ivProp;

        public ViewHolder(View itemView) {
            super(itemView);
            //完成注解绑定
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClick {
        void setPosition(int position);
    }
}
