/*
 * Lists the attribute groups of a product from FoodsListBeans, one spec_item row per group, with
 * the options as single-select labels. A label click records that option's name and id on its
 * group bean. It then rebuilds the joined selection across all groups, stores it without the
 * trailing ";" in Constants.specName and searches listSpecInfo for the spec whose specs_name
 * equals the joined string. When the quantity from setSpecInfo does not exceed that spec's stock,
 * its sale price goes into Constants.price and the single price view t1. Otherwise "库存不足" is
 * toasted.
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
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsListBeans;
import cn.cd100.yqw.fun.widget.LabelsView;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格选择
 */

public class FoodSpecAdapter extends RecyclerView.Adapter<FoodSpecAdapter.ViewHolder> {

    private Context mContext;
    private List<FoodsListBeans.FoodListBean.AttrListBean> list = new ArrayList<>();
    /**
     * Reused for every bind: it is cleared and refilled with the current group's option names
     * before setLabels.
     */
    private List<String> listStr = new ArrayList<>();
    private TextView t1;
    private int cnt;

    private List<FoodsListBeans.FoodListBean.SpecInfoBean> listSpecInfo = new ArrayList<>();

    public FoodSpecAdapter(Context mContext, List<FoodsListBeans.FoodListBean.AttrListBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * Must be called before a label click can reach a matching spec, since t1 is used there.
     */
    public void setSpecInfo(List<FoodsListBeans.FoodListBean.SpecInfoBean> listSpecInfo, int cnt, TextView t1) {
        this.listSpecInfo = listSpecInfo;
        this.cnt = cnt;
        this.t1 = t1;
    }

    @Override
    public FoodSpecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.spec_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list != null) {
            final FoodsListBeans.FoodListBean.AttrListBean bean = list.get(position);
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
                    // This position is the label index inside the clicked group, which also
                    // indexes compose_info.
                    bean.setName(bean.getCompose_info().get(position).getName());
                    bean.setId(bean.getCompose_info().get(position).getCompose_id());
                    String ids = "";
                    String values = "";
                    // If any group still has a null id, the click ends here with no name stored
                    // and no price change. In particular, a first click in one group stops here
                    // while other groups are unchosen and their ids are still null.
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtils.isEmpty(list.get(i).getName())) {
                            values = values + list.get(i).getName() + ";";
                        }
                        if (list.get(i).getId() == null) {
                            return;
                        }
                        ids = ids + list.get(i).getId() + "_";
                    }
                    //先拼接所选规格，再与后台规格列表逐个比对，然后判断库存、拿规格价格
                    if (values.contains(";")) {
                        // Stored without the trailing ";", for example "A;B;" becomes "A;B". The
                        // match below compares the full string, separator included.
                        Constants.specName = values.substring(0, values.length() - 1);
                    }
                    for (int i = 0; i < listSpecInfo.size(); i++) {
                        if (values.equals(listSpecInfo.get(i).getSpecs_name())) {//找到你选择的规格
                            // The quantity may equal the stock. Only a larger quantity triggers
                            // the toast, and the price is then left as before.
                            if (cnt <= listSpecInfo.get(i).getStock()) {//选择的数量是否大于库存
                                Constants.price = listSpecInfo.get(i).getSale_price();
                                t1.setText(listSpecInfo.get(i).getSale_price());
                            } else {
                                ToastUtils.showToast("库存不足");
                                return;
                            }
                            // Stops at the first matching spec, so later duplicates of the same
                            // name are ignored.
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor yields an empty list, and onBindViewHolder is then
        // never asked to bind.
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


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
