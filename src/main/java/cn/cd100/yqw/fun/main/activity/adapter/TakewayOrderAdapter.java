/*
 * Shows takeaway orders, one take_away_list_item row each, with order number, item count, amounts,
 * a status text and a nested list of the order's items. The status code decides which of the
 * cancel, pay, receive and review buttons are visible. Button taps go to the ListClick passed to
 * the constructor as a flag and the row position. Taps on the row or on any nested item go to
 * onItemClick as the outer position.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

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
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.TakewayOrderBean;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.TakewayOrderDetialAdapter;

import java.util.ArrayList;
import java.util.List;

public class TakewayOrderAdapter extends RecyclerView.Adapter<TakewayOrderAdapter.ViewHolder> {
    /**
     * Reassigned on every row bind, so it refers to the nested adapter of the most recently bound
     * row.
     */
    private TakewayOrderDetialAdapter adapter;
    /**
     * The flag tells which button was pressed: 1 cancel, 3 tvSH, 4 pay, 5 tvPJ.
     */
    public interface ListClick{
        void onClick(int flag,int position);
    }
    public ListClick listClick;
    private List<TakewayOrderBean.OrderListBean> list = new ArrayList<>();
    private Context mContext;

    /**
     * The ListClick may be null; each button handler checks for that before calling it.
     */
    public TakewayOrderAdapter(Context mContext, List<TakewayOrderBean.OrderListBean> listDate,ListClick lisClick) {
        this.list = listDate;
        this.mContext = mContext;
        this.listClick=lisClick;
    }

    @Override
    public TakewayOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.take_away_list_item, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;

    }

    @Override
    public void onBindViewHolder(final TakewayOrderAdapter.ViewHolder holder, final int position) {
        if (list != null) {
            final TakewayOrderBean.OrderListBean orderListBean = list.get(position);
            holder.txtBh.setText("订单编号:"+orderListBean.getOrder_num()+"");
            // Counts the entries in order_detail, not the quantities within them; two entries give
            // "共2件商品".
            holder.txtSPNum.setText("共"+orderListBean.getOrder_detail().size()+"件商品");
            // The total and the subtotal views both show pay_money.
            holder.txtHJMoney.setText("￥"+orderListBean.getPay_money()+"");
            holder.txtAllMoney.setText("￥"+orderListBean.getPay_money()+"");
            holder.txtBZmoney.setText("￥"+orderListBean.getBox_cost()+"");
            holder.txtPsMoney.setText("￥"+orderListBean.getSend_cost()+"");
            holder.txtYhMoney.setText("￥"+orderListBean.getDiscount_money());
            // Stops the nested list from scrolling on its own, so the outer list scrolls through
            // the whole order.
            holder.rcyShopOrder.setNestedScrollingEnabled(false);
            // A new item adapter is built for each bind, so a recycled row shows only the current
            // order's items.
            adapter = new TakewayOrderDetialAdapter(mContext,orderListBean.getOrder_detail());
            holder.rcyShopOrder.setAdapter(adapter);
            adapter.notifyDataSetChanged();
             int order_status = orderListBean.getOrder_status();//订单状态
            holder.txtLx.setText(orderListBean.getOrder_status_text());
            // Codes 2 and 5 to 7 hide all four buttons. A code outside 1 to 7 leaves whatever
            // visibility the recycled row last had.
            switch (order_status){
                case 1:
                    holder.tvCancel.setVisibility(View.VISIBLE);
                    holder.tvPayFee.setVisibility(View.VISIBLE);
                    holder.tvPJ.setVisibility(View.GONE);
                    holder.tvSH.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPayFee.setVisibility(View.GONE);
                    holder.tvPJ.setVisibility(View.GONE);
                    holder.tvSH.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPayFee.setVisibility(View.GONE);
                    holder.tvPJ.setVisibility(View.GONE);
                    holder.tvSH.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPayFee.setVisibility(View.GONE);
                    holder.tvPJ.setVisibility(View.VISIBLE);
                    holder.tvSH.setVisibility(View.GONE);
                    break;
                case 5:
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPayFee.setVisibility(View.GONE);
                    holder.tvPJ.setVisibility(View.GONE);
                    holder.tvSH.setVisibility(View.GONE);
                    break;
                case 6:
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPayFee.setVisibility(View.GONE);
                    holder.tvPJ.setVisibility(View.GONE);
                    holder.tvSH.setVisibility(View.GONE);
                    break;
                case 7:
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPayFee.setVisibility(View.GONE);
                    holder.tvPJ.setVisibility(View.GONE);
                    holder.tvSH.setVisibility(View.GONE);
                    break;
            }
        }
        // The position is fixed when the row is bound, as with every listener here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.setPosition(position);
            }
        });
        // A tap on any nested item reports the outer order position, and the inner position is
        // dropped.
        adapter.setOnItemClick(new TakewayOrderDetialAdapter.onItemClick() {
            @Override
            public void setPosition(int pos) {
                mOnItemClick.setPosition(position);
            }
        });
        // Cancel reports flag 1.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listClick != null){
                    listClick.onClick(1,position);
                }
            }
        });
        // The tvSH button, shown only for status 3, reports flag 3.
        holder.tvSH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listClick != null){
                    listClick.onClick(3,position);
                }
            }
        });
        // The pay button, shown with cancel for status 1, reports flag 4.
        holder.tvPayFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listClick != null){
                    listClick.onClick(4,position);
                }
            }
        });
        // The tvPJ button, shown only for status 4, reports flag 5.
        holder.tvPJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listClick != null){
                    listClick.onClick(5,position);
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
        // Ids stay NO_ID, as the RecyclerView default gives when stable ids are not enabled.
        return super.getItemId(position);
    }

    onItemClick mOnItemClick;

    public void setOnItemClick(onItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * Gets the outer order position for row taps and nested item taps alike.
     */
    public interface onItemClick {
        void setPosition(int pos);
    }

    private String setStr(int status) {
        String name = "";
        switch (status) {
            case 0:
                name = "待付款";
                break;
            case 1:
                name = "待发货";
                break;
            case 2:
                name = "待收货";
                break;
            case 3:
                name = "已收货";
                break;
            case 4:
                name = "已完成";
                break;
            case 5:
                name = "已取消";
                break;
        }
        return name;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txttitle)
        TextView txttitle;
        @BindView(R.id.txtLx)
        TextView txtLx;
        @BindView(R.id.txtBh)
        TextView txtBh;
        @BindView(R.id.rcyShopOrder)
        RecyclerView rcyShopOrder;
        @BindView(R.id.txtBZmoney)
        TextView txtBZmoney;
        @BindView(R.id.txtPsMoney)
        TextView txtPsMoney;
        @BindView(R.id.txtYhMoney)
        TextView txtYhMoney;
        @BindView(R.id.txtAllMoney)
        TextView txtAllMoney;
        @BindView(R.id.txtSPNum)
        TextView txtSPNum;
        @BindView(R.id.txtHJMoney)
        TextView txtHJMoney;
        @BindView(R.id.tvCancel)
        TextView tvCancel;
        @BindView(R.id.tvPayFee)
        TextView tvPayFee;
        @BindView(R.id.tvPJ)
        TextView tvPJ;
        @BindView(R.id.tvSH)
        TextView tvSH;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets up a vertical layout manager once per holder, because the nested list cannot
            // show rows without one; binds then only swap its adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcyShopOrder.setLayoutManager(layoutManager);

        }

    }
}
