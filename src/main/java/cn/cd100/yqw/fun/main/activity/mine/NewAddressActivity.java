/*
 * Collects a recipient name, phone, province/city/area and street address, then saves them as a
 * new address or, in edit mode, updates an existing one. In edit mode, init loads the stored
 * address to prefill the form and the selected region. The region is picked in a three-wheel
 * dialog fed by a city list that is fetched once and kept in listProvince. save validates the
 * fields, picks the add or edit action, and on success posts an RxBus event and finishes.
 * address_type and the coordinates are protected so that a subclass can change the address kind
 * and supply a location.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.app.Dialog;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.citypick.widget.wheel.OnWheelChangedListener;
import cn.cd100.yqw.citypick.widget.wheel.WheelView;
import cn.cd100.yqw.citypick.widget.wheel.adapters.WheelViewAdapter;
import cn.cd100.yqw.fun.bean.RxBusBean;
import cn.cd100.yqw.fun.bean.newbean.AddrDetialBean;
import cn.cd100.yqw.fun.widget.CityObject;
import cn.cd100.yqw.fun.widget.RxBus;
import cn.cd100.yqw.utils.MobileUtil;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 新增/编辑商城收货地址; 编辑时传入 "edit"=true、"id"=address_id、"address"=地址文字
 */
public class NewAddressActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.edAddress)
    EditText edAddress;

    /**
     * 1商城地址 2外卖地址
     */
    protected int address_type = 1;
    /**
     * Read from the intent in init; save uses it to choose between the add and edit actions.
     */
    protected boolean edit;
    /**
     * Sent by save only when both coordinates are non-empty. They are filled from the loaded
     * detail in edit mode, or by a subclass.
     */
    protected String longitude;
    protected String latitude;
    /**
     * Only meaningful in edit mode; it is 0 when the intent carries no "id".
     */
    private int address_id;
    /**
     * Empty until a region is loaded or picked. save refuses to submit while province is empty,
     * but city and area may stay empty.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Provinces, each holding its cities, and each city holding its areas. getCityList fills it
     * once and later picker opens reuse it.
     */
    private List<CityObject.CityBean> listProvince = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_new_address;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        edit = getIntent().getBooleanExtra("edit", false);
        titleText.setText(edit ? "编辑收货地址" : "新增收货地址");
        if (edit) {
            address_id = getIntent().getIntExtra("id", 0);
            // The intent text is shown at once and is replaced by the server's address when the
            // detail request succeeds.
            edAddress.setText(getIntent().getStringExtra("address"));
            getAddressDetial();
        }
    }

    @OnClick({R.id.iv_back, R.id.tvArea, R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvArea:
                // The city list is fetched only on the first open; after that the picker opens
                // directly from listProvince.
                if (listProvince.size() > 0) {
                    cityDialog();
                } else {
                    getCityList();
                }
                break;
            case R.id.tvSave:
                save();
                break;
        }
    }

    private void getAddressDetial() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-address_detail");
        map.put("address_id", address_id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<AddrDetialBean> subscriber = new BaseSubscriber<AddrDetialBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(AddrDetialBean bean) {
                // Filling province, city and area here lets save pass its region check without the
                // user reopening the picker.
                if (bean != null) {
                    AddrDetialBean.AddressDetailBean detail = bean.getAddress_detail();
                    edName.setText(detail.getUser_name());
                    edPhone.setText(detail.getUser_mobile());
                    edAddress.setText(detail.getAddress());
                    province = detail.getProvince();
                    city = detail.getCity();
                    area = detail.getArea();
                    tvArea.setText(province + " " + city + " " + area);
                    // The edited address keeps its coordinates, so save sends them again.
                    longitude = detail.getLongitude();
                    latitude = detail.getLatitude();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<AddrDetialBean> observable = HttpRetrofit.getInstance().getServiceApi()
                .getAddressDetial(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<AddrDetialBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    private void getCityList() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-city_list");
        BaseSubscriber<CityObject> subscriber = new BaseSubscriber<CityObject>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(CityObject bean) {
                // An empty or missing list leaves listProvince untouched and opens no dialog, so
                // the next tap on tvArea fetches again.
                if (bean != null && bean.getCity_list() != null && bean.getCity_list().size() > 0) {
                    // Cleared before filling so that a repeated fetch does not duplicate
                    // provinces.
                    listProvince.clear();
                    listProvince.addAll(bean.getCity_list());
                    cityDialog();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<CityObject> observable = HttpRetrofit.getInstance().getServiceApi()
                .getCityList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<CityObject>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 省市区三级滚轮
     */
    private void cityDialog() {
        // The dialog sits at the bottom of the screen at full width.
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.dialog_city_pick);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final WheelView wvProvince = dialog.findViewById(R.id.wvProvince);
        final WheelView wvCity = dialog.findViewById(R.id.wvCity);
        final WheelView wvArea = dialog.findViewById(R.id.wvArea);
        wvProvince.setVisibleItems(5);
        wvCity.setVisibleItems(5);
        wvArea.setVisibleItems(5);
        // Every wheel starts at index 0: the city wheel shows the first province's cities and the
        // area wheel shows that city's areas. children returns an empty list where a level has no
        // entries.
        wvProvince.setViewAdapter(new CityAdapter(listProvince));
        wvCity.setViewAdapter(new CityAdapter(children(listProvince, 0)));
        wvArea.setViewAdapter(new CityAdapter(children(children(listProvince, 0), 0)));
        // A province change resets both lower wheels to their first entry, so the city and area
        // indices always point into the lists now shown.
        wvProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                List<CityObject.CityBean> cities = children(listProvince, newValue);
                wvCity.setViewAdapter(new CityAdapter(cities));
                wvCity.setCurrentItem(0);
                wvArea.setViewAdapter(new CityAdapter(children(cities, 0)));
                wvArea.setCurrentItem(0);
            }
        });
        wvCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The area list follows the province wheel's current item: province 2 and city 3
                // show listProvince[2].child[3].child.
                wvArea.setViewAdapter(new CityAdapter(children(children(listProvince, wvProvince.getCurrentItem()), newValue)));
                wvArea.setCurrentItem(0);
            }
        });
        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tvSure).setOnClickListener(v -> {
            // All three wheels are read at confirm time. listProvince is non-empty here because
            // the dialog opens only after the size check or a non-empty fetch, so the province
            // lookup always finds an item. City and area fall back to "" when their lists are
            // empty.
            List<CityObject.CityBean> cities = children(listProvince, wvProvince.getCurrentItem());
            List<CityObject.CityBean> areas = children(cities, wvCity.getCurrentItem());
            province = listProvince.get(wvProvince.getCurrentItem()).getName();
            city = cities.size() > 0 ? cities.get(wvCity.getCurrentItem()).getName() : "";
            area = areas.size() > 0 ? areas.get(wvArea.getCurrentItem()).getName() : "";
            tvArea.setText(province + " " + city + " " + area);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Returns the child list of list[index], or a new empty list when index is out of range or
     * that entry has no children; children(list, 5) on a 3-item list gives an empty list. Callers
     * can therefore size-check and build adapters without null checks.
     */
    private static List<CityObject.CityBean> children(List<CityObject.CityBean> list, int index) {
        if (index < 0 || index >= list.size() || list.get(index).getChild() == null) {
            return new ArrayList<>();
        }
        return list.get(index).getChild();
    }

    /**
     * Checks run in the order name, phone, region, street address, and the first failure stops the
     * save. The phone check shows no toast of its own here.
     */
    private void save() {
        String name = edName.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        String address = edAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入收货人");
            return;
        }
        if (!MobileUtil.CheckoutPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtils.showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        // The edit action also needs address_id to know which record to change; every other field
        // is sent the same way in both modes.
        if (edit) {
            map.put("c", "user/user_info-edit_address");
            map.put("address_id", address_id);
        } else {
            map.put("c", "user/user_info-add_address");
        }
        map.put("address_type", address_type);
        map.put("user_name", name);
        map.put("user_mobile", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", address);
        // Coordinates are sent as a pair or not at all.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            map.put("longitude", longitude);
            map.put("latitude", latitude);
        }
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object o) {
                ToastUtils.showToast("保存成功");
                //地址列表刷新
                RxBusBean rxBusBean = new RxBusBean();
                rxBusBean.setEditAddress(true);
                RxBus.getInstance().post(rxBusBean);
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Wheel adapter over one fixed level of the region tree. A changed level is shown by setting a
     * new adapter rather than changing this one, so the observer methods do nothing.
     */
    private class CityAdapter implements WheelViewAdapter {
        private List<CityObject.CityBean> list;

        CityAdapter(List<CityObject.CityBean> list) {
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            TextView textView = (TextView) getEmptyItem(cachedView, parent);
            textView.setText(list.get(index).getName());
            return textView;
        }

        @Override
        public View getEmptyItem(View cachedView, ViewGroup parent) {
            // Reuses a recycled row when it is already a TextView; otherwise it builds a centred
            // 15sp label with 20px vertical padding.
            if (cachedView instanceof TextView) {
                return cachedView;
            }
            TextView textView = new TextView(NewAddressActivity.this);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            textView.setPadding(0, 20, 0, 20);
            return textView;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }
    }
}
