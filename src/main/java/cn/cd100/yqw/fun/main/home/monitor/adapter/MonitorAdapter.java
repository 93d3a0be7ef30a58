/*
 * Displays monitor entries in a RecyclerView, each row with a loaded image, a title and a viewer
 * count with a suffix. Row clicks are forwarded as positions to one listener. The adapter reads
 * the list the caller passed in, which Monitor_Act fills and then notifies, and it never changes
 * that data itself.
 */
package cn.cd100.yqw.fun.main.home.monitor.adapter;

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
import cn.cd100.yqw.fun.main.home.monitor.bean.Monitorbean;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MonitorAdapter extends RecyclerView.Adapter<MonitorAdapter.ViewHolder> {
    private Context mContext;
    private List<Monitorbean.MonitorListBean> list = new ArrayList<>();
    /**
     * Must be set with setOnItemClick before rows can be clicked, because the handler calls it
     * unchecked.
     */
    onItemClick mOnItemClick;

    public MonitorAdapter(Context mContext, List<Monitorbean.MonitorListBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.monitor_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list!=null){
            Monitorbean.MonitorListBean listBean=list.get(position);
            holder.tvAboutNum.setText(listBean.getView_num()+"人监控");
            GlideUtils.load(listBean.getMonitor_url(), holder.ivMonitor);
            holder.tvMonitorTitle.setText(listBean.getMonitor_title());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.setPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Keeps the default, which provides no stable ids.
        return super.getItemId(position);
    }

    public void setOnItemClick(onItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * Its one method is the click callback; setPosition does not set anything on the adapter.
     */
    public interface onItemClick {
        void setPosition(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMonitor)
        ImageView ivMonitor;
        @BindView(R.id.tvMonitorTitle)
        TextView tvMonitorTitle;
        @BindView(R.id.tvAboutNum)
        TextView tvAboutNum;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
