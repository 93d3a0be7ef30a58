/*
 * Shows membership levels in a RecyclerView, one member_item row per level. setList swaps in the
 * data and redraws. onBindViewHolder picks the row's styling by level id and its action text by
 * join status. A tap on the action area reports a code and the row position to the listener given
 * to setOnItemClick, so that listener has to be set before rows can be tapped.
 */
package cn.cd100.yqw.fun.main.activity.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.mine.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount is 0 before setList is called. setList may also store null,
     * which getItemCount treats as empty.
     */
    private List<MemberBean.LevelListBean> list = new ArrayList<>();

    public MemberAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Keeps the caller's list object itself, so changes made to it later appear only after another
     * setList or a notify call.
     */
    public void setList(List<MemberBean.LevelListBean> list) {

        this.list = list;
        notifyDataSetChanged();
    }

    public List<MemberBean.LevelListBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.member_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MemberBean.LevelListBean bean = list.get(position);
        holder.tvLevealName.setText(bean.getLevel_name());
        holder.tvMemberContent.setText(bean.getLevel_desc());
        // Level id 3 gets its own icon, backgrounds and a light text colour. Every other id,
        // including 0, gets the default set.
        if (bean.getLevel_id() == 3) {
            holder.ivMember.setImageResource(R.drawable.hy_hhr);
            holder.layBg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_members1));
            holder.rlayMemOpen1.setBackground(mContext.getResources().getDrawable(R.drawable.bg_mem_txt1));
            holder.tvRecord.setTextColor(Color.parseColor("#FEE9C6"));
        } else {
            holder.ivMember.setImageResource(R.drawable.hy_vip);
            holder.layBg.setBackground(mContext.getResources().getDrawable(R.drawable.bg_members));
            holder.rlayMemOpen1.setBackground(mContext.getResources().getDrawable(R.drawable.bg_mem_txt));
            holder.tvRecord.setTextColor(Color.parseColor("#57585D"));
        }

        // A joined level shows the badge and a fixed label. Otherwise the badge is hidden and the
        // label becomes the price followed by an open prompt.
        if (bean.isJoin_status()) {
            holder.imgJoinA.setVisibility(View.VISIBLE);
            holder.tvRecord.setText("查看权益");
        } else {
            holder.imgJoinA.setVisibility(View.GONE);

            String str = "￥" + bean.getLevel_price() + " 立即开通";

            SpannableString spanStr = new SpannableString(str);
            // Only the price is bold. The span starts at 1, just past the currency sign, and ends
            // at price length + 1. For price "99" the text is "￥99 立即开通" and characters 1 to 3 are
            // bold. getLevel_price must be non-null here, since its length is taken.
            spanStr.setSpan(new StyleSpan(Typeface.BOLD), 1, bean.getLevel_price().length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.tvRecord.setText(spanStr);
        }


        //编写点击事件
        holder.rlayMemOpen1.setOnClickListener(view -> {
            // Sends code 2 for a joined level and 1 for one not yet joined, together with the
            // position captured when this row was bound.
            if (bean.isJoin_status()) {
                mOnItemClick.setPosition(2, position);
            } else {
                mOnItemClick.setPosition(1, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ivMember)
        ImageView ivMember;
        @BindView(R.id.tvLevealName)
        TextView tvLevealName;

        @BindView(R.id.tvMemberContent)
        TextView tvMemberContent;
        @BindView(R.id.tvRecord)
        TextView tvRecord;
        @BindView(R.id.rlayMemOpen1)
        RelativeLayout rlayMemOpen1;
        @BindView(R.id.layBg)
        LinearLayout layBg;
        @BindView(R.id.imgJoinA)
        ImageView imgJoinA;


        public ViewHolder(View view) {
            super(view);
            // Assigns each annotated field from the row view, so all of them are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Null until setOnItemClick is called. The click handler calls it without checking.
     */
    onItemClick mOnItemClick;

    public void setOnItemClick(onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    public interface onItemClick {
        /**
         * pos is 1 for a level not yet joined and 2 for a joined one. position is the adapter row.
         */
        void setPosition(int pos, int position);
    }

}
