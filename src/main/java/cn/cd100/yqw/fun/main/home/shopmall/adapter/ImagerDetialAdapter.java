/*
 * Displays a list of image URL strings, loading each one into its row through GlideUtils. It
 * reports the tapped row's position to the onItemClick callback set with setOnItemClick. The list
 * passed to the constructor is kept by reference, so changes to it show once the adapter is
 * notified.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagerDetialAdapter extends RecyclerView.Adapter<ImagerDetialAdapter.ViewHolder> {

    private List<String> list = new ArrayList<>();
    private Context mContext;

    public ImagerDetialAdapter(Context mContext, List<String> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate =
                LayoutInflater.from(mContext).inflate(R.layout.image_view_item, null, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The url is passed to GlideUtils unchanged; unlike ImageAdapter, no empty check is made
        // here.
        if (list != null) {
            String url = list.get(position);
            GlideUtils.load(mContext, url, holder.img);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row forwards taps without a null check on the callback, so setOnItemClick
                // must be called before rows can be tapped.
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
        // Delegates to the default, which gives no stable ids.
        return super.getItemId(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    onItemClick mOnItemClick;


    public interface onItemClick {
        void setPosition(int position);
    }

    public void setOnItemClick(onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

}
