/*
 * Shows a regular product's attributes as rows, each pairing the attribute name with a
 * single-select group of its option names. A tap on an option drives a price label. The tap writes
 * the option's name and compose id onto that attribute's bean, then walks the whole attribute list
 * and joins each chosen name followed by a semicolon. The joined key without its final semicolon
 * is published in Constants.specName. The key with that semicolon is compared to each spec entry
 * set through setListSpecInfo; on a match, the entry's sale price is written to the constructor's
 * text view.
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

import java.util.ArrayList;
import java.util.List;

public class SpecShopCarAdapter extends RecyclerView.Adapter<SpecShopCarAdapter.ViewHolder> {
    private List<Specbean.AttrListBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Searched on each tap. Until setListSpecInfo supplies entries, no match can occur and the
     * price label is never changed.
     */
    private List<Specbean.SpecInfoBean> listSpecInfo = new ArrayList<>();
    private SpecAdapter1 adapter;
    private TextView tv;

    public void setListSpecInfo(List<Specbean.SpecInfoBean> listSpecInfo) {
        this.listSpecInfo = listSpecInfo;
    }


    public SpecShopCarAdapter(Context context, List<Specbean.AttrListBean> list1, TextView tv1) {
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
     * One list reused across all binds; it is cleared first so a row starts from its own options
     * only.
     */
    private List<String> listStr = new ArrayList<>();

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list != null) {
            Specbean.AttrListBean bean = list.get(position);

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
                    // position shadows the row index and is the label's index within compose_info.
                    // Storing the pick on the bean is what lets later taps see choices made in
                    // other rows.
                    bean.setName(bean.getCompose_info().get(position).getName());
                    bean.setId(bean.getCompose_info().get(position).getCompose_id());
                    // Rows whose bean has no name yet are skipped. Example: picks Blue and M give
                    // "Blue;M;", specName "Blue;M", and a price only if some specs_name equals
                    // "Blue;M;".
                    String spec = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtils.isEmpty(list.get(i).getName())) {
                            spec = spec + list.get(i).getName() + ";";
                        }

                    }
                    if (spec.contains(";")) {
                        Constants.specName = spec.substring(0, spec.length() - 1);
                    }
                    // Stops at the first equal specs_name. If none is equal, the label is left
                    // unchanged.
                    for (int i = 0; i < listSpecInfo.size(); i++) {
                        if (spec.equals(listSpecInfo.get(i).getSpecs_name())) {
                            tv.setText("￥" + listSpecInfo.get(i).getSale_price());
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
