/*
 * Shows the user's shopping cart, where the user can change quantities, switch a row's
 * specification, select all, delete checked rows and send checked rows to the order screen.
 * qryShopCarList fills the shared `list`, refreshes the adapter and recomputes the total. The
 * adapter's item callback routes plus and minus taps to shopCarEdit and spec taps to a spec
 * lookup. That lookup opens a bottom dialog whose confirm button runs addData or addData2, which
 * turn the chosen attributes into a spec id and then call shopCarEdit. The fields price, imageUrl,
 * cnt and pos, set at the spec tap, and Constants.price, set in addData, carry state between these
 * steps.
 */
package cn.cd100.yqw.fun.main.home.shopmall.fragrament;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseFragment;
import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.home.shopmall.SumitOrder_Act;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.GoodsShopCarAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.SpecSeckillShopCarAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.SpecShopCarAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.SeckillSpecBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.Specbean;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.NumUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ShopCarFra extends BaseFragment {
    //是否全选
    public static boolean isCheckAll;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvTotalFee)
    TextView tvTotalFee;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.layCheckAll)
    LinearLayout layCheckAll;
    @BindView(R.id.rcyShopCar)
    RecyclerView rcyShopCar;
    @BindView(R.id.layShopCar)
    LinearLayout layShopCar;
    @BindView(R.id.layFee)
    LinearLayout layFee;
    @BindView(R.id.tvDeled)
    TextView tvDeled;
    @BindView(R.id.layDelde)
    LinearLayout layDelde;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    @BindView(R.id.layEmpty)
    RelativeLayout layEmpty;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    Unbinder unbinder;
    Unbinder unbinder1;
    private Activity act;
    /**
     * True while the delete bar (layDelde) is showing instead of the fee bar (layFee).
     */
    private boolean isEdit;//是否编辑
    //购物车列表数据
    private List<GoodsShopCarBean.GoodsCartBean> list = new ArrayList<>();
    //要提交的数据
    private List<GoodsShopCarBean.GoodsCartBean> listSubmit = new ArrayList<>();
    private GoodsShopCarAdapter adapter;
    /**
     * The spec dialog shown most recently. Each showDialog or showDialog2 call replaces it, and
     * addData/addData2 dismiss it after a match.
     */
    private Dialog bottomDialog;
    //规格
    private List<Specbean.AttrListBean> listSpec = new ArrayList<>();
    //规格详情
    private List<Specbean.SpecInfoBean> listSpecInfo = new ArrayList<>();
    //秒杀规格
    private List<SeckillSpecBean.AttrListBean> listSeckillSpec = new ArrayList<>();
    //秒杀规格详情
    private List<SeckillSpecBean.SpecInfoBean> listSeckillSpecInfo = new ArrayList<>();
    private SpecShopCarAdapter specAdapter;
    private SpecSeckillShopCarAdapter specSeckillAdapter;
    /**
     * price, imageUrl, cnt and pos are copied from the row whose spec button was tapped. The
     * dialog shows the price and image, and addData uses cnt as the quantity to keep and pos as
     * the row to edit.
     */
    private String price;
    private String imageUrl;
    private int cnt;
    private int pos;

    @Override
    public int getContentView() {
        return R.layout.fra_shopcar;
    }

    @Override
    public void init(View view) {
        // Paired with unbinder.unbind() in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        act = getActivity();
        titleText.setText("购物车");
        LinearLayoutManager manager = new LinearLayoutManager(act);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyShopCar.setLayoutManager(manager);
        // The adapter is given the total label here and the select-all icon just below, so both
        // must be bound before any rows exist.
        adapter = new GoodsShopCarAdapter(act, list, tvTotalFee);
        rcyShopCar.setAdapter(adapter);
        adapter.setIvCheck(ivCheck);
        adapter.notifyDataSetChanged();
        // onResume queries the cart again, so the list is also refreshed each time the fragment
        // returns to the foreground.
        qryShopCarList();
        event();
        adapter.setOnItemClick(new GoodsShopCarAdapter.onItemClick() {
            @Override
            public void setPosition(int position, int tag) {
                // The first argument is an action code (1 plus, 2 minus, 3 specification) and tag
                // is the row index. For example, plus on a row with buy_num 3 calls shopCarEdit(0,
                // 4, row). Spec id 0 tells shopCarEdit to keep the row's current spec.
                switch (position) {
                    case 1:  //加
                        int buyNum = list.get(tag).getBuy_num();
                        buyNum++;
                        shopCarEdit(0, buyNum, tag);

                        break;
                    case 2:  //减
                        int buyNum2 = list.get(tag).getBuy_num();
                        // The minus button never takes a quantity below 1. At 1 it only shows a
                        // toast and sends no request.
                        if (buyNum2 == 1) {
                            ToastUtils.showToast("不能再减了哦");
                        } else {
                            buyNum2--;
                            shopCarEdit(0, buyNum2, tag);
                        }
                        break;
                    case 3:  //规格
                        price = list.get(tag).getSale_price();
                        imageUrl = list.get(tag).getGoods_img();
                        cnt = list.get(tag).getBuy_num();
                        pos = tag;
                        // An is_seckill of 0 means an ordinary product, looked up by goods_id. Any
                        // other value uses the seckill lookup keyed by seckill_id.
                        if (list.get(tag).getIs_seckill() == 0) {
                            checkSpec(list.get(tag).getGoods_id());
                        } else {
                            checkSeckiillSpec(list.get(tag).getSeckill_id());
                        }
                        break;
                }
            }
        });
    }

    //总价格
    private void setTotal() {
        // Sums buy_num × sale_price over checked rows only. For example, 2 × "12.50" plus 1 × "3"
        // gives 28.0, which NumUtils formats. sale_price must parse as a double, or
        // Double.parseDouble throws.
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck) {
                int num = list.get(i).getBuy_num();
                double price = Double.parseDouble(list.get(i).getSale_price());
                total += num * price;
            }
        }
        tvTotalFee.setText("￥" + NumUtils.returnTwoNum(total));
    }

    @Override
    protected void loadData() {

    }

    private void event() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        qryShopCarList();
    }

    /**
     * 购物车列表
     */
    private void qryShopCarList() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-cart_list");
        map.put("token", SharedPrefUtil.getToken(act));
        BaseSubscriber subscriber = new BaseSubscriber<GoodsShopCarBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(GoodsShopCarBean bean) {
                // A null bean leaves the list and all views unchanged.
                if (bean != null) {
                    list.clear();
                    list.addAll(bean.getGoods_cart());
                    adapter.notifyDataSetChanged();
                    // Switches between the cart layout and the empty layout based on the reloaded
                    // row count.
                    if (list.size() > 0) {
                        layShopCar.setVisibility(View.VISIBLE);
                        layEmpty.setVisibility(View.GONE);
                    } else {
                        layShopCar.setVisibility(View.GONE);
                        layEmpty.setVisibility(View.VISIBLE);
                    }
                    // The total is rebuilt from the rows' own check flags. Select-all is then
                    // forced off, whatever those flags are.
                    setTotal();
                    isCheckAll = false;
                    setCheck();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getGoodsShopCarList(RequestUtils.returnBody(map)).
                map(new HttpRetrofit.HttpResultFunc<GoodsShopCarBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    @OnClick({R.id.iv_back, R.id.tvEdit, R.id.layCheckAll, R.id.tvPay, R.id.tvDeled})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                act.finish();
                break;
            case R.id.tvEdit:
                // Toggles between edit mode (delete bar, label "完成") and normal mode (fee bar,
                // label "编辑").
                if (isEdit) {
                    layFee.setVisibility(View.VISIBLE);
                    layDelde.setVisibility(View.GONE);
                    tvEdit.setText("编辑");
                    isEdit = false;
                } else {
                    layFee.setVisibility(View.GONE);
                    layDelde.setVisibility(View.VISIBLE);
                    tvEdit.setText("完成");
                    isEdit = true;
                }
                break;
            case R.id.layCheckAll:
                // Selecting all marks every row checked, then computes the total the same way
                // setTotal does. The else branch unchecks every row and writes a fixed "￥ 0"
                // instead of a formatted total.
                if (!isCheckAll) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                    double total = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck) {
                            int num = list.get(i).getBuy_num();
                            double price = Double.parseDouble(list.get(i).getSale_price());
                            total += num * price;
                        }
                    }
                    tvTotalFee.setText("￥" + NumUtils.returnTwoNum(total));
                    isCheckAll = true;
                    setCheck();
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    tvTotalFee.setText("￥ 0");
                    adapter.notifyDataSetChanged();
                    isCheckAll = false;
                    setCheck();
                }
                break;
            case R.id.tvPay:
                submit();
                break;
            case R.id.tvDeled:
                deled();
                break;
        }
    }

    //购物车提交
    private void submit() {
        // Collects the checked rows. A fresh ArrayList copy goes into the Intent as a Serializable
        // extra with type 1, because listSubmit is cleared right after. Without that clear, a
        // second tap would add the same rows twice.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCheck()) {
                listSubmit.add(list.get(i));
            }
        }
        if (listSubmit.size() == 0) {
            ToastUtils.showToast("请先选择您要的提交数据");
            return;
        }
        startActivity(new Intent(act, SumitOrder_Act.class).putExtra("list", (Serializable) new ArrayList<>(listSubmit)).putExtra("type", 1));
        listSubmit.clear();
    }

    //购物车编辑
    private void shopCarEdit(int spec_id, int num, int pos) {
        Map<Object, Object> map = new HashMap<>();
        // The row's own cart id, quantity, seckill flag and sku id are always sent. Only the spec
        // id can be replaced by the caller.
        map.put("cart_id", list.get(pos).getCard_id());
        map.put("buy_num", num);
        // A spec_id of 0 is the marker for "keep current spec", so the row's existing specs_id is
        // sent.
        if (spec_id == 0) {
            map.put("spec_id", list.get(pos).getSpecs_id());
        } else {
            map.put("spec_id", spec_id);
        }
        map.put("is_seckill", list.get(pos).getIs_seckill());
        map.put("goods_sku_id", list.get(pos).getGoods_sku_id());
        map.put("token", SharedPrefUtil.getToken(act));
        map.put("c", "user/goods_in-edit_cart");
        // These copies let the anonymous subscriber read the arguments when the response arrives.
        final int finalSpec_id = spec_id;
        final int finalNum = num;
        final int[] p = {pos};
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object obj) {
                // The local row is changed only after the server accepts the edit, and the cart is
                // not reloaded. The new quantity is always applied.
                list.get(p[0]).setBuy_num(finalNum);
                // On a spec change, the row also takes its spec id and Constants.specName and
                // Constants.price. addData/addData2 set Constants.price just before calling this
                // method.
                if (finalSpec_id != 0) {
                    list.get(p[0]).setSpecs_id(finalSpec_id);
                    list.get(p[0]).setSpecs_name(Constants.specName);
                    list.get(p[0]).setSale_price(Constants.price);
                }
                adapter.notifyDataSetChanged();
                setTotal();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Dismisses the loading view once the request finishes.
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).
                map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    private void deled() {
        // Builds a comma-joined id string from the checked rows. For example, ids 5 and 9 give
        // "5,9,", and the trailing comma is cut below to send "5,9".
        String cart_id = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCheck()) {
                cart_id += list.get(i).getCard_id() + ",";
            }
        }
        // An empty string means no row is checked, so no request is sent.
        if (TextUtils.isEmpty(cart_id)) {
            ToastUtils.showToast("请先选择您要的删除数据");
            return;
        }
        Map<Object, Object> map = new HashMap<>();
        map.put("cart_id", cart_id.substring(0, cart_id.length() - 1));
        map.put("token", SharedPrefUtil.getToken(act));
        map.put("c", "user/goods_in-del_cart");
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object obj) {
                ToastUtils.showToast("删除成功");
                // After a delete the cart is fetched again rather than edited locally, and
                // select-all is switched off.
                qryShopCarList();
                isCheckAll = false;
                setCheck();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).
                map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    //设置合计
    private void setTotalFee() {
        // Same sum as setTotal, but it writes the raw double without NumUtils formatting. For
        // example, 28.0 shows as "￥28.0".
        double totalFee = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck) {
                double num = list.get(i).getBuy_num();
                double price = Double.parseDouble(list.get(i).getSale_price());
                totalFee += num * price;
            }
        }
        tvTotalFee.setText("￥" + totalFee);
    }

    //是否选择
    private void setCheck() {
        // Draws isCheckAll into the select-all icon. It must run after every change to the flag.
        if (isCheckAll) {
            ivCheck.setImageResource(R.drawable.wm_gwc_a_selected);
        } else {
            ivCheck.setImageResource(R.drawable.wm_gwc_a_normal);
        }
    }

    private void setData() {
        // Unchecks every row and resets the total label to "￥ 0".
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(false);
        }
        tvTotalFee.setText("￥ 0");
        adapter.notifyDataSetChanged();
    }

    private void checkSpec(final int goods_id) {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-get_attr_info");
        map.put("goods_id", goods_id);
        // Asks for the product's attribute groups and the spec combinations for goods_id.
        map.put("attr_type", 1);
        map.put("token", SharedPrefUtil.getToken(act));
        BaseSubscriber subscriber = new BaseSubscriber<Specbean>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Specbean bean) {
                if (bean != null) {
                    listSpec.clear();
                    listSpecInfo.clear();
                    listSpec.addAll(bean.getAttr_list());
                    listSpecInfo.addAll(bean.getSpec_info());
                    // The dialog opens only when the product has at least one attribute group.
                    // Otherwise the tap does nothing visible.
                    if (listSpec.size() > 0) {
                        showDialog(listSpec, listSpecInfo);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };

        Observable observable = HttpRetrofit.getInstance().getServiceApi().getSpec(RequestUtils.returnBody(map)).
                map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    private void checkSeckiillSpec(final int seckill_id) {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-seckill_attr_info");
        map.put("seckill_id", seckill_id);
        map.put("token", SharedPrefUtil.getToken(act));

        BaseSubscriber subscriber = new BaseSubscriber<SeckillSpecBean>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(SeckillSpecBean bean) {
                if (bean != null) {
                    listSeckillSpec.clear();
                    listSeckillSpecInfo.clear();
                    listSeckillSpec.addAll(bean.getAttr_list());
                    listSeckillSpecInfo.addAll(bean.getSpec_info());
                    if (listSeckillSpec.size() > 0) {
                        showDialog2(listSeckillSpec, listSeckillSpecInfo);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };

        Observable observable = HttpRetrofit.getInstance().getServiceApi().getSeckillSpec(RequestUtils.returnBody(map)).
                map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * The parameter named list shadows the cart field, so inside this method and in addData, list
     * means the attribute groups. The dialog shows price and imageUrl from the row that was
     * tapped, and a new Dialog is built on every call.
     */
    private void showDialog(List<Specbean.AttrListBean> list, List<Specbean.SpecInfoBean> listSpecInfo) {
        bottomDialog = new Dialog(act, R.style.dialog);
        View view = LayoutInflater.from(act).inflate(R.layout.spec_shopcar_view, null);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ImageView ivShop = view.findViewById(R.id.ivShop);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvSure = view.findViewById(R.id.tvSure);
        RecyclerView rcyAllSpec = view.findViewById(R.id.rcyAllSpec);
        bottomDialog.setContentView(view);
        tvPrice.setText("￥" + price);
        GlideUtils.loadRound(act, imageUrl, ivShop);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addData(list, listSpecInfo);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(act);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyAllSpec.setLayoutManager(manager);
        // The spec adapter gets the dialog's price label along with the attribute groups and spec
        // combinations.
        specAdapter = new SpecShopCarAdapter(act, list, tvPrice);
        specAdapter.setListSpecInfo(listSpecInfo);
        rcyAllSpec.setAdapter(specAdapter);
        specAdapter.notifyDataSetChanged();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        // The view has layout params only once setContentView has attached it to the dialog
        // window. The width is then stretched to the full screen width.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);
        // Places the dialog at the bottom of the screen with the BottomDialogs animation.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialogs);
        bottomDialog.show();
    }

    private void addData(List<Specbean.AttrListBean> list, List<Specbean.SpecInfoBean> listSpecInfo) {
        // Joins each attribute group's selected id with "_". For example, ids 3 and 7 give "3_7_",
        // which is trimmed to "3_7" and matched against specs_compose. Any group with a null id
        // stops with a toast.
        String specIds = "";
        int specId = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() != null) {
                specIds += list.get(i).getId() + "_";
            } else {
                ToastUtils.showToast("您有规格未选择");
                return;
            }
        }

        for (int i = 0; i < listSpecInfo.size(); i++) {
            if (specIds.substring(0, specIds.length() - 1).equals(listSpecInfo.get(i).getSpecs_compose())) {
                // The row's current quantity cnt must fit the matched spec's stock, or the spec
                // change is refused.
                if (cnt > listSpecInfo.get(i).getStock()) {
                    ToastUtils.showToast("库存不足");
                    return;
                }
                specId = listSpecInfo.get(i).getSpecs_id();
                // Stores the matched price in the static Constants.price, which shopCarEdit's
                // success handler copies onto the row.
                Constants.price = listSpecInfo.get(i).getSale_price();
                break;
            }
        }
        // A specId still at 0 means no spec combination matched the chosen attributes.
        if (specId != 0) {
            // Sends the edit with the kept quantity and row index. The dialog closes right away,
            // before the server answers.
            shopCarEdit(specId, cnt, pos);
            bottomDialog.dismiss();
        } else {
            ToastUtils.showToast("请先选择规格");
            return;
        }
    }

    private void showDialog2(List<SeckillSpecBean.AttrListBean> list, List<SeckillSpecBean.SpecInfoBean> listSpecInfo) {
        bottomDialog = new Dialog(act, R.style.dialog);
        View view = LayoutInflater.from(act).inflate(R.layout.spec_shopcar_view, null);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ImageView ivShop = view.findViewById(R.id.ivShop);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvSure = view.findViewById(R.id.tvSure);
        RecyclerView rcyAllSpec = view.findViewById(R.id.rcyAllSpec);
        bottomDialog.setContentView(view);
        tvPrice.setText("￥" + price);
        GlideUtils.loadRound(act, imageUrl, ivShop);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addData2(list, listSpecInfo);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(act);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyAllSpec.setLayoutManager(manager);
        specSeckillAdapter = new SpecSeckillShopCarAdapter(act, list, tvPrice);
        specSeckillAdapter.setListSpecInfo(listSpecInfo);
        rcyAllSpec.setAdapter(specSeckillAdapter);
        specSeckillAdapter.notifyDataSetChanged();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialogs);
        bottomDialog.show();
    }

    /**
     * Seckill version of addData. It checks seckill_stock instead of stock and takes
     * seckill_price. It also records the matched goods_sku_id.
     */
    private void addData2(List<SeckillSpecBean.AttrListBean> list, List<SeckillSpecBean.SpecInfoBean> listSpecInfo) {
        String specIds = "";
        int specId = 0;
        int goods_sku_id = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() != null) {
                specIds += list.get(i).getId() + "_";
            } else {
                ToastUtils.showToast("您有规格未选择");
                return;
            }
        }

        // Uses the same "_"-joined match against specs_compose as addData, then stops at the first
        // matching combination.
        for (int i = 0; i < listSpecInfo.size(); i++) {
            if (specIds.substring(0, specIds.length() - 1).equals(listSpecInfo.get(i).getSpecs_compose())) {
                if (cnt > listSpecInfo.get(i).getSeckill_stock()) {
                    ToastUtils.showToast("库存不足");
                    return;
                }
                specId = listSpecInfo.get(i).getSpecs_id();
                goods_sku_id = listSpecInfo.get(i).getGoods_sku_id();
                Constants.price = listSpecInfo.get(i).getSeckill_price();
                break;
            }
        }
        if (specId != 0) {
            // this.list is needed because the parameter list shadows the cart. The sku id must be
            // written before shopCarEdit, because that method reads goods_sku_id from the row when
            // it builds the request.
            this.list.get(pos).setGoods_sku_id(goods_sku_id);
            shopCarEdit(specId, cnt, pos);
            bottomDialog.dismiss();
        } else {
            ToastUtils.showToast("请先选择规格");
            return;
        }
    }
}
