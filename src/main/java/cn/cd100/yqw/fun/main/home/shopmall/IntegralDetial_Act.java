/*
 * Shows the detail page of a goods item bought with points and lets the user exchange it, pick a
 * spec, or share it. init fires three independent requests (goods detail, spec attributes, invite
 * code), and each success callback fills shared fields that the click handlers read later. For
 * goods with specs, the spec sheet from showDialog hands the chosen attribute ids and quantity to
 * addData, which finds the matching spec combination, checks stock and opens the order screen. The
 * static Constants.price and Constants.specName carry the chosen spec's price and name, so init
 * and addData reset them before each selection.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.mine.bean.InviteCodeBean;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.SpecAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ShopDetialBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.Specbean;
import cn.cd100.yqw.fun.widget.BannerUtils;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.fun.widget.WxShareUtils;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.HtmlUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;
import cn.cd100.yqw.utils.Util;

import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 功能：积分商品详情
 */
public class IntegralDetial_Act extends BaseActivity {

    /**
     * View fields are assigned by IntegralDetial_Act_ViewBinding when ButterKnife.bind runs in
     * init; they are null before that.
     */
    Banner banner;
    TextView tvIntegral;
    TextView tvFrightFee;
    TextView tvShopName;
    TextView tvCheckSpec;
    LinearLayout laySpec;
    TextView tvContent;
    TextView titleText;
    ImageView titleRightView;
    ImageView ivShare;
    WebView webview;
    /**
     * Read from the "id" intent extra; it is 0 when the extra is missing, and every request sends
     * it as goods_id.
     */
    private int goods_id;
    /**
     * Only set for goods without specs, from the detail response; exchange sends it as the spec
     * id, while addData uses its own local value.
     */
    private int specId;
    private int is_spec;//判断是否有规格 1是 0否
    /**
     * Banner image URLs, appended from goods_img on each successful detail response.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Attribute groups from checkSpec; a non-empty list is what onViewClicked and exchange use to
     * decide between opening the spec sheet and requesting specs again.
     */
    private List<Specbean.AttrListBean> listSpec=new ArrayList<>();
    /**
     * Spec combinations whose compose key, stock, price, name and id addData reads when it
     * resolves a selection.
     */
    private List<Specbean.SpecInfoBean> listSpecInfo=new ArrayList<>();
    private ShopDetialBean shopDetialBean;
    /**
     * Kept so onViewClicked can refuse to open a second sheet while one is showing, and so addData
     * can dismiss it.
     */
    private Dialog bottomDialog;
    private SpecAdapter specAdapter;
    /**
     * Stays null until getInviteCode succeeds; shareDialog requests it again instead of opening
     * while it is null.
     */
    private InviteCodeBean inviteCodeBean;
    @Override
    public void init() {
        ButterKnife.bind(this);
        Constants.price = "";
        Constants.specName = "";
        titleRightView.setVisibility(View.VISIBLE);
        titleRightView.setImageResource(R.drawable.yqw_fx);
        Util.setBanerWith(this,banner);
        Intent intent = getIntent();
        goods_id = intent.getIntExtra("id",0);
        titleText.setText("积分详情");
        shopDetial();
        checkSpec();//请求商品中的规格
        getInviteCode();

    }

