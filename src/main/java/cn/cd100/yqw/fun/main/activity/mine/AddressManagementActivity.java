/*
 * Shows the user's saved addresses in a list split across two tabs, mall addresses and takeaway
 * addresses, and lets the user pick, edit, delete or change the default address. The selected tab
 * is held in address_type. Every list fetch sends it, and the add and edit buttons use it to
 * choose which editor screen to open. The adapter and the fetch callbacks share one backing list,
 * which is refilled in place. Each successful default change or delete reloads the list, and so
 * does an RxBus event flagged isEditAddress. Tapping a row hands that address back to the caller
 * as the activity result and closes the screen.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.bean.RxBusBean;
import cn.cd100.yqw.fun.bean.newbean.AddressManagmentBean;
import cn.cd100.yqw.fun.widget.RxBus;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class AddressManagementActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.rcyView)
    RecyclerView rcyView;
    @BindView(R.id.txtAdd)
    TextView txtAdd;
    @BindView(R.id.layEm)
    LinearLayout layEm;
    @BindView(R.id.txtNewAddress)
    TextView txtNewAddress;
    @BindView(R.id.magicIndicatorOrder)
    MagicIndicator magicIndicator;

    /**
     * Built in init over the same list object as the field below, so a refill of that list
     * followed by notifyDataSetChanged is enough to redraw.
     */
    private AddreesAdapter adapter;
    /**
     * Backing list for the adapter and the source for the row-click result. It is never replaced,
     * only cleared and refilled, so adapter positions index straight into it.
     */
    private List<AddressManagmentBean.AddressListBean> list = new ArrayList<>();
    /**
     * RxBus subscription opened in initBus and released in onDestroy, so edit events stop
     * triggering fetches once the screen is gone.
     */
    private Subscription mSubscription;
    /**
     * Kept as a field so the tab click listener can call notifyDataSetChanged on it after moving
     * the selection.
     */
    private CommonNavigator commonNavigator;
    private List<String> listTitle = new ArrayList<>();
    /**
     * 1 means the first tab (mall addresses) and 2 means the second (takeaway addresses).
     * Fetching, adding and editing all read it, so it must match the highlighted tab.
     */
    private int address_type = 1;
    /**
     * Raw "type" extra, defaulting to 0 when absent. Only the value 2 changes the starting tab.
     */
    private int type;

    @Override
    public int getContentView() {
        return R.layout.activity_address_management;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        layEm.setVisibility(View.GONE);
        titleText.setText("地址管理");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        adapter = new AddreesAdapter(R.layout.addrees_item, list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The bean at the tapped position goes back under the "bean" extra with RESULT_OK. This
        // relies on list and the adapter's data being the same object.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("bean",list.get(position));
            setResult(RESULT_OK,intent);
            finish();
        });
        // The first fetch waits until the "type" extra is read, so it asks for the address_type
        // of the tab the screen opens on.
        setNavigator();
        initBus();

        // type 2 opens on the takeaway address tab
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            address_type = 2;
            // Only moves the indicator highlight; it does not run the tab click listener. That is
            // why address_type is set by hand just above.
            magicIndicator.onPageSelected(1);
        }
        getAddressList();
    }

    /**
     * Each RxBusBean with isEditAddress true reloads the list for the current address_type. Other
     * events and null are ignored.
     */
    private void initBus() {
        mSubscription= RxBus.getInstance().toObserverable(RxBusBean.class).subscribe(new Action1<RxBusBean>() {
            @Override
            public void call(RxBusBean rxBusBean) {
                if(rxBusBean!=null){
                    if(rxBusBean.isEditAddress){
                        getAddressList();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Called once from init. Each call appends the two titles again, so calling it a second time
     * would double the tabs.
     */
    private void setNavigator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the bar's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        listTitle.add("商城地址");
        listTitle.add("外卖地址");
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return listTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.colorBlack));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.bgGradient2));
                simplePagerTitleView.setText(listTitle.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 0 maps to address_type 1 and any other index maps to 2. The type
                        // must be set before getAddressList so the fetch asks for the new tab's
                        // addresses.
                        if (index == 0) {
                            address_type = 1;
                        } else {
                            address_type = 2;
                        }
                        getAddressList();
                        // The navigator is not tied to a pager here, so the selection is pushed to
                        // the indicator by hand and the navigator is redrawn.
                        magicIndicator.onPageSelected(index);
                        commonNavigator.notifyDataSetChanged();
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.bgGradient2));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    @OnClick({R.id.iv_back, R.id.txtAdd, R.id.txtNewAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.txtNewAddress:
                // The new-address screen depends on the active tab: type 1 opens
                // NewAddressActivity and type 2 opens NewFoodsAddressActivity. The list is not
                // reloaded here; it reloads when an RxBus edit event arrives.
                if (address_type == 1) {
                    startActivity(new Intent(this, cn.cd100.yqw.fun.main.activity.mine.NewAddressActivity.class));
                } else {
                    startActivity(new Intent(this, NewFoodsAddressActivity.class));
                }
                break;
        }
    }

    /**
     * Requests the addresses for the current address_type. The server action is named by the "c"
     * key, and the session token comes from shared preferences. On success the list contents are
     * swapped. A null result leaves the rows unchanged, and errors only show a toast.
     */
    private void getAddressList() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-get_user_address");
        map.put("address_type", address_type);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<AddressManagmentBean>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(AddressManagmentBean result) {
                if (result != null) {
                    // Clear then addAll keeps the list object the adapter holds, so
                    // notifyDataSetChanged picks up the new rows.
                    list.clear();
                    list.addAll(result.getAddress_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The loading view shown at the start of the request is hidden here, after the
                // base class's completion handling.
                hideLoadView();
            }
        };
        // The response passes through HttpResultFunc before the subscriber receives it.
        // toSubscriber then starts the request.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getAddressList(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Marks an address as default through the shared operate endpoint. On success it reloads the
     * list, so every row's default badge comes from the server again.
     */
    private void setDefault(int id) {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-set_default_address");
        map.put("address_id", id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object result) {
                ToastUtils.showToast("设置成功");
                getAddressList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Same request shape as setDefault with the cancel action. After a successful cancel, the
     * reload shows the address as not default.
     */
    private void cancelDefault(int id) {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-cancel_default_address");
        map.put("address_id", id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object result) {
                ToastUtils.showToast("取消成功");
                getAddressList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Deletes by address_id and then reloads the list, so the removed row disappears only after
     * the server confirms.
     */
    private void deleted(int id) {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-del_address");
        map.put("address_id", id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object result) {
                ToastUtils.showToast("删除成功");
                getAddressList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Row adapter whose click handlers call back into the activity's request methods and read its
     * address_type.
     */
    private class AddreesAdapter extends BaseQuickAdapter<AddressManagmentBean.AddressListBean, BaseViewHolder> {


        public AddreesAdapter(@LayoutRes int layoutResId, @Nullable List<AddressManagmentBean.AddressListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AddressManagmentBean.AddressListBean item) {
            TextView txtName = helper.itemView.findViewById(R.id.txtName);
            TextView txtPhone = helper.itemView.findViewById(R.id.txtPhone);
            TextView txtAddress = helper.itemView.findViewById(R.id.txtAddress);
            TextView txtDefault = helper.itemView.findViewById(R.id.check_select);
            ImageView txtDelete = helper.itemView.findViewById(R.id.imgDelete);
            ImageView imgRedact = helper.itemView.findViewById(R.id.imRedact);

            txtName.setText(item.getUser_name());
            txtPhone.setText(item.getUser_mobile());
            txtAddress.setText(item.getAddress_info());

            if (item.getIs_default() == 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.wm_gwc_a_selected);
                // setCompoundDrawables draws nothing without bounds. The bounds here use the
                // drawable's minimum size, for example a 40x40 icon gets (0, 0, 40, 40).
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txtDefault.setCompoundDrawables(drawable, null, null, null);
                txtDefault.setText("已设为默认");
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.wm_gwc_a_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txtDefault.setCompoundDrawables(drawable, null, null, null);
                txtDefault.setText("已设为默认");
                txtDefault.setText("设为默认");
            }
            txtDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tick toggles: an item already marked 1 is cancelled, and any other value
                    // is set as default.
                    if (item.getIs_default() == 1) {
                        cancelDefault(item.getAddress_id());
                    } else {
                        setDefault(item.getAddress_id());
                    }
                }
            });
            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleted(item.getAddress_id());
                }
            });
            imgRedact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The editor is chosen by the active tab, like txtNewAddress. It opens in edit
                    // mode with the address id and its text in the extras.
                    if (address_type == 1) {
                        Intent intent = new Intent(AddressManagementActivity.this, NewAddressActivity.class);
                        intent.putExtra("id", item.getAddress_id());
                        intent.putExtra("edit", true);
                        intent.putExtra("address",item.getAddress_info());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(AddressManagementActivity.this, NewFoodsAddressActivity.class);
                        intent.putExtra("id", item.getAddress_id());
                        intent.putExtra("edit", true);
                        intent.putExtra("address",item.getAddress_info());
                        startActivity(intent);
                    }

                }
            });
        }
    }
}
