/*
 * Shows the user's takeout delivery addresses in a vertical list. From this list the user can pick
 * an address, mark or unmark one as the default, or open the edit screen. init binds the views,
 * attaches the adapter to the shared list field, starts the first load and subscribes to the
 * RxBus. getAddressList empties list and refills it in place, then notifies the adapter.
 * setDefault, cancelDefault and deleted each post a token-carrying request to the operate endpoint
 * and reload the whole list on success. Tapping a row hands that address back to the caller as the
 * "bean" extra with RESULT_OK.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 地址管理
 */
public class WmAddressManger_Act extends BaseActivity {

    /**
     * The generated binder assigns these view fields when ButterKnife.bind runs in init; they are
     * null until then.
     */
    TextView titleText;
    ImageView ivBack;
    ImageView titleRightView;
    RecyclerView rcyView;
    TextView txtAdd;
    LinearLayout layEm;

    /**
     * Backing data for the adapter, which keeps this same reference. For that reason the list is
     * only cleared and refilled, never reassigned.
     */
    private List<AddressManagmentBean.AddressListBean> list = new ArrayList<>();
    private AddreesAdapter adapter;
    TextView txtNewAddress;
    private Subscription mSubscription;

    @Override
    public void init() {
        // This must run first, because every view field used below stays null until the binder
        // fills it.
        ButterKnife.bind(this);
        // The empty-state layout starts hidden, and no code in this class makes it visible again.
        layEm.setVisibility(View.GONE);
        titleText.setText("外卖地址管理");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        adapter = new AddreesAdapter(R.layout.addrees_item, list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Returns the tapped address to the calling screen. The cast needs AddressListBean
                // to be Serializable at runtime; otherwise it throws ClassCastException.
                intent.putExtra("bean", (Serializable) list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The request is asynchronous, so list is still empty here and is filled when the response
        // arrives.
        getAddressList();
        initBus();
    }

    /**
     * Reloads the list whenever an RxBusBean with isEditAddress set is posted. Null beans and
     * beans without the flag are ignored.
     */
    private void initBus() {
        // The subscription is kept in mSubscription and unsubscribed in onDestroy.
        mSubscription = RxBus.getInstance().toObserverable(RxBusBean.class).subscribe(new Action1<RxBusBean>() {
            @Override
            public void call(RxBusBean bean) {
                if (bean != null) {
                    if (bean.isEditAddress) {
                        getAddressList();
                    }
                }
            }
        });
    }

    /**
     * Sent as the address_type parameter of the list request; 2 is the only value this class uses.
     */
    private int address_type = 2;

    @Override
    public int getContentView() {
        return R.layout.act_wm_address_manger;
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity's callback from the RxBus singleton, so events posted later no
        // longer reach a destroyed screen.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    /**
     * The generated binder calls this for the back, add and new-address views. Both add views open
     * the same blank new-address screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtAdd:
                startActivity(new Intent(WmAddressManger_Act.this, NewFoodsAddressActivity.class));
                break;
            case R.id.txtNewAddress:
                startActivity(new Intent(WmAddressManger_Act.this, NewFoodsAddressActivity.class));
                break;
        }
    }

    /**
     * Fills one row per address. Each click listener captures the final item, so a row always acts
     * on the address it was bound with.
     */
    private class AddreesAdapter extends BaseQuickAdapter<AddressManagmentBean.AddressListBean, BaseViewHolder> {
        public AddreesAdapter(int layoutResId, List<AddressManagmentBean.AddressListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AddressManagmentBean.AddressListBean item) {
            TextView txtName = (TextView) helper.itemView.findViewById(R.id.txtName);
            TextView txtPhone = (TextView) helper.itemView.findViewById(R.id.txtPhone);
            TextView txtAddress = (TextView) helper.itemView.findViewById(R.id.txtAddress);
            LinearLayout layVisi = (LinearLayout) helper.itemView.findViewById(R.id.layVisi);
            TextView check_select = (TextView) helper.itemView.findViewById(R.id.check_select);
            ImageView imgDelete = (ImageView) helper.itemView.findViewById(R.id.imgDelete);
            ImageView imRedact = (ImageView) helper.itemView.findViewById(R.id.imRedact);
            txtName.setText(item.getUser_name());
            txtPhone.setText(item.getUser_mobile());
            txtAddress.setText(item.getAddress_info());
            // An is_default of 1 marks the default address, which gets the selected drawable and
            // the "already default" label. Any other value gets the normal drawable and the "set
            // as default" label.
            if (item.getIs_default() == 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.wm_gwc_a_selected);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set from its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                check_select.setCompoundDrawables(drawable, null, null, null);
                check_select.setText("已设为默认");
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.wm_gwc_a_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                check_select.setCompoundDrawables(drawable, null, null, null);
                check_select.setText("已设为默认");
                check_select.setText("设为默认");
            }

            check_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works as a toggle. Tapping the current default cancels it, and tapping any
                    // other address makes it the default. Both requests reload the list on
                    // success.
                    if (item.getIs_default() == 1) {
                        cancelDefault(item.getAddress_id());
                    } else {
                        setDefault(item.getAddress_id());
                    }
                }
            });
            imgDelete.setVisibility(View.INVISIBLE);
            imgDelete.setEnabled(false);
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleted(item.getAddress_id());
                }
            });
            imRedact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the edit form with the address id, an edit flag and the current
                    // address text. No result is expected back; this screen reloads only when an
                    // RxBusBean with isEditAddress arrives.
                    Intent intent = new Intent(WmAddressManger_Act.this, NewFoodsAddressActivity.class);
                    intent.putExtra("id", item.getAddress_id());
                    intent.putExtra("edit", true);
                    intent.putExtra("address", item.getAddress_info());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Fetches the user's addresses. RequestUtils.returnBody turns the map into the request body: c
     * names the server action, and token comes from shared preferences.
     */
    private void getAddressList() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-get_user_address");
        map.put("address_type", address_type);
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber<AddressManagmentBean> subscriber = new BaseSubscriber<AddressManagmentBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(AddressManagmentBean bean) {
                // A null bean leaves the current rows as they are. Otherwise the list is cleared
                // before refilling, so repeated reloads do not duplicate rows.
                if (bean != null) {
                    list.clear();
                    list.addAll(bean.getAddress_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                // Hides the loading view that was shown at the start of the request, after the
                // base class has done its own completion handling.
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable =
                HttpRetrofit.getInstance().getServiceApi().getAddressList(RequestUtils.returnBody(map))
                        .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }

    /**
     * 设置默认
     */
    private void setDefault(int address_id) {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-set_default_address");
        map.put("address_id", address_id);
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                ToastUtils.showToast("设置成功");
                getAddressList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable =
                HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                        .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }

    /**
     * 取消默认
     */
    private void cancelDefault(int address_id) {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-cancel_default_address");
        map.put("address_id", address_id);
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                ToastUtils.showToast("取消成功");
                getAddressList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable =
                HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                        .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }

    /**
     * 删除地址
     */
    private void deleted(int address_id) {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-del_address");
        map.put("address_id", address_id);
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                ToastUtils.showToast("删除成功");
                getAddressList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable =
                HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                        .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }
}
