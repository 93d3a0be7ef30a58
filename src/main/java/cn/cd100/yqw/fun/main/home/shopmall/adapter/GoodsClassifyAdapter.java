/*
 * Lists the mall's goods categories by name. The row whose NavListBean has check set is drawn in
 * bgGradient2 on white; every other row is black on light grey. The adapter only reads check, so
 * whoever changes it must notify the adapter to repaint.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsClassListBean;

import java.util.List;

/**
 * 商城分类左侧分类列表,选中项高亮
 */
public class GoodsClassifyAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsClassListBean.NavListBean> list;

    public GoodsClassifyAdapter(Context mContext, List<GoodsClassListBean.NavListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_classify_item, parent, false);
        }
        // Looked up on every call with no holder, since the row has only this one view to find.
        TextView tvName = convertView.findViewById(R.id.tvName);
        GoodsClassListBean.NavListBean bean = list.get(position);
        tvName.setText(bean.getName());
        // Each branch sets both text and background colours, because a reused row may still carry
        // the other state's colours.
        if (bean.isCheck()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.bgGradient2));
            tvName.setBackgroundColor(Color.WHITE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            tvName.setBackgroundColor(Color.parseColor("#F1F1F1"));
        }
        return convertView;
    }
}
