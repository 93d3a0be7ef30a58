/*
 * Feeds an AdapterView with one row per GoodsListBean, showing its picture, name, sale price and
 * struck-through market price. Rows are inflated once and then reused. The ViewHolder stored in
 * the row's tag caches the four child views, so a reused row skips findViewById. Each getView call
 * rebinds all four views from the bean at that position.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsListBeans;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.List;

/**
 * 商城分类右侧商品列表
 */
public class GoodsAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsListBeans.GoodsListBean> list;

    public GoodsAdapter(Context mContext, List<GoodsListBeans.GoodsListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives;
        // getItem and getView still expect the list to hold that position.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_item, parent, false);
            holder = new ViewHolder();
            holder.ivGoods = convertView.findViewById(R.id.ivGoods);
            holder.tvGoodsName = convertView.findViewById(R.id.tvGoodsName);
            holder.tvSalePrice = convertView.findViewById(R.id.tvSalePrice);
            holder.tvMarketPrice = convertView.findViewById(R.id.tvMarketPrice);
            // Set only when the row is inflated, because the flag stays on the reused TextView's
            // paint. setFlags replaces all flags, so antialiasing is ORed in to keep it.
            holder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//删除线
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsListBeans.GoodsListBean bean = list.get(position);
        GlideUtils.load(bean.getGoods_img(), holder.ivGoods);
        holder.tvGoodsName.setText(bean.getGoods_name());
        // Prices are shown as the server's strings after a yuan sign, with no reformatting; for
        // example "12.50" becomes ￥12.50.
        holder.tvSalePrice.setText("￥" + bean.getSale_price());
        holder.tvMarketPrice.setText("￥" + bean.getMarket_price());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivGoods;
        TextView tvGoodsName;
        TextView tvSalePrice;
        TextView tvMarketPrice;
    }
}
