/*
 * Renders a list of orders; each row shows the order number, item count, amount actually paid and
 * status text, and nests an OrderDetialAdapter for the order's goods. onBindViewHolder maps the
 * numeric order_status to a status label through setStr and to a set of visible action buttons. It
 * shows a logistics button only for some statuses and delivery types. Taps on a row or on its
 * goods go to onItemClick, while each action button reports a type code and the row position to
 * the ListClick given in the constructor.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private List<OrderBean.OrderListBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Receives action-button taps as (type, position). The type is 1 for tvCancel, 2 for tvFH, 3
     * for tvSH, 4 for tvPayFee, 5 for tvPJ and 6 for tvWL.
     */
    public ListClick listClick;
    /**
     * Holds the goods adapter made by the latest onBindViewHolder call; each bind replaces it, and
     * the goods-tap listener below is set on that new instance.
     */
    private OrderDetialAdapter adapter;

    public OrderAdapter(Context mContext, List<OrderBean.OrderListBean> list,ListClick listClick) {
        this.list = list;
        this.mContext = mContext;
        this.listClick = listClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate =
                LayoutInflater.from(mContext).inflate(R.layout.order_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            OrderBean.OrderListBean ml = list.get(position);
            holder.tvOrderNo.setText("订单编号:" + ml.getOrder_num());
            // Counts and amounts are joined into fixed labels; for example, a total_num of 3 gives
            // "共3件商品" and an actual_pay of 12.5 gives "￥12.5".
            holder.tvOrderCnt.setText("共" + ml.getTotal_num() + "件商品");
            holder.tvTototalFee.setText("￥" + ml.getActual_pay());

            // Nested scrolling is turned off so the goods list scrolls with the outer order list
            // instead of on its own.
            holder.rcyShopOrder.setNestedScrollingEnabled(false);
            // 适配器
            adapter =
                    new OrderDetialAdapter(mContext, ml.getGoods_detail());
            // A fresh goods adapter is attached on every bind, so a recycled row always shows the
            // goods of the order now bound; notifyDataSetChanged then refreshes it.
            holder.rcyShopOrder.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            int order_status = ml.getOrder_status();
            holder.tvOrderState.setText(setStr(order_status));
            // The tvWL button shows only for statuses 2, 3 and 4 with delivery_type 1. For
            // example, status 2 with delivery_type 1 shows it, while status 1, or delivery_type 0,
            // hides it.
            if (order_status >1 &&order_status<5&&ml.getDelivery_type()==1){
                holder.tvWL.setVisibility(View.VISIBLE);
            }else {
                holder.tvWL.setVisibility(View.GONE);
            }
//                待付款 待发货 待收货 已收货 已完成 已取消
            switch (order_status){
                // Each case sets all five action buttons explicitly because holders are recycled.
                // A status outside 0 to 5 matches no case, so the buttons keep whatever visibility
                // the holder already had.
                case 0://待付款
                    holder.tvCancel.setVisibility(View.VISIBLE);
                    holder.tvPayFee.setVisibility(View.VISIBLE);
                    holder.tvPJ.setVisibility(View.GONE);
                    holder.tvFH.setVisibility(View.GONE);
                    holder.tvSH.setVisibility(View.GONE);
                    break;
                case 1://待发货
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPayFee.setVisibility(View.GONE);
                    holder.tvPJ.setVisibility(View.GONE);
                    holder.tvFH.setVisibility(View.VISIBLE);
                    holder.tvSH.setVisibility(View.GONE);
                    break;
                case 2://待收货
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPayFee.setVisibility(View.GONE);
                    holder.tvPJ.setVisibility(View.GONE);
                    holder.tvFH.setVisibility(View.GONE);
                    holder.tvSH.setVisibility(View.VISIBLE);
                    break;
                case 3://已收货
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPayFee.setVisibility(View.GONE);
                    holder.tvPJ.setVisibility(View.VISIBLE);
                    holder.tvFH.setVisibility(View.GONE);
                    holder.tvSH.setVisibility(View.GONE);
                    break;
                // Statuses 4 and 5 hide every action button; only tvWL may still show, from the
                // check above, and only for status 4.
                case 4://完成
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPayFee.setVisibility(View.GONE);
                    holder.tvPJ.setVisibility(View.GONE);
                    holder.tvFH.setVisibility(View.GONE);
                    holder.tvSH.setVisibility(View.GONE);
                    break;
                case 5://取消订单
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPayFee.setVisibility(View.GONE);
                    holder.tvPJ.setVisibility(View.GONE);
                    holder.tvFH.setVisibility(View.GONE);
                    holder.tvSH.setVisibility(View.GONE);
                    break;
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row reports its position to onItemClick without a null check, so the
                // callback must be set before taps arrive.
                mOnItemClick.setPosition(position);

            }
        });

        // A tap on any goods line is reported as a tap on the whole order: clickPosition is
        // ignored and the outer row's position is sent instead.
        adapter.setOnItemClick(new OrderDetialAdapter.onItemClick() {
            @Override
            public void setPosition(int clickPosition) {
                mOnItemClick.setPosition(position);
            }
        });

        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ListClick may be null, in which case the action buttons do nothing.
                if (listClick != null){
                    listClick.onClick(1,position);
                }
            }
        });

        holder.tvFH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listClick != null){
                    listClick.onClick(2,position);
                }
            }
        });

        holder.tvSH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listClick != null){
                    listClick.onClick(3,position);
                }
            }
        });
        holder.tvPayFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listClick != null){
                    listClick.onClick(4,position);
                }
            }
        });
        holder.tvPJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listClick != null){
                    listClick.onClick(5,position);
                }
            }
        });
        holder.tvWL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listClick != null){
                    listClick.onClick(6,position);
                }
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

        @BindView(R.id.tvCompany)
        TextView tvCompany;
        @BindView(R.id.tvOrderState)
        TextView tvOrderState;
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.rcyShopOrder)
        RecyclerView rcyShopOrder;
        @BindView(R.id.tvOrderCnt)
        TextView tvOrderCnt;
        @BindView(R.id.tvTototalFee)
        TextView tvTototalFee;
        @BindView(R.id.tvCancel)
        TextView tvCancel;
        @BindView(R.id.tvPayFee)
        TextView tvPayFee;
        @BindView(R.id.tvPJ)
        TextView tvPJ;
        @BindView(R.id.tvFH)
        TextView tvFH;
        @BindView(R.id.tvSH)
        TextView tvSH;
        @BindView(R.id.tvWL)
        TextView tvWL;
        @BindView(R.id.tvFrightFee)
        TextView tvFrightFee;
        /**
         * Each holder gets its own vertical LinearLayoutManager once, at creation, so binds only
         * need to swap the nested adapter.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
            manager1.setOrientation(LinearLayoutManager.VERTICAL);
            rcyShopOrder.setLayoutManager(manager1);
        }
    }


    onItemClick mOnItemClick;


    public interface onItemClick {
        void setPosition(int position);
    }

    public void setOnItemClick(onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }


    /**
     * Turns a status code into its label; for example, 2 gives "待收货". Any code outside 0 to 5
     * gives an empty string, which leaves the status text blank.
     */
    private String setStr(int order_status) {
        String state = "";
        switch (order_status) {
            case 0:
                state = "待付款";
                break;
            case 1:
                state = "待发货";
                break;
            case 2:
                state = "待收货";
                break;
            case 3:
                state = "已收货";
                break;
            case 4:
                state = "已完成";
                break;
            case 5:
                state = "已取消";
                break;
        }
        return state;
    }

    /**
     * type identifies the button (1 to 6, as set in onBindViewHolder), and position is the adapter
     * position captured at bind time.
     */
    public interface ListClick{
      void onClick(int type,int position);
    }

}
