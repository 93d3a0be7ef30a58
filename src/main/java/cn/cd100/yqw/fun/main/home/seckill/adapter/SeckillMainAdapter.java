/*
 * Binds flash-sale items from SeckillBean into rows of the seckill_item layout. A row shows the
 * name, the ￥-prefixed sale price, the struck-through original price, a rounded image and a status
 * cell. The status is worked out on each bind from the item's start and end times: not started,
 * expired, or a CountDownTimer ticking every second. Each tick turns the time left into text
 * through getMinuteSecond and highlights its parts with colour spans. Running timers are held by
 * their holder and by the static countDownMap, which cancelAllTimers walks. Clicks and finished
 * countdowns are passed on by position through two listeners.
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

public class SeckillMainAdapter extends RecyclerView.Adapter<SeckillMainAdapter.ViewHolder> {

    private List<SeckillBean.SeckillListBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Shared by every SeckillMainAdapter instance, and separate from SeckillAdapter's map. Each
     * constructor replaces it, so only timers started after the latest construction can be reached
     * by cancelAllTimers. Entries are keyed by the status TextView's hashCode, so a recycled row
     * overwrites its own entry.
     */
    public static SparseArray<CountDownTimer> countDownMap;

    public SeckillMainAdapter(Context context, List<SeckillBean.SeckillListBean> list) {
        this.list = list;
        mContext = context;
        countDownMap = new SparseArray<CountDownTimer>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.seckill_item, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (list != null) {
            SeckillBean.SeckillListBean bean = list.get(position);
            holder.tvSeckillName.setText(bean.getGoods_name());
            // Throws if the item's getGoods_info() is null.
            holder.tvDiscountSeckillPrice.setText("￥" + bean.getGoods_info().getSeckill_price());
            holder.tvSeckillPrice.setText("" + bean.getGoods_info().getSale_price());
            // setFlags leaves only the strike-through flag set, so anti-aliasing has to be enabled
            // again on the next line.
            holder.tvSeckillPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            holder.tvSeckillPrice.getPaint().setAntiAlias(true);//抗锯齿
            GlideUtils.loadRound(mContext, bean.getGoods_img(), holder.ivSeckill);
            /*
             * 倒计时功能
             */
            // Gaps from now to the end and start times; positive startDate means not started,
            // positive currDate is the countdown length.
            long currDate = TimeUtil.timeCompare1(TimeUtil.getCurrentDate(), TimeUtil.longDate(bean.getEnd_time()));
            long startDate = TimeUtil.timeCompare1(TimeUtil.getCurrentDate(), TimeUtil.longDate(bean.getStart_time()));

            // A recycled holder may still run the timer of the item it showed before. Cancelling
            // it stops that timer from overwriting this row's status.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();

            }
            // The start check comes first, so an unstarted item never gets a timer, even if its
            // end time is already past.
            if (startDate > 0) {
                holder.tvSeckillDate.setText("未开始");
            } else {
                if (currDate > 0) {
                    // Counts down currDate ms in 1000 ms ticks.
                    holder.countDownTimer = new CountDownTimer(currDate, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Must come before the index maths, since getMinuteSecond sets the
                            // four part strings those indexes use.
                            String time = "剩" + getMinuteSecond(millisUntilFinished);
                            // Index of the first hour char after 剩, the days and 天. For 3,725,000
                            // ms the text is "剩0天 01 : 02 : 05 ", ForeIndext is 3, and hour,
                            // minute and second cover 3–7, 8–12 and 13–17. The +1 and +2 skip the
                            // colons.
                            int ForeIndext = strday.length() + 2;
                            SpannableStringBuilder ss = new SpannableStringBuilder(time);
                            // White prefix, read from the colour resource, up to where the hour
                            // span begins.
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
                            // setOnItemDataRefresh must have been called before any countdown
                            // ends. The listener gets the position fixed at bind time.
                            holder.tvSeckillDate.setText("00:00");
                            mOnItemDataRefresh.setPosition(position);
                        }
                    };
                    holder.countDownTimer.start();
                    // Only running countdowns go into the map.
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
                // Reports the bind-time position. The click listener must already be set by then.
                mOnItemClick.setPosition(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list counts as no rows.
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
     * Set by each getMinuteSecond call and consumed straight away by the calling tick, so all of
     * this adapter's timers share them.
     */
    private String strSecond;
    private String strMinute;
    private String strhour;
    private String strday;

    /**
     * Breaks l ms into days, hours below 24, minutes and seconds, dropping leftover milliseconds.
     * The last three parts are two-digit, zero-padded and space-wrapped, four chars each. Days are
     * left unpadded, so their width varies, for example "12" for twelve days.
     */
    private String getMinuteSecond(long l) {
        // 86,400,000 ms per day still fits in an int, and day is a long, so the products below are
        // computed in long.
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
        // Either branch yields the plain day count.
        strday = day < 10 ? "" + day + "" : "" + day + "";
        if (hour < 10) {
            strhour = " 0" + hour + " ";
        } else {
            strhour = " " + hour + " ";
        }

        return strday + "天" + strhour + ":" + strMinute + ":" + strSecond;
    }


    /**
     * Cancels every stored timer without removing it from the map. If no instance exists yet, it
     * does nothing.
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
     * ButterKnife.bind fills these fields through SeckillMainAdapter$ViewHolder_ViewBinding and
     * throws if the row lacks one of the ids.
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

        /**
         * Holds the timer of the item last bound here so a rebind can cancel it. It remains set
         * after cancellation.
         */
        public CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
