/*
 * Lists a seckill product's attributes, one row per attribute, each with a single-select label
 * group of that attribute's option names. Tapping an option updates a shared price label. A tap
 * stores the chosen option's name and id on the attribute's bean, then joins every chosen name in
 * the attribute list into a semicolon-terminated key. The key, without its last semicolon, goes to
 * Constants.specName. The full key is matched against the spec entries given through
 * setListSpecInfo, and the matching entry's seckill price is shown in the text view passed to the
 * constructor.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.fun.main.home.shopmall.bean.SeckillSpecBean;
import cn.cd100.yqw.fun.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class SpecSeckillShopCarAdapter extends RecyclerView.Adapter<SpecSeckillShopCarAdapter.ViewHolder> {
    private List<SeckillSpecBean.AttrListBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Spec combinations searched on each tap. The list stays empty, so no price is ever shown,
     * until setListSpecInfo replaces it.
     */
    private List<SeckillSpecBean.SpecInfoBean> listSpecInfo = new ArrayList<>();
    private SpecAdapter1 adapter;
    private TextView tv;

    public void setListSpecInfo(List<SeckillSpecBean.SpecInfoBean> listSpecInfo) {
        this.listSpecInfo = listSpecInfo;
    }


    public SpecSeckillShopCarAdapter(Context context, List<SeckillSpecBean.AttrListBean> list1, TextView tv1) {
        this.list = list1;
        mContext = context;
        tv = tv1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.spec_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Scratch list shared by every bind and cleared before each refill.
     */
    private List<String> listStr = new ArrayList<>();

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list != null) {
            SeckillSpecBean.AttrListBean bean = list.get(position);

            holder.tvSepecName.setText(bean.getAttr_name());
            listStr.clear();
            for (int i = 0; i < bean.getCompose_info().size(); i++) {
                listStr.add(bean.getCompose_info().get(i).getName());
            }
            holder.labels.setLabels(listStr);
            holder.labels.setSelectType(LabelsView.SelectType.SINGLE);
            holder.labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    // Here position is the tapped label's index in compose_info, not the row
                    // index. The choice is kept on the bean itself, so taps in any row can read
                    // every row's current selection.
                    bean.setName(bean.getCompose_info().get(position).getName());
                    bean.setId(bean.getCompose_info().get(position).getCompose_id());
                    // Example: Red chosen in one row, L in another, nothing in a third. This gives
                    // spec "Red;L;" and specName "Red;L". The lookup then needs a specs_name of
                    // exactly "Red;L;".
                    String spec = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtils.isEmpty(list.get(i).getName())) {
                            spec = spec + list.get(i).getName() + ";";
                        }

                    }
                    if (spec.contains(";")) {
                        Constants.specName = spec.substring(0, spec.length() - 1);
                    }
                    // The first matching entry wins. With no match, the price label keeps its
                    // earlier text.
                    for (int i = 0; i < listSpecInfo.size(); i++) {
                        if (spec.equals(listSpecInfo.get(i).getSpecs_name())) {
                            tv.setText("￥" + listSpecInfo.get(i).getSeckill_price());
                            break;
                        }
                    }

                }
            });

        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSepecName)
        TextView tvSepecName;
        @BindView(R.id.labels)
        LabelsView labels;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