    /**
     * 商品详情
     */
    private void shopDetial() {
        // Posts the route key "c" with the goods id and token; on success it fills the page and
        // decides whether the spec row is shown.
        showLoadView();
        Map<Object,Object> map = new HashMap<>();
        map.put("c","user/goods_out-goods_detail");
        map.put("goods_id",goods_id);
        map.put("token",SharedPrefUtil.getToken(this));
        BaseSubscriber baseSubscriber = new BaseSubscriber<ShopDetialBean>(this){

            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(ShopDetialBean s) {
                // A null body leaves the page unchanged and shopDetialBean null, so exchange and
                // shareDialog do nothing.
                if(s != null){
                    shopDetialBean = s;
                    for(int i=0;i<s.getGoods_detail().getGoods_img().size();i++) {
                        list.add(s.getGoods_detail().getGoods_img().get(i).getFile_path());
                    }
                    BannerUtils.setBaner(banner,list);
                    tvShopName.setText(s.getGoods_detail().getGoods_name());
                    // The sale price is shown as points, e.g. "500" becomes "500积分".
                    tvIntegral.setText(s.getGoods_detail().getSale_price()+"积分");

                    HtmlUtils.setX5MainWebview(webview,s.getGoods_detail().getGoods_detail());
                    is_spec = s.getGoods_detail().getIs_spec();
                    // Without specs, the detail's single spec supplies both the label and specId,
                    // and the spec row is hidden and the label disabled, so only tvExchange leads
                    // to ordering.
                    if(is_spec == 0) {
                        laySpec.setVisibility(View.GONE);
                        tvCheckSpec.setEnabled(false);
                        tvCheckSpec.setText(s.getGoods_detail().getSpec_info().getSpecs_name());
                        specId =  s.getGoods_detail().getSpec_info().getSpecs_id();
                    }else {
                        laySpec.setVisibility(View.VISIBLE);
                        tvCheckSpec.setEnabled(true);
                    }
                }
            }



            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getShopDetial(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<ShopDetialBean>());
        HttpRetrofit.getInstance().toSubscriber(observable,baseSubscriber);
    }

    /**
     * 商品规格
     */
    private void checkSpec() {
        // Requests attribute groups (attr_type 1) and spec combinations; results are appended to
        // listSpec and listSpecInfo, which the sheet then reads by reference.
        Map<Object,Object> map = new HashMap<>();
        map.put("c","user/goods_out-get_attr_info");
        map.put("goods_id",goods_id);
        map.put("attr_type",1);
        map.put("token",SharedPrefUtil.getToken(this));
        BaseSubscriber baseSubscriber = new BaseSubscriber<Specbean>(this){

            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(Specbean s) {
                if(s != null){
                    listSpec.addAll(s.getAttr_list());
                    listSpecInfo.addAll(s.getSpec_info());
                }
            }



            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getSpec(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Specbean>());
        HttpRetrofit.getInstance().toSubscriber(observable,baseSubscriber);
    }

    /**
     * 加入购物车
     * @param buyNum
     * @param specId
     */
    private void addShopCar(int buyNum,int specId) {
        // Sends goods id, spec id and quantity to the cart route; on success it shows a toast and
        // reloads the detail.
        Map<Object,Object> map = new HashMap<>();
        map.put("c","user/goods_in-add_cart");
        map.put("token",SharedPrefUtil.getToken(this));
        map.put("goods_id",goods_id);
        map.put("spec_id",specId);
        map.put("buy_num",buyNum);
        BaseSubscriber baseSubscriber = new BaseSubscriber<Object>(this){

            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(Object s) {
                ToastUtils.showToast("添加成功");
                //刷新页面
                shopDetial();
            }



            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc());
        HttpRetrofit.getInstance().toSubscriber(observable,baseSubscriber);
    }


    /**
     * Builds the bottom spec sheet. Its parameters are the listSpec and listSpecInfo fields. The
     * add-to-cart button is hidden, so only the exchange button (addData type 0) can be used here.
     */
    private void showDialog(final List<Specbean.AttrListBean> list, final List<Specbean.SpecInfoBean> listSpecInfo) {
        bottomDialog = new Dialog(this, R.style.dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.spec_view, null);
        ImageView ivClose =(ImageView) contentView.findViewById(R.id.ivClose);
        ImageView ivShop =(ImageView) contentView.findViewById(R.id.ivShop);//商品图片
        final TextView tvPrice =(TextView) contentView.findViewById(R.id.tvPrice);//价格
        TextView tvCheckSpec =(TextView) contentView.findViewById(R.id.tvCheckSpec);//选择规范内容
        TextView tvReduce =(TextView) contentView.findViewById(R.id.tvReduce);//减
        final TextView tvAdd =(TextView) contentView.findViewById(R.id.tvAdd);//加
        TextView tvSpecAddShopCar =(TextView) contentView.findViewById(R.id.tvSpecAddShopCar);//加入购物车
        TextView tvSpecBusy =(TextView) contentView.findViewById(R.id.tvSpecBusy);//立即购买
        final EditText edNum =(EditText) contentView.findViewById(R.id.ecNum);//购买数量
        RecyclerView rcyAllSpec =(RecyclerView) contentView.findViewById(R.id.rcyAllSpec);//规格列表


        bottomDialog.setContentView(contentView);
        // Needs the detail response and at least one goods image, because get(0) is read directly.
        tvPrice.setText(shopDetialBean.getGoods_detail().getSale_price());
        GlideUtils.loadRound(this,shopDetialBean.getGoods_detail().getGoods_img().get(0).getFile_path(),ivShop);
        tvSpecAddShopCar.setVisibility(View.GONE);
        tvSpecBusy.setText("立即兑换");

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty quantity is reset to 1 rather than incremented; otherwise the value
                // goes up by one, e.g. "3" becomes "4".
                if(TextUtils.isEmpty(edNum.getText().toString())){
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                    return;
                }
                int i = Integer.valueOf(edNum.getText().toString()) +1;
                edNum.setText(i + "");
            }
        });

        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(edNum.getText().toString())){
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                    return;
                }
                int i = Integer.valueOf(edNum.getText().toString());
                // The quantity never goes below 1 through this button.
                if(i == 1){
                    ToastUtils.showToast("不能再减了哦");
                    return;
                }else {
                    i = i -1;
                    edNum.setText(i + "");
                }

            }
        });

        tvSpecBusy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(edNum.getText().toString())){
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                    return;
                }
                // Type 0 means exchange now: addData builds an order for the matched spec instead
                // of adding it to the cart.
                addData(0,edNum.getText().toString(),list,listSpecInfo);
            }
        });

        tvSpecAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(edNum.getText().toString())){
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                    return;
                }
                addData(1,edNum.getText().toString(),list,listSpecInfo);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyAllSpec.setLayoutManager(manager);
        specAdapter = new SpecAdapter(this,list);
        // The adapter receives the spec combinations, the starting quantity and both price views
        // (the page's tvIntegral and the sheet's tvPrice). Integer.parseInt needs the field's
        // initial text to be a number.
        specAdapter.setSpecInfo(listSpecInfo,Integer.parseInt(edNum.getText().toString()),tvIntegral,tvPrice);
        rcyAllSpec.setAdapter(specAdapter);

        specAdapter.notifyDataSetChanged();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // Stretches the sheet to the screen width and anchors it at the bottom with its own
        // animation.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialogs);
        bottomDialog.show();

    }

    /**
     * Joins the id of each attribute group with "_" to form a compose key, e.g. ids 3 and 7 give
     * "3_7_", trimmed to "3_7". That key is compared with each combination's specs_compose. A
     * match supplies the spec id, price and name; type then decides between adding to the cart and
     * ordering now.
     */
    private void addData(int type,String num,List<Specbean.AttrListBean> list,List<Specbean.SpecInfoBean> listSpecInfo) {
        String s = "";
        Constants. price = "";
        Constants. specName = "";
        for(int i=0;i<list.size();i++){
            // An attribute group whose id is still null counts as unselected and stops the action.
            if(list.get(i).getId() == null){
                ToastUtils.showToast("您有规格未选择");
                return;
            }
            s+=list.get(i).getId()+"_";
        }
        int buyNum;
        // Callers already reject empty text, so the 0 branch is only a fallback.
        if(TextUtils.isEmpty(num)){
            buyNum = 0;
        }else {
            buyNum = Integer.parseInt(num);
        }

        int specId = 0;
        for(int i=0;i<listSpecInfo.size();i++){
            if(s.substring(0,s.length()-1).equals(listSpecInfo.get(i).getSpecs_compose())){
                // Stops when the requested quantity is more than the matched combination's stock,
                // e.g. 5 against a stock of 3.
                if(buyNum>listSpecInfo.get(i).getStock()){
                    ToastUtils.showToast("库存不足");
                    return;
                }
                specId = listSpecInfo.get(i).getSpecs_id();
                // The static fields pass price and name on to the order item built below.
                Constants.price = listSpecInfo.get(i).getSale_price();
                Constants. specName = listSpecInfo.get(i).getSpecs_name();
                break;
            }
        }

        System.out.println(s.substring(0,s.length()-1));
        // specId stays 0 when no combination matched the key, so both branches stop on 0 before
        // closing the sheet.
        if(type == 1){
            if (specId ==0){
                ToastUtils.showToast("请先选择规格");
                return;
            }
            bottomDialog.dismiss();
            addShopCar(buyNum,specId);
        }else {
            if (specId ==0){
                ToastUtils.showToast("请先选择规格");
                return;
            }
            bottomDialog.dismiss();
            List<GoodsShopCarBean.GoodsCartBean> bean = new ArrayList<>();
            GoodsShopCarBean.GoodsCartBean good = new GoodsShopCarBean.GoodsCartBean();
            good.setBuy_num(buyNum);
            good.setSpecs_id(specId);
            good.setGoods_id(goods_id);
            good.setGoods_name(shopDetialBean.getGoods_detail().getGoods_name());
            good.setSale_price(Constants. price);
            good.setSpecs_name(Constants. specName);
            good.setGoods_img(shopDetialBean.getGoods_detail().getGoods_img().get(0).getFile_path());
            bean.add(good);
            // The order screen receives a one-item list as a Serializable "list" extra, and this
            // page finishes so Back does not return to it.
            startActivity(new Intent(this, SumitOrderScroce_Act.class).putExtra("list", (Serializable) bean));
            finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.act_integral_detial;
    }

    /**
     * Receives the four click bindings from IntegralDetial_Act_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvExchange://立即兑换
                exchange();
                break;
            case R.id.titleRightView:
                shareDialog();
                break;
            case R.id.tvCheckSpec:
                // If specs are loaded, the sheet opens unless one is already showing; otherwise
                // specs are requested again and the user has to tap again after they arrive.
                if(listSpec.size() > 0) {
                    if(bottomDialog != null && bottomDialog.isShowing()){
                        return;
                    }
                    showDialog(listSpec,listSpecInfo);
                }else{
                    checkSpec();//加载规格参数
                }
                break;
        }
    }

    /**
     * Does nothing until the detail is loaded. Goods without specs go straight to the order
     * screen; goods with specs go through the sheet.
     */
    private void exchange() {
        if (shopDetialBean == null) {
            return;
        }
        // Without specs the order is for quantity 1, using the detail's own price, spec name and
        // the stored specId.
        if (is_spec == 0){
            List<GoodsShopCarBean.GoodsCartBean> bean = new ArrayList<>();
            GoodsShopCarBean.GoodsCartBean good = new GoodsShopCarBean.GoodsCartBean();
            good.setBuy_num(1);
            good.setSpecs_id(specId);
            good.setGoods_id(goods_id);
            good.setGoods_name(shopDetialBean.getGoods_detail().getGoods_name());
            good.setGoods_img(shopDetialBean.getGoods_detail().getGoods_img().get(0).getFile_path());
            good.setSale_price(shopDetialBean.getGoods_detail().getSale_price());
            good.setSpecs_name(shopDetialBean.getGoods_detail().getSpec_info().getSpecs_name());
            bean.add(good);
            startActivity(new Intent(this, SumitOrderScroce_Act.class).putExtra("list", (Serializable) bean));
            finish();
        }else {
            if(listSpec.size() > 0) {
                showDialog(listSpec,listSpecInfo);
            }else{
                checkSpec();//加载规格参数
            }
        }
    }

    /**
     * Fetches the invite info whose URL becomes the shared link; a failure only shows a toast and
     * leaves inviteCodeBean null.
     */
    private void getInviteCode() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-get_invite_code");
        map.put("token", SharedPrefUtil.getToken(this));
        HttpRetrofit.getInstance().toSubscriber(HttpRetrofit.getInstance().getServiceApi().getInviteCode(RequestUtils.returnBody(map))
                        .map(new HttpRetrofit.HttpResultFunc<InviteCodeBean>()),
                new BaseSubscriber<InviteCodeBean>(this) {
                    @Override
                    public void onErrorMessage(String message) {
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onSuccessMessage(InviteCodeBean s) {
                        if (s != null) {
                            inviteCodeBean = s;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * Needs both the invite code and the detail. A missing invite code triggers a new request and
     * the user taps share again; a missing detail just returns.
     */
    public void shareDialog(){
        if (inviteCodeBean == null) {
            getInviteCode();
            return;
        }
        if (shopDetialBean == null) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.share_content_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        LinearLayout layPYQ = dialog.findViewById(R.id.layPYQ);
        LinearLayout layWx = dialog.findViewById(R.id.layWx);
        TextView txtCancle = dialog.findViewById(R.id.txtCancle);

        layWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // layWx passes share type 1 and layPYQ passes type 2, each with the invite URL,
                // goods name, the shared text and the first goods image.
                WxShareUtils.shareWeb(IntegralDetial_Act.this,1,
                        inviteCodeBean.getInvite_info().getInvite_url(),
                        shopDetialBean.getGoods_detail().getGoods_name(),
                        getString(R.string.shareContent),
                        shopDetialBean.getGoods_detail().getGoods_img().get(0).getFile_path());
                dialog.dismiss();
            }
        });

        layPYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtils.shareWeb(IntegralDetial_Act.this,2,
                        inviteCodeBean.getInvite_info().getInvite_url(),
                        shopDetialBean.getGoods_detail().getGoods_name(),
                        getString(R.string.shareContent),
                        shopDetialBean.getGoods_detail().getGoods_img().get(0).getFile_path());
                dialog.dismiss();
            }
        });

        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
