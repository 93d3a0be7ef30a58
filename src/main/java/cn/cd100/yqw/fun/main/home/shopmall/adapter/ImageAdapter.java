/*
 * Shows a list of ImageBean entries where an entry with an empty icon URL acts as an add slot, and
 * any other entry shows its image through GlideUtils with a close area. onBindViewHolder picks the
 * case for each row. Two click listeners report the row's position to whichever onItemClick and
 * onItemDelClick callbacks were registered through the setters. The adapter keeps the caller's
 * list reference rather than copying it, so getList and the caller see the same entries.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ImageBean;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private List<ImageBean> list = new ArrayList<>();
    private Context mContext;

    public ImageAdapter(Context mContext, List<ImageBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public List<ImageBean> getList(){

        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.image_items, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            // An empty or null URL (TextUtils.isEmpty covers both) means the slot has no picture
            // yet, so the add image is shown and the close area is hidden.
            if (TextUtils.isEmpty(list.get(position).getIconUrl())){
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.llClose.setVisibility(View.GONE);
            }else {
                holder.imgAdd.setVisibility(View.GONE);
                // The close area is shown for loaded images, so the delete listener set below
                // can fire.
                holder.llClose.setVisibility(View.VISIBLE);
                GlideUtils.load(mContext,list.get(position).getIconUrl(),holder.ivIcon);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only add slots forward taps to mOnItemClick; tapping a row that already holds an
                // image does nothing.
                if (TextUtils.isEmpty(list.get(position).getIconUrl())){
                    mOnItemClick.setPosition(position);
                }

            }
        });

        holder.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemDelClick.setPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgAdd)
       ImageView imgAdd;
        @BindView(R.id.llClose)
        LinearLayout llClose;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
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

    onItemDelClick mOnItemDelClick;

    /**
     * Receives the position whose close area was tapped; the adapter does not remove the entry
     * itself.
     */
    public interface onItemDelClick {
        void setPosition(int position);
    }

    public void setOnItemDelClick(onItemDelClick mOnItemDelClick) {
        this.mOnItemDelClick = mOnItemDelClick;
    }


}
