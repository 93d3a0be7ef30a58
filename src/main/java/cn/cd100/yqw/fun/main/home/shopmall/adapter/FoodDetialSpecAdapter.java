/*
 * Lists the attribute groups of a food detail item, one row per AttrListBean, each with its
 * options as single-select labels. A label click stores that option's name and id on the group's
 * bean. It then joins the chosen names of all groups, publishes the result as Constants.specName
 * and looks for a SpecInfoBean whose specs_name matches. If the quantity fits the stock, the sale
 * price goes to Constants.price and to both price views. Otherwise a stock warning is toasted.
 * setSpecInfo must supply the spec list, quantity and views before a click can find a match.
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
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsDetialBean;
import cn.cd100.yqw.fun.widget.LabelsView;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖详情规格选择
 */

public class FoodDetialSpecAdapter extends RecyclerView.Adapter<FoodDetialSpecAdapter.ViewHolder> {

    private Context mContext;
    private List<FoodsDetialBean.FoodInfoBean.AttrListBean> list = new ArrayList<>();
    /**
     * One scratch list shared by every row. It is cleared and refilled on each bind before being
     * handed to that row's labels.
     */
    private List<String> listStr = new ArrayList<>();
    private TextView t1;
    private TextView t2;
    /**
     * Quantity checked against a matching spec's stock. It is set only through setSpecInfo.
     */
    private int cnt;

    private List<FoodsDetialBean.FoodInfoBean.SpecInfoBean> listSpecInfo = new ArrayList<>();

    public FoodDetialSpecAdapter(Context mContext, List<FoodsDetialBean.FoodInfoBean.AttrListBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * Call this again whenever the quantity changes, because a click reads cnt as it is at that
     * moment.
     */
    public void setSpecInfo(List<FoodsDetialBean.FoodInfoBean.SpecInfoBean> listSpecInfo, int cnt, TextView t1, TextView t2) {
        this.listSpecInfo = listSpecInfo;
        this.cnt = cnt;
        this.t1 = t1;
        this.t2 = t2;
    }

    @Override
    public FoodDetialSpecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.spec_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list != null) {
            final FoodsDetialBean.FoodInfoBean.AttrListBean bean = list.get(position);
            holder.tvSepecName.setText(bean.getAttr_name());

            listStr.clear();
            for (int j = 0; j < bean.getCompose_info().size(); j++) {
                listStr.add(bean.getCompose_info().get(j).getName());
            }
            holder.labels.setLabels(listStr);
            holder.labels.setSelectType(LabelsView.SelectType.SINGLE);
            holder.labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    // Here position is the index of the clicked label within this group's
                    // compose_info, not the adapter position.
                    bean.setName(bean.getCompose_info().get(position).getName());
                    bean.setId(bean.getCompose_info().get(position).getCompose_id());
                    String ids = "";
                    String values = "";
                    // Groups with no chosen name add nothing, so values holds only the selected
                    // names in group order, each followed by ";". For example, choosing "A" in
                    // group one and "B" in group two gives "A;B;".
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtils.isEmpty(list.get(i).getName())) {
                            values = values + list.get(i).getName() + ";";
                        }
                        if (Integer.valueOf(list.get(i).getId()) == null) {
                            return;
                        }
                        ids = ids + list.get(i).getId() + "_";
                    }
                    //先拼接所选规格，再与后台规格列表逐个比对，然后判断库存、拿规格价格
                    if (values.contains(";")) {
                        // Only the stored name drops the trailing separator ("A;B;" becomes
                        // "A;B"). The comparison below still uses values with it.
                        Constants.specName = values.substring(0, values.length() - 1);
                    }
                    // The first spec whose name equals values wins. If none matches, the price and
                    // views stay unchanged and no message is shown.
                    for (int i = 0; i < listSpecInfo.size(); i++) {
                        if (values.equals(listSpecInfo.get(i).getSpecs_name())) {//找到你选择的规格
                            // Equal counts pass. For example, cnt 2 against stock 2 sets the
                            // price, while cnt 3 against stock 2 shows the toast.
                            if (cnt <= listSpecInfo.get(i).getStock()) {//选择的数量是否大于库存
                                Constants.price = listSpecInfo.get(i).getSale_price();
                                t1.setText(Constants.price);
                                t2.setText(Constants.price);
                            } else {
                                ToastUtils.showToast("库存不足");
                                return;
                            }
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The base adapter returns NO_ID here unless stable ids are provided elsewhere.
        return super.getItemId(position);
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
