/*
 * Plain RecyclerView adapter that shows the same order rows as BookListAdapter, inflating
 * book_list_item2 and binding views through ButterKnife. onBindViewHolder fills a row from the
 * order at that index, using hotel fields for type 1 and food fields otherwise. It also attaches
 * three click listeners that report a click code and position to one onItemClick callback. The
 * constructor keeps the caller's list reference, so changes to that list need the adapter's notify
 * methods.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Book.bean.BookListBean;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class BookListAdapters extends RecyclerView.Adapter<BookListAdapters.ViewHolder> {
    /**
     * The initial empty list is replaced by whatever the constructor receives, which may be null;
     * onBindViewHolder and getItemCount both check for null.
     */
    private List<BookListBean.OrderListBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Must be set through setOnItemClick before any row is tapped, since the listeners call it
     * without a null check.
     */
    onItemClick mOnItemClick;
    public BookListAdapters(Context mContext, List<BookListBean.OrderListBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself; parent is still passed so
        // the layout's own layout params are applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.book_list_item2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With a null list no views are filled, but the click listeners below are still attached.
        if (list != null) {
            BookListBean.OrderListBean item = list.get(position);
            holder.txtJS.setVisibility(View.GONE);
            holder.txtBh.setText("订单编号：" + item.getOrder_num());

            // Same split as BookListAdapter: type 1 uses the hotel image, price, dates, label and
            // nights, while other types hide the date and label views and use food fields.
            if (item.getOrder_type() == 1) {
                holder.txtInData.setVisibility(View.VISIBLE);
                holder.txtOutData.setVisibility(View.VISIBLE);
                holder.txtCount.setText(item.getOrder_info().getLabel_info());
                holder.txtCount.setVisibility(View.VISIBLE);
                GlideUtils.load(item.getOrder_info().getHotel_img(), holder.imgUrl);
                holder.txtMoney.setText("¥" + item.getOrder_info().getHotel_price());
                holder.txtInData.setText("入住日期：" + item.getOrder_info().getStart_time());
                holder.txtOutData.setText("离店日期：" + item.getOrder_info().getEnd_time());
                holder.txtMoney.setText("¥" + item.getOrder_info().getHotel_price());
                holder.txtHJMoney.setText("¥" + item.getNeed_pay());
                holder.txtJS.setText("共" + item.getOrder_info().getReserve_num() + "晚");
                holder.txtName.setText(item.getOrder_info().getHotel_title());
            } else {
                holder.txtInData.setVisibility(View.GONE);
                holder.txtOutData.setVisibility(View.GONE);
                holder.txtCount.setVisibility(View.GONE);
                holder.txtMoney.setText("¥" + item.getOrder_info().getFoods_price());
                holder.txtHJMoney.setText("¥" + item.getNeed_pay());
                GlideUtils.load(item.getOrder_info().getFoods_img(), holder.imgUrl);
                holder.txtName.setText(item.getOrder_info().getFoods_title());
                holder.txtJS.setText("共1件商品" + item.getOrder_info());
            }
            holder.txtLx.setText(item.getOrder_status_text());
            // The else branch resets rlayPay for recycled holders that showed it for an earlier
            // status 1 row.
            if (item.getOrder_status() == 1) {
                holder.rlayPay.setVisibility(View.VISIBLE);
            } else {
                holder.rlayPay.setVisibility(View.GONE);
            }
        }
        // New listeners replace the old ones on each bind. The callback receives code 0 for the
        // whole row, 1 for txtQx and 2 for txtPlay. position is the value captured at bind time,
        // e.g. tapping txtPlay on the third row reports (2, 2).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.setPosition(0, position);
            }
        });
        holder.txtQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.setPosition(1, position);
            }
        });
        holder.txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.setPosition(2, position);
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

    /**
     * Delegates to RecyclerView.Adapter, which returns RecyclerView.NO_ID.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The fields are package-private and non-final so the binding class can assign them; they are
     * filled in the constructor, before onBindViewHolder reads them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txttitle;
        TextView txtLx;
        TextView txtBh;
        ImageView imgUrl;
        TextView txtName;
        TextView txtCount;
        TextView txtInData;
        TextView txtOutData;
        TextView txtMoney;
        TextView txtJS;
        TextView txtHJMoney;
        TextView txtPlay;
        TextView txtQx;
        RelativeLayout rlayPay;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    public void setOnItemClick(onItemClick call){
        mOnItemClick = call;
    }
    /**
     * type tells which view was tapped (0, 1 or 2, as set in onBindViewHolder), and position is
     * the adapter index of the row.
     */
    public interface onItemClick{
        void setPosition(int type,int position);
    }
}
