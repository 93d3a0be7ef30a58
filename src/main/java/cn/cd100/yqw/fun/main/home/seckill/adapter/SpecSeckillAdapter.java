/*
 * Shows one row per spec attribute of a seckill item: the attribute name plus its options as
 * single-select labels. Tapping a label records that option on the attribute bean. It then joins
 * the chosen option names of all attributes into a key and looks that key up in the spec info
 * list. On a match it writes the seckill price into the supplied price view and into the static
 * price and spec name on Constants. The spec info list is empty until setListSpecInfo is called,
 * so taps before then find no price.
 */
package cn.cd100.yqw.fun.main.home.seckill.adapter;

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
import cn.cd100.yqw.fun.main.home.seckill.bean.SeckillDetialBean;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.SpecAdapter1;
import cn.cd100.yqw.fun.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class SpecSeckillAdapter extends RecyclerView.Adapter<SpecSeckillAdapter.ViewHolder> {
    private Context mContext;
    /**
     * One entry per attribute, and the row position indexes into it; each bean also holds the
     * option the user last picked for it.
     */
    private List<SeckillDetialBean.SeckillDetailBean.AttrListBean> list = new ArrayList<>();
    private List<String> listStr = new ArrayList<>();
    private SpecAdapter1 adapter;
    private List<SeckillDetialBean.SeckillDetailBean.SpecInfoBean> listSpecInfo = new ArrayList<>();
    /**
     * A view owned by the caller, updated whenever a complete spec combination matches.
     */
    private TextView tvPrice;


    public SpecSeckillAdapter(Context context, List<SeckillDetialBean.SeckillDetailBean.AttrListBean> list,
                              TextView tvPrice) {
        this.list = list;
        this.mContext = context;
        this.tvPrice = tvPrice;
    }


    public void setListSpecInfo(List<SeckillDetialBean.SeckillDetailBean.SpecInfoBean> listSpecInfo) {
        this.listSpecInfo = listSpecInfo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.spec_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list != null) {
            final SeckillDetialBean.SeckillDetailBean.AttrListBean bean = list.get(position);
            holder.tvSepecName.setText(bean.getAttr_name());

            // listStr is one field shared by every row, so it is emptied before it is refilled
            // with this row's option names.
            listStr.clear();
            for (int j = 0; j < bean.getCompose_info().size(); j++) {
                listStr.add(bean.getCompose_info().get(j).getName());
            }
            holder.labels.setLabels(listStr);
            holder.labels.setSelectType(LabelsView.SelectType.SINGLE);
            holder.labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {

                    // Here position is the label index within this row, not the row position. The
                    // choice is stored on the bean so taps in other rows see it when they build
                    // the key.
                    bean.setName(bean.getCompose_info().get(position).getName());
                    bean.setId(bean.getCompose_info().get(position).getCompose_id());
                    // The key is built from every attribute that has a chosen name, each followed
                    // by ";". For example, picking "Red" and then "L" gives "Red;L;". Attributes
                    // with no pick yet are left out, so a partial key rarely matches.
                    String specs = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtils.isEmpty(list.get(i).getName())) {
                            specs += list.get(i).getName() + ";";
                        }
                    }

                    // The first spec whose specs_name equals the key exactly wins. If none
                    // matches, the price view and Constants keep their old values.
                    for (int i = 0; i < listSpecInfo.size(); i++) {
                        if (specs.equals(listSpecInfo.get(i).getSpecs_name())) {
                            tvPrice.setText("￥" + listSpecInfo.get(i).getSeckill_price());
                            Constants.price = listSpecInfo.get(i).getSeckill_price();
                            Constants.specName = listSpecInfo.get(i).getSpecs_name();
                            break;
                        }
                    }

                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // A null list yields no rows, which matches the null guard in onBindViewHolder.
        if (list != null) {
            return list.size();
        }
        return 0;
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
