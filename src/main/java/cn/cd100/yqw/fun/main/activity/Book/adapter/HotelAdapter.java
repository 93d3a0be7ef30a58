/*
 * Shows a list of hotels, one row per HotelBean.HotelListBean, and nests a HotelDetialAdapter in
 * each row to list that hotel's room entries from getHotel_info. Tapping the row body opens a
 * bottom dialog for room index 0, and tapping a nested room opens it for that room. The dialog
 * holds an image banner and a button that starts HotelInfoActivity with the hotel, the room, and
 * the check-in, check-out and night texts read from HotelFragment's static views. A hotel with
 * only one room instead shows a booking button, which hands the hotel to the IHotelYDListener
 * given through setHotelYDListener.
 */
package cn.cd100.yqw.fun.main.activity.Book.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Book.HotelInfoActivity;
import cn.cd100.yqw.fun.main.activity.Book.bean.HotelBean;
import cn.cd100.yqw.fun.main.activity.Fragment.HotelFragment;
import cn.cd100.yqw.fun.main.activity.adapter.HotelTextAdapter;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.fun.widget.MyLoader;
import cn.cd100.yqw.utils.GlideUtils;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HotelAdapter extends RecyclerView.Adapter<HotelAdapter.ViewHolder> {
    private Activity mContext;
    private List<HotelBean.HotelListBean> list = new ArrayList<>();
    /**
     * Holds the nested adapter made by the latest onBindViewHolder call, so after binding it
     * refers only to the most recently bound row.
     */
    private HotelDetialAdapter adapter;

    public IHotelYDListener getHotelYDListener() {
        return hotelYDListener;
    }

    public void setHotelYDListener(IHotelYDListener hotelYDListener) {
        this.hotelYDListener = hotelYDListener;
    }

    /**
     * Receives the hotel whose tvHotelYD button was tapped. It is called without a null check, so
     * set it before rows can be tapped.
     */
    private IHotelYDListener hotelYDListener;
    public interface  IHotelYDListener{
        void hotelYD(HotelBean.HotelListBean hotelListBean);
    }
    /**
     * The list is kept by reference, so changes the caller makes appear after a notify call.
     */
    public HotelAdapter(Activity mContext, List<HotelBean.HotelListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its RecyclerView layout params but
        // leaves adding it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HotelBean.HotelListBean bean = list.get(position);
        if (list != null) {
            holder.txtName.setText(bean.getHotel_title());
            String lable_info = "";
            // Joins the first room's labels with a space after each, so ["WiFi", "Breakfast"]
            // gives "WiFi Breakfast ". The type text, the price and the layClick tap all use room
            // index 0, so every hotel needs at least one room entry.
            for (int i = 0; i < bean.getHotel_info().get(0).getLabel_info().size(); i++) {
                lable_info = lable_info + (bean.getHotel_info().get(0).getLabel_info().get(i)).toString() + " ";
            }
            holder.txtType.setText(lable_info);
            holder.txtMoney.setText(bean.getHotel_info().get(0).getHotel_price());
            GlideUtils.loadRound(mContext,bean.getHotel_img(),holder.imgUrl);
            // A new nested adapter is made on each bind so that a recycled holder shows this
            // hotel's rooms. setBean passes in the parent hotel, which the nested adapter uses for
            // the row title and the booking intent.
            adapter = new HotelDetialAdapter(mContext, bean.getHotel_info());
            holder.rcyHotelDetial.setAdapter(adapter);
            adapter.setBean(bean);
            adapter.notifyDataSetChanged();
        }
        // The nested adapter reports only a position, which is mapped back to the room at that
        // index in this hotel's list before the dialog opens.
        adapter.setOnItemClick(new HotelDetialAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                hotelInfoDialog(bean, bean.getHotel_info().get(position));
            }
        });

        holder.layClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hotelInfoDialog(bean, bean.getHotel_info().get(0));
            }
        });

        // The lambda captures the bound hotel and reads hotelYDListener at tap time, so a later
        // setHotelYDListener call still takes effect.
        holder.tvHotelYD.setOnClickListener(view -> hotelYDListener.hotelYD(bean));
        // With exactly one room the row books directly. With more, the booking button is hidden
        // and the arrow is shown. The room list is set to GONE in both branches, so a recycled
        // holder never keeps a list that was expanded for an earlier hotel.
        if(bean.getHotel_info().size() ==1){
            holder.tvHotelYD.setVisibility(View.VISIBLE);
            holder.rcyHotelDetial.setVisibility(View.GONE);
            holder.ivDown.setVisibility(View.GONE);
        }else {
            holder.rcyHotelDetial.setVisibility(View.GONE);
            holder.ivDown.setVisibility(View.VISIBLE);
            holder.tvHotelYD.setVisibility(View.GONE);
        }

        holder.layDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list's current visibility is the only toggle state. Visible collapses it and
                // shows the down image, and hidden expands it and shows the top image.
                if (holder.rcyHotelDetial.getVisibility() == View.VISIBLE) {
                    holder.rcyHotelDetial.setVisibility(View.GONE);
                    holder.ivDown.setImageResource(R.drawable.down);
                } else {
                    holder.rcyHotelDetial.setVisibility(View.VISIBLE);
                    holder.ivDown.setImageResource(R.drawable.top);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUrl)
        ImageView imgUrl;
        @BindView(R.id.ivDown)
        ImageView ivDown;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtType)
        TextView txtType;
        @BindView(R.id.txtDiscount)
        TextView txtDiscount;
        @BindView(R.id.txtMoney)
        TextView txtMoney;
        @BindView(R.id.tvHotelYD)
        TextView tvHotelYD;
        @BindView(R.id.layDown)
        LinearLayout layDown;
        @BindView(R.id.rcyHotelDetial)
        RecyclerView rcyHotelDetial;
        @BindView(R.id.layClick)
        LinearLayout layClick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder gets its own vertical LinearLayoutManager, because one layout manager
            // cannot serve two RecyclerViews. It is set once per holder rather than on every bind.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rcyHotelDetial.setLayoutManager(manager);
        }
    }

    /**
     * Builds and shows a new dialog on each call for one room of one hotel, anchored to the bottom
     * of the window. Any further window styling is left to DialogUtils.setDialog.
     */
    public void hotelInfoDialog(HotelBean.HotelListBean bean, HotelBean.HotelListBean.HotelInfoBean infoBean) {
        Dialog dialog = new Dialog(mContext, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.hotel_info_dialog);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);

        // These lookups cast views found by id in hotel_info_dialog, so that layout must hold each
        // id with the matching view type.
        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        Banner banner = (Banner) dialog.findViewById(R.id.xbanner);
        TextView txtNum= (TextView) dialog.findViewById(R.id.txtNum);
        TextView txtCX= (TextView) dialog.findViewById(R.id.txtCX);
        TextView txtMJ= (TextView) dialog.findViewById(R.id.txtMJ);
        TextView txtNumber= (TextView) dialog.findViewById(R.id.txtNumber);
        TextView txtWL= (TextView) dialog.findViewById(R.id.txtwl);
        TextView txtMoney= (TextView) dialog.findViewById(R.id.txtMoney);
        TextView txtPlay= (TextView) dialog.findViewById(R.id.txtPlay);
        RecyclerView rcyHotelText= (RecyclerView) dialog.findViewById(R.id.rcyHotelText);

        txtClose.setText(bean.getHotel_title());  //酒店名称
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The room's label_text entries are laid out in a two-column grid.
        GridLayoutManager manager=new GridLayoutManager(mContext,2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rcyHotelText.setLayoutManager(manager);
        HotelTextAdapter adapter=new HotelTextAdapter(mContext,infoBean.getLabel_text());
        rcyHotelText.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Adds one banner image per goods_img entry of the hotel, each paired with an empty title,
        // so the titles list stays the same length as the images list.
        for (int i = 0; i < bean.getGoods_img().size(); i++) {
            images.add(bean.getGoods_img().get(i).getHotel_img());
            titles.add("");
        }
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new MyLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);
        // The banner advances on its own every 3000 ms.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.RIGHT)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                })
                .start();
        txtMoney.setText(infoBean.getHotel_price());
        // The bed value is shown with an "m²" suffix and hotel_num with a 人 suffix, concatenated
        // exactly as the fields arrive.
        txtMJ.setText(infoBean.getBed_num()+"m²");
        txtNumber.setText(infoBean.getHotel_num()+"人");
        // Tapping the title text closes the dialog.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                }
        });

        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room arrives as bean2 and the hotel as bean. The date and night extras are
                // the texts of HotelFragment's static views at the moment of the tap.
                // HotelDetialAdapter sends the same extras from its own button.
                mContext.startActivity(new Intent(mContext, HotelInfoActivity.class)
                        .putExtra("bean",bean)
                        .putExtra("startTime", HotelFragment.txtCheckinData.getText().toString())
                        .putExtra("endTime", HotelFragment.txtCheckoutData.getText().toString())
                        .putExtra("timeNum",HotelFragment.txtOvernightData.getText().toString())
                        .putExtra("bean2",infoBean)
                );
               // The dialog is dismissed after the activity starts, so it does not remain open
               // when the user comes back.
               dialog.dismiss();
            }
        });

        dialog.show();
    }
}
