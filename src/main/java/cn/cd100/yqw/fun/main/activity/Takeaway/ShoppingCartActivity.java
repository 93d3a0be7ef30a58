/*
 * Shows the user's takeaway cart as a list whose rows can be checked one at a time or all at once,
 * and keeps the grand total and packing fee in step with the checked rows. qryShopCar fills
 * listShopCar, which the adapter renders directly, so every change to a row's check flag is
 * followed by notifyDataSetChanged. Each row's flag lives on its CartListBean, and isCheckAll
 * mirrors whether all rows are checked: setData clears the flags and totals, and setCheck redraws
 * the select-all icon from isCheckAll. Checked rows are either sent to SubmitOrdersActivity or
 * their cart ids are sent in one delete request, and any Integer posted on EventBus reloads the
 * cart.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.DisstanceBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsShopCarBean;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.NumUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class ShoppingCartActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.txtModify)
    TextView txtModify;
    @BindView(R.id.rcyView)
    RecyclerView rcyView;
    @BindView(R.id.txtHJMoney)
    TextView txtHJMoney;
    @BindView(R.id.txtPlay)
    TextView txtPlay;
    @BindView(R.id.laySubmit)
    LinearLayout laySubmit;
    @BindView(R.id.tvFoodDeled)
    TextView tvFoodDeled;
    @BindView(R.id.layFoodDelde)
    LinearLayout layFoodDelde;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.lay_empty)
    RelativeLayout layEmpty;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.layCheckAll)
    LinearLayout layCheckAll;
    @BindView(R.id.layFoodsShopCar)
    LinearLayout layFoodsShopCar;
    @BindView(R.id.tvPackFee)
    TextView tvPackFee;
    @BindView(R.id.tvExpressFee)
    TextView tvExpressFee;

    private ShoppingCartAdapter adapter;
    /**
     * Backing list shared with the adapter; it is only changed in place (clear, addAll, setCheck),
     * so the adapter keeps seeing the same list object.
     */
    private List<FoodsShopCarBean.CartListBean> listShopCar = new ArrayList<>();
    /**
     * True while the delete bar is showing instead of the submit bar; txtModify flips it.
     */
    private boolean isEdit;
    /**
     * Address info read in init; its send_cost string is parsed as a double and added to every
     * computed total, so it must hold a number.
     */
    private DisstanceBean disstanceBean;
    /**
     * Rows handed to SubmitOrdersActivity; it is cleared and refilled on each checkout, so it only
     * holds the latest selection.
     */
    List<FoodsShopCarBean.CartListBean> listSubmit = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_shopping_cart;
    }

    /**
     * Binds views, shows the delivery fee, attaches the adapter to listShopCar, starts the first
     * cart load and registers for EventBus, which onDestroy undoes.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("购物车");
        titleRightView.setVisibility(View.VISIBLE);
        disstanceBean=SharedPrefUtil.getAddrInfo();

        tvExpressFee.setText("配送费："+disstanceBean.getFood_address().getSend_cost());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        adapter = new ShoppingCartAdapter(R.layout.shop_cart_item, listShopCar);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);

        qryShopCar();

        EventBus.getDefault().register(this);
    }

    /**
     * Set by the select-all toggle and by a row checkbox that completes the selection; cleared by
     * unchecking any row, submit and delete.
     */
    private boolean isCheckAll = false;

    @OnClick({R.id.iv_back, R.id.titleRightView, R.id.txtModify, R.id.txtPlay, R.id.tvFoodDeled, R.id.layFoodsShopCar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Flips between submit mode and delete mode; isEdit records which bar is currently
            // visible.
            case R.id.txtModify:
                if (isEdit) {
                    laySubmit.setVisibility(View.VISIBLE);
                    layFoodDelde.setVisibility(View.GONE);
                    txtModify.setText("编辑");
                    isEdit = false;
                } else {
                    laySubmit.setVisibility(View.GONE);
                    layFoodDelde.setVisibility(View.VISIBLE);
                    txtModify.setText("完成");
                    isEdit = true;
                }
                break;
            case R.id.txtPlay:
                submit();
                break;
            case R.id.tvFoodDeled:
                deled();
                break;
            case R.id.layFoodsShopCar:
                // toggles select-all
                if (!isCheckAll) {
                    // Every row is checked first, so the summing loop below counts all of them.
                    for (int i = 0; i < listShopCar.size(); i++) {
                        listShopCar.get(i).setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                    double totalPrice = 0.00;
                    double packingTotal = 0.00;
                    // Example: rows 2 × 10.0 with packing 1.0 and 1 × 5.0 with packing 0.5 give
                    // totalPrice 25.0 and packingTotal 2.5.
                    for (int i = 0; i < listShopCar.size(); i++) {
                        if (listShopCar.get(i).getCheck()) {
                            FoodsShopCarBean.CartListBean cartListBean = listShopCar.get(i);
                            totalPrice += cartListBean.getBuy_num() * cartListBean.getSpec_info().getSale_price();
                            packingTotal += cartListBean.getPacking_price() * cartListBean.getBuy_num();
                        }
                    }
                    // The grand total adds the parsed delivery cost to goods and packing, so with
                    // a send_cost of "3" the example above shows 30.5, formatted by
                    // NumUtils.returnTwoNum.
                    txtHJMoney.setText("￥" + NumUtils.returnTwoNum(totalPrice + packingTotal+Double.parseDouble(disstanceBean.getFood_address().getSend_cost())));

                    tvPackFee.setText("包装费："+NumUtils.returnTwoNum(packingTotal));

                    isCheckAll = true;
                    setCheck();
                } else {
                    // Unchecks every row and zeroes both labels; the flag is reset afterwards so
                    // setCheck draws the unselected icon.
                    setData();
                    isCheckAll = false;
                    setCheck();
                }
                break;
        }
    }

    /**
     * Fetches the cart with the user's token. On success it replaces the rows in place and shows
     * either the list or the empty view, depending on whether any rows came back. A null bean
     * leaves the current list as it is, and errors only raise a toast.
     */
    private void qryShopCar() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_in-cart_list");
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<FoodsShopCarBean> baseSubscriber = new BaseSubscriber<FoodsShopCarBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(FoodsShopCarBean bean) {
                if (bean != null) {
                    listShopCar.clear();
                    listShopCar.addAll(bean.getCart_list());
                    adapter.notifyDataSetChanged();
                    if (listShopCar.size() > 0) {
                        layFoodsShopCar.setVisibility(View.VISIBLE);
                        layEmpty.setVisibility(View.GONE);
                    } else {
                        layFoodsShopCar.setVisibility(View.GONE);
                        layEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ShoppingCartActivity.this.hideLoadView();
            }
        };
        Observable<FoodsShopCarBean> observable = HttpRetrofit.getInstance().getServiceApi()
                .getFoodsShopCarList(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<FoodsShopCarBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, baseSubscriber);
    }

    /**
     * Collects the checked rows and refuses with a toast when there are none. It then clears the
     * on-screen selection before opening the order screen with those rows and their packing total.
     */
    private void submit() {
        listSubmit.clear();
        for (int i = 0; i < listShopCar.size(); i++) {
            if (listShopCar.get(i).getCheck()) {
                listSubmit.add(listShopCar.get(i));
            }
        }
        if (listSubmit.size() == 0) {
            ToastUtils.showToast("请先选择您要的提交数据");
            return;
        }
        setData();
        isCheckAll = false;
        setCheck();
        double packingPrice=0.00;
        // Packing is summed over the submitted rows only; the flags have already been cleared,
        // so listSubmit is used rather than the check state.
        for (int i = 0; i < listSubmit.size(); i++) {
            // Example: 2 rows of packing 1.0 plus 3 rows of packing 0.5 give packingPrice 3.5.
            packingPrice+=listSubmit.get(i).getBuy_num()*listSubmit.get(i).getPacking_price();
        }
        // listSubmit is an ArrayList, so the cast to Serializable holds; each CartListBean must
        // also be serializable for the extra to be written.
        startActivity(new Intent(this, SubmitOrdersActivity.class).putExtra("list", (Serializable) listSubmit)
                .putExtra("packingPrice",packingPrice));
    }

    /**
     * Builds one comma-separated id string from the checked rows and sends a single delete request
     * for all of them.
     */
    private void deled() {
        String info = "";
        for (int i = 0; i < listShopCar.size(); i++) {
            if (listShopCar.get(i).getCheck()) {
                info += listShopCar.get(i).getCart_id() + ",";
            }
        }
        // The string stays empty only when no row is checked.
        if (TextUtils.isEmpty(info)) {
            ToastUtils.showToast("请先选择您要的删除数据");
            return;
        }
        Map<Object, Object> map = new HashMap<>();
        // Drops the trailing comma, so ids 12 and 15 build "12,15," and are sent as "12,15".
        map.put("cart_id", info.substring(0, info.length() - 1));
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("c", "user/food_in-del_cart");
        BaseSubscriber<Object> baseSubscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                // After the server confirms, the refresh constant is posted to other subscribers,
                // the cart is reloaded, and the selection and totals are reset.
                ToastUtils.showToast("删除成功");
                EventBus.getDefault().post(Constants.ISREFRESHORDER);
                qryShopCar();
                setData();
                isCheckAll = false;
                setCheck();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ShoppingCartActivity.this.hideLoadView();
            }
        };
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, baseSubscriber);
    }

    /**
     * Only redraws the select-all icon from isCheckAll; callers must set the flag before calling
     * it.
     */
    private void setCheck() {
        if (isCheckAll) {
            ivCheck.setImageResource(R.drawable.wm_gwc_a_selected);
        } else {
            ivCheck.setImageResource(R.drawable.wm_gwc_a_normal);
        }
    }

    /**
     * Unchecks every row and shows zero totals; it leaves isCheckAll alone, so callers reset that
     * flag and call setCheck themselves.
     */
    private void setData() {
        for (int i = 0; i < listShopCar.size(); i++) {
            listShopCar.get(i).setCheck(false);
        }
        ShoppingCartActivity.this.txtHJMoney.setText( "￥ 0");
        tvPackFee.setText( "包装费："+"0");
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds one CartListBean per row from listShopCar, recomputes the totals on every checkbox
     * change and offers a single-row checkout.
     */
    private class ShoppingCartAdapter extends BaseQuickAdapter<FoodsShopCarBean.CartListBean, BaseViewHolder> {

        public ShoppingCartAdapter(int layoutResId, @Nullable List<FoodsShopCarBean.CartListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FoodsShopCarBean.CartListBean item) {
            CheckBox checkBox = helper.itemView.findViewById(R.id.check_selectList);
            ImageView ivGoods = helper.itemView.findViewById(R.id.imgUrl);
            TextView tvTypeName = helper.itemView.findViewById(R.id.txtTypeName);
            TextView tvSpecName = helper.itemView.findViewById(R.id.tvSpecName);
            TextView tvNum = helper.itemView.findViewById(R.id.txtNum);
            TextView tvMarketMoney = helper.itemView.findViewById(R.id.txtYJMoney);
            TextView tvSaleMoney = helper.itemView.findViewById(R.id.txtMoney);
            TextView tvPackMoney = helper.itemView.findViewById(R.id.txtBZmoney);
            TextView tvPsMoney = helper.itemView.findViewById(R.id.txtPsMoney);
            TextView tvJS = helper.itemView.findViewById(R.id.tvJS);
            TextView tvJSMoney = helper.itemView.findViewById(R.id.txtJSmoney);
            LinearLayout layJS = helper.itemView.findViewById(R.id.layJS);
            tvSpecName.setText(item.getSpec_info().getSpecs_name());
            tvTypeName.setText(item.getFoods_title());
            tvNum.setText("x" + item.getBuy_num());
            tvSaleMoney.setText("￥" + item.getSpec_info().getSale_price());
            tvMarketMoney.setText("￥" + item.getSpec_info().getMarket_price());
            // The row subtotal is buy_num times sale price, so 3 × 4.5 shows ￥13.5.
            tvJSMoney.setText("￥" + item.getBuy_num() * item.getSpec_info().getSale_price());
            // The box is restored from the bean's flag, so recycled views show the right state.
            checkBox.setChecked(item.getCheck());
            GlideUtils.load(item.getFoods_cover(), ivGoods);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking any row turns select-all off at once.
                    if (!isChecked) {
                        ivCheck.setImageResource(R.drawable.wm_gwc_a_normal);
                        isCheckAll = false;
                    }
                    // The row is looked up through the holder's current adapter position, not
                    // through the captured item.
                    listShopCar.get(helper.getAdapterPosition()).setCheck(isChecked);
                    double totalPrice = 0.00;
                    int pos = 0;
                    double packingTotal = 0.00;
                    // Recounts every checked row; pos counts them, so the all-checked case can be
                    // detected.
                    for (int i = 0; i < listShopCar.size(); i++) {
                        if (listShopCar.get(i).getCheck()) {
                            pos++;
                            FoodsShopCarBean.CartListBean cartListBean = listShopCar.get(i);
                            totalPrice += cartListBean.getBuy_num() * cartListBean.getSpec_info().getSale_price();
                            packingTotal += cartListBean.getPacking_price() * cartListBean.getBuy_num();
                        }
                    }
                    // With 3 rows, checking the last unchecked one makes pos 3 and turns
                    // select-all back on.
                    if (pos == listShopCar.size()) {
                        ivCheck.setImageResource(R.drawable.wm_gwc_a_selected);
                        isCheckAll = true;
                    }
                    txtHJMoney.setText("￥" + NumUtils.returnTwoNum(totalPrice + packingTotal+Double.parseDouble(disstanceBean.getFood_address().getSend_cost())));
                    tvPackFee.setText("包装费："+NumUtils.returnTwoNum(packingTotal));
                }
            });

            // Checks out this row alone: listSubmit is replaced by just this item, and no
            // packingPrice extra is sent.
            tvJS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listSubmit.clear();
                    listSubmit.add(item);
                    startActivity(new Intent(ShoppingCartActivity.this, SubmitOrdersActivity.class)
                            .putExtra("list", (Serializable) listSubmit));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the default bus drop its reference to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the thread that posted the event. Any Integer posted on the default bus reloads the
     * cart, and the value itself is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventBus(Integer num) {
        qryShopCar();
    }
}
