/*
 * Fills each row of a flash-sale list from a SeckillListBean. A row shows the name, sales count,
 * price, struck-through original price, rounded image, and a status cell that says not started,
 * expired, or shows a live countdown. While a sale runs, onBindViewHolder starts a one-second
 * CountDownTimer. Each tick formats the time left through getMinuteSecond and colours its hour,
 * minute and second parts. Each holder keeps its own timer so a rebind can cancel it, and every
 * timer also goes into the static countDownMap so cancelAllTimers can stop them all together.
 * Clicks and finished countdowns are reported by position through two listeners.
 */
package cn.cd100.yqw.fun.main.home.seckill.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.seckill.bean.SeckillBean;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SeckillAdapter extends RecyclerView.Adapter<SeckillAdapter.ViewHolder> {

    private List<SeckillBean.SeckillListBean> list = new ArrayList<>();
    private Context mContext;
    public CountDownTimer countDownTimer;
    /**
     * Static, so every instance shares one map, and each constructor call replaces it. Timers
     * started by an earlier instance are then out of reach of cancelAllTimers. Keys are the status
     * TextView's hashCode, so rebinding a recycled row overwrites that row's entry.
     */
    public static SparseArray<CountDownTimer> countDownMap;

    public SeckillAdapter(Context context, List<SeckillBean.SeckillListBean> list) {
        this.list = list;
        mContext = context;
        countDownMap = new SparseArray<CountDownTimer>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.seckill_itemdetial, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (list != null) {
            SeckillBean.SeckillListBean bean = list.get(position);
            holder.tvSeckillName.setText(bean.getGoods_name());
            holder.tvMonthSales.setText("销量" + bean.getTotal_sales());
            // getGoods_info() must be non-null for every item, or this bind throws.
            holder.tvDiscountSeckillPrice.setText(bean.getGoods_info().getSeckill_price());
            holder.tvSeckillPrice.setText("￥" + bean.getGoods_info().getSale_price());
            // setFlags replaces all paint flags with strike-through alone, which is why
            // anti-aliasing is switched back on right after.
            holder.tvSeckillPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            holder.tvSeckillPrice.getPaint().setAntiAlias(true);//抗锯齿
            GlideUtils.loadRound(mContext, bean.getGoods_img(), holder.ivSeckill);
            /*
             * 倒计时功能
             */
            // Both gaps run from now. A positive startDate means "not started". A positive
            // currDate is the countdown length in milliseconds.
            long currDate = TimeUtil.timeCompare1(TimeUtil.getCurrentDate(), TimeUtil.longDate(bean.getEnd_time()));
            long startDate = TimeUtil.timeCompare1(TimeUtil.getCurrentDate(), TimeUtil.longDate(bean.getStart_time()));

            // Holders are recycled, so the previous item's timer may still be running. Without
            // this cancel, it would keep writing its own countdown into this row's status text.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();

            }
            // Checked first, so an item that has not started shows that text and gets no timer,
            // whatever its end time.
            if (startDate > 0) {
                holder.tvSeckillDate.setText("未开始");
            } else {
                if (currDate > 0) {
                    // Ticks every 1000 ms for currDate ms in total, rebuilding the whole status
                    // text on each tick.
                    holder.countDownTimer = new CountDownTimer(currDate, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // getMinuteSecond must run before the span indexes below, because it
                            // sets strday, strhour, strMinute and strSecond, which those indexes
                            // are measured from.
                            String time = "剩" + getMinuteSecond(millisUntilFinished);
                            // Skips 剩, the day digits and 天 to land on the first char of the hour
                            // part. For 90,061,000 ms the text is "剩1天 01 : 01 : 01 " (17 chars),
                            // ForeIndext is 3, and the spans are hour 3–7, minute 8–12 and second
                            // 13–17. The +1 and +2 below step over the colons.
                            int ForeIndext = strday.length() + 2;
                            SpannableStringBuilder ss = new SpannableStringBuilder(time);
                            // Colours the prefix up to the hour part, using the app's white colour
                            // resource.
                            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white)), 0,
                                    ForeIndext, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            //倒计时小时
                            ss.setSpan(new ForegroundColorSpan(Color.WHITE), ForeIndext,
                                    ForeIndext + strhour.length(),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                            ss.setSpan(new BackgroundColorSpan(Color.RED), ForeIndext, ForeIndext + strhour.length(),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            //倒计时分钟
                            ss.setSpan(new ForegroundColorSpan(Color.WHITE), ForeIndext + 1 + strhour.length(),
                                    ForeIndext + 1 + strhour.length() + strMinute.length(),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            ss.setSpan(new BackgroundColorSpan(Color.RED), ForeIndext + 1 + strhour.length(),
                                    ForeIndext + 1 + strhour.length() + strMinute.length(),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            //倒计时秒
                            ss.setSpan(new ForegroundColorSpan(Color.WHITE), ForeIndext + 2 + strhour.length() + strMinute.length(),
                                    ForeIndext + 2 + strhour.length() + strMinute.length() + strSecond.length(),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            ss.setSpan(new BackgroundColorSpan(Color.RED), ForeIndext + 2 + strhour.length() + strMinute.length(),
                                    ForeIndext + 2 + strhour.length() + strMinute.length() + strSecond.length(),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            holder.tvSeckillDate.setText(ss);


                        }

                        @Override
                        public void onFinish() {
                            // The listener must be set through setOnItemDataRefresh before any
                            // countdown ends. It receives the position captured when this row was
                            // bound.
                            holder.tvSeckillDate.setText("00:00");
                            mOnItemDataRefresh.setPosition(position);
                        }
                    };
                    holder.countDownTimer.start();
                    // Only live countdowns are recorded, so not-started and expired rows add
                    // nothing to the map.
                    countDownMap.put(holder.tvSeckillDate.hashCode(), holder.countDownTimer);
                } else {
                    holder.tvSeckillDate.setText("已过期");
                }
            }


        }
        //item侦听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, not the holder's current position.
                // setOnItemClick must have been called before any click.
                mOnItemClick.setPosition(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list shows as an empty list, so onBindViewHolder is then never asked for a row.
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    onItemClick mOnItemClick;

    public void setOnItemClick(onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    public interface onItemClick {
        void setPosition(int position);
    }


    /**
     * Scratch results of getMinuteSecond, rewritten on every call and read right afterwards by
     * onTick. All running timers of this adapter share them.
     */
    private String strSecond;
    private String strMinute;
    private String strhour;
    private String strday;

    /**
     * Splits l milliseconds into days, hours (0–23), minutes and seconds by integer division,
     * dropping leftover milliseconds. Hours, minutes and seconds are zero-padded to two digits
     * with a space on each side, so each part is always four chars. Days are unpadded, so 12 days
     * gives strday "12" and moves ForeIndext to 4.
     */
    private String getMinuteSecond(long l) {
        // 1000*60*60*24 = 86,400,000 fits in an int, and multiplying it by the long day below
        // promotes the result to long.
        long day = l / (1000 * 60 * 60 * 24);
        long hour = (l - day * (60 * 60 * 24 * 1000)) / (60 * 60 * 1000);
        long Minute = (l - day * (60 * 60 * 24 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
        long second = (l - day * (60 * 60 * 24 * 1000) - hour * (60 * 60 * 1000) - Minute * (60 * 1000)) / (1000);
        if (Minute < 10) {
            strMinute = " 0" + Minute + " ";
        } else {
            strMinute = " " + Minute + " ";
        }
        if (second < 10) {
            strSecond = " 0" + second + " ";
        } else {
            strSecond = " " + second + " ";
        }
        // Both branches produce the same unpadded number.
        strday = day < 10 ? "" + day + "" : "" + day + "";
        if (hour < 10) {
            strhour = " 0" + hour + " ";
        } else {
            strhour = " " + hour + " ";
        }

        return strday + "天" + strhour + ":" + strMinute + ":" + strSecond;
    }


    /**
     * Cancels every timer in the map but leaves the entries in place. It returns at once if no
     * instance has been constructed yet.
     */
    public static void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int length = countDownMap.size();
        for (int i = 0; i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    onItemDataRefresh mOnItemDataRefresh;

    public void setOnItemDataRefresh(onItemDataRefresh mOnItemDataRefresh) {
        this.mOnItemDataRefresh = mOnItemDataRefresh;
    }

    public interface onItemDataRefresh {
        void setPosition(int position);
    }

    /**
     * Row holder. ButterKnife.bind fills the annotated fields through
     * SeckillAdapter$ViewHolder_ViewBinding, which throws if the row layout lacks any of these
     * ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivSeckill)
        ImageView ivSeckill;
        @BindView(R.id.tvSeckillDate)
        TextView tvSeckillDate;
        @BindView(R.id.tvSeckillName)
        TextView tvSeckillName;
        @BindView(R.id.tvDiscountSeckillPrice)
        TextView tvDiscountSeckillPrice;
        @BindView(R.id.tvSeckillPrice)
        TextView tvSeckillPrice;
        @BindView(R.id.tvMonthSales)
        TextView tvMonthSales;
        @BindView(R.id.tvrob)
        TextView tvrob;

        /**
         * The timer now driving this row's status text, kept so the next bind of this row can
         * cancel it. It stays set after cancel.
         */
        public CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
