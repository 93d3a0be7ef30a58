/*
 * Shows a list of notices in a RecyclerView, one row per NoticeListBean. Every row inflates the
 * same layout, which has three alternative sections. Each row fills all of them with the item's
 * title, view count, date, image and video, then shows one section chosen from the adapter-wide
 * notice_type and the item's news_type. Taps go as positions to the onItemClick listener
 * registered with setOnItemClick.
 */
package cn.cd100.yqw.fun.main.home.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.news.bean.NewsBean;
import cn.cd100.yqw.utils.GlideUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private Context mContext;
    private List<NewsBean.NoticeListBean> list = new ArrayList<>();
    /**
     * Selects the row style for the whole list: 1 uses the image or video sections, and any other
     * value uses the plain notice section. Rows already on screen keep their layout until they are
     * bound again.
     */
    private int notice_type=1;

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public NewsAdapter(Context context,List<NewsBean.NoticeListBean> list) {
        // The caller's list is stored by reference and read directly by getItemCount and
        // onBindViewHolder; a null list gives zero rows.
        this.list = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.news_item, null, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (null != list) {
            NewsBean.NoticeListBean bean = list.get(position);
            // All three sections get their texts regardless of which one will be visible.
            holder.tvNewsName.setText(bean.getNews_title());
            holder.tvNewsName1.setText(bean.getNews_title());
            holder.tvNotice.setText(bean.getNews_title());

            holder.tvBrowseNum.setText(bean.getView_num() + "人浏览");
            holder.tvBrowseNum1.setText(bean.getView_num() + "人浏览");
            holder.tvNoticeDate.setText(bean.getUpdate_time());

            int news_type = bean.getNews_type();//news_type 1->图文 2->视频
            // Example: notice_type 1 with news_type 1 shows lay1, and notice_type 1 with news_type
            // 2 shows lay2. Notice_type 3 shows only lay3, whatever news_type is. Each branch sets
            // all three visibilities, so a recycled row never keeps a section from its previous
            // item.
            if (notice_type==1) {
                if (news_type==1){
                    holder.lay1.setVisibility(View.VISIBLE);
                    holder.lay2.setVisibility(View.GONE);
                }else {
                    holder.lay1.setVisibility(View.GONE);
                    holder.lay2.setVisibility(View.VISIBLE);
                }
                holder.lay3.setVisibility(View.GONE);
            }else {
                holder.lay1.setVisibility(View.GONE);
                holder.lay2.setVisibility(View.GONE);
                holder.lay3.setVisibility(View.VISIBLE);
            }


            // The image and video are loaded for every row, even when their section is hidden.
            String img = bean.getNews_image();
            String url = bean.getVideo_url();
            GlideUtils.loadRound(mContext, img, holder.ivNews);
            holder.jvNews.setUp(url, 0, "");
            GlideUtils.loadCover(holder.jvNews.thumbImageView, url);
        }
        // The listener reports the position captured when this row was bound, and calls
        // mOnItemClick, so setOnItemClick has to be called before a row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.setPosition(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Mirrors the null check in onBindViewHolder, so a null list shows an empty list instead
        // of rows.
        if (null != list) {
            return list.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    onItemClick mOnItemClick;

    public void setOnItemClick(onItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    /**
     * Callback that receives the adapter position of a tapped row.
     */
    public interface onItemClick {
        void setPosition(int postion);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNewsName;
        TextView tvBrowseNum;
        ImageView ivNews;
        LinearLayout lay1;
        TextView tvNewsName1;
        JCVideoPlayerStandard jvNews;
        TextView tvBrowseNum1;
        LinearLayout lay2;
        TextView tvNotice;
        TextView tvNoticeDate;
        LinearLayout lay3;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills the fields declared above from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
