/*
 * Lists the room entries of one hotel as rows, each showing the hotel title, the room's
 * space-joined labels and its price. A row's booking button starts HotelInfoActivity directly,
 * passing the hotel set by setBean, the room, and HotelFragment's date texts. A tap anywhere else
 * on the row reports its position through the onItemClick callback. Call setBean before any row is
 * bound, because binding reads the hotel title. Call setOnItemClick before any row is tapped,
 * because the callback is invoked without a null check.
 */
package cn.cd100.yqw.fun.main.activity.Book.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Book.HotelInfoActivity;
import cn.cd100.yqw.fun.main.activity.Book.bean.HotelBean;
import cn.cd100.yqw.fun.main.activity.Fragment.HotelFragment;

import java.util.ArrayList;
import java.util.List;

public class HotelDetialAdapter extends RecyclerView.Adapter<HotelDetialAdapter.ViewHolder> {
    private List<HotelBean.HotelListBean.HotelInfoBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * This is the parent hotel, not a room. Its title fills txtBedType on every row, and it goes
     * into the intent as bean.
     */
    private HotelBean.HotelListBean hotelInfoBean;

    public void setBean(HotelBean.HotelListBean hotelInfoBean) {
        this.hotelInfoBean = hotelInfoBean;
    }

    /**
     * The list is stored by reference, and a null list yields zero rows.
     */
    public HotelDetialAdapter(Context mContext, List<HotelBean.HotelListBean.HotelInfoBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nexthotel_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            HotelBean.HotelListBean.HotelInfoBean bean = list.get(position);
            holder.txtBedType.setText(hotelInfoBean.getHotel_title());
            String lable_info = "";
            // Labels ["Twin", "No breakfast"] become "Twin No breakfast ", with a space after each
            // entry.
            for (int i = 0; i < bean.getLabel_info().size(); i++) {
                lable_info = lable_info + (bean.getLabel_info().get(i)).toString() + " ";
            }
            holder.txtCount.setText(lable_info);
            holder.txtNMoney.setText(bean.getHotel_price());
            // This listener is set only when the list is non-null. Its extras match those sent
            // from HotelAdapter's room dialog, with the room as bean2.
            holder.tvYD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, HotelInfoActivity.class)
                            .putExtra("bean",hotelInfoBean)
                            .putExtra("startTime", HotelFragment.txtCheckinData.getText().toString())
                            .putExtra("endTime", HotelFragment.txtCheckoutData.getText().toString())
                            .putExtra("timeNum",HotelFragment.txtOvernightData.getText().toString())
                            .putExtra("bean2",bean)
                    );
                }
            });
        }
        // The listener captures the position at bind time, and the receiver resolves that position
        // against the same room list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtBedType)
        TextView txtBedType;
        @BindView(R.id.txtBreakType)
        TextView txtBreakType;
        @BindView(R.id.txtCount)
        TextView txtCount;
        @BindView(R.id.txtNMoney)
        TextView txtNMoney;
        @BindView(R.id.txtNextDiscount)
        TextView txtNextDiscount;
        @BindView(R.id.tvYD)
        TextView tvYD;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * HotelAdapter sets this callback on each bind to open the room dialog for the tapped
     * position.
     */
    onItemClick mOnItemClick;

    public void setOnItemClick(onItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public interface onItemClick {
        void setPosition(int pos);

    }


}
