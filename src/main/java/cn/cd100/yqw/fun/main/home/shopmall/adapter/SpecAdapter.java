/*
 * Lists a product's spec attributes, one row per AttrListBean, showing its name and a
 * single-choice LabelsView of its values. Each bind selects the first value and records that
 * value's name and id on the bean, and a tap records the tapped value instead. Once every
 * attribute has an id, the chosen names are joined with ";". If the joined string matches a
 * SpecInfoBean passed to setSpecInfo, its stock is checked against cnt, and its price and spec
 * name go to the shared Constants fields, with the price shown in t2.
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
import cn.cd100.yqw.fun.main.home.shopmall.bean.Specbean;
import cn.cd100.yqw.fun.widget.LabelsView;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格的adapter
 */

public class SpecAdapter extends RecyclerView.Adapter<SpecAdapter.ViewHolder> {

    private Context mContext;
    private List<Specbean.AttrListBean> list = new ArrayList<>();
    /**
     * Requested quantity; a matching spec whose stock is lower than this is refused.
     */
    private int cnt;
    private List<Specbean.SpecInfoBean> listSpecInfo = new ArrayList<>();
    /**
     * Scratch list for label texts, reused by every bind and cleared at its start.
     */
    private List<String> listStr = new ArrayList<>();
    private TextView t1;
    private TextView t2;

    /**
     * Supplies the spec table searched on each tap, the quantity checked against stock, and t2,
     * where a matched spec's price is shown.
     */
    public void setSpecInfo(List<Specbean.SpecInfoBean> listSpecInfo, int cnt, TextView t1,TextView t2) {
        this.listSpecInfo = listSpecInfo;
        this.cnt = cnt;
        this.t1 = t1;
        this.t2 = t2;
    }

    public SpecAdapter(Context mContext, List<Specbean.AttrListBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.spec_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list == null) {
            return;
        }
        final Specbean.AttrListBean bean = list.get(position);
        holder.tvSepecName.setText(bean.getAttr_name());

        listStr.clear();
        for (int i = 0; i < bean.getCompose_info().size(); i++) {
            listStr.add(bean.getCompose_info().get(i).getName());
        }
        holder.labels.setLabels(listStr);
        holder.labels.setSelectType(LabelsView.SelectType.SINGLE);
        holder.labels.setSelects(0);
        // 默认选中第一个规格值
        bean.setName(bean.getCompose_info().get(0).getName());
        bean.setId(bean.getCompose_info().get(0).getCompose_id());
        holder.labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // This position is the tapped label's index within the row, which shadows the row
                // position.
                bean.setName(bean.getCompose_info().get(position).getName());
                bean.setId(bean.getCompose_info().get(position).getCompose_id());

                // Example: attributes chosen as "Red" and "L" build "Red;L;". Empty names are
                // skipped, and an attribute whose id is null ends the handler before any shared
                // state changes.
                String name = "";
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).getName())) {
                        name += list.get(i).getName() + ";";
                    }
                    if (list.get(i).getId() == null) {
                        return;
                    }
                }
                // Saved so a stock refusal can roll Constants.specName back.
                final String prevSpecName = Constants.specName;
                if (name.contains(";")) {
                    Constants.specName = name.substring(0, name.length() - 1);
                }
                for (int i = 0; i < listSpecInfo.size(); i++) {
                    // The comparison uses name with its trailing ";" (for example "Red;L;"), not
                    // the trimmed value just stored in Constants.specName.
                    if (name.equals(listSpecInfo.get(i).getSpecs_name())) {
                        // On refusal the bean keeps the tapped name and id; only
                        // Constants.specName is restored.
                        if (cnt > listSpecInfo.get(i).getStock()) {
                            ToastUtils.showToast("库存不足");
                            Constants.specName = prevSpecName;
                            return;
                        }
                        Constants.price = listSpecInfo.get(i).getSale_price();
                        Constants.specName = listSpecInfo.get(i).getSpecs_name();
                        t2.setText(Constants.price);
                        // Only the first matching spec entry is applied.
                        break;
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSepecName)
        TextView tvSepecName;
        @BindView(R.id.labels)
        LabelsView labels;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
