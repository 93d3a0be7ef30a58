/*
 * Shows the user's shop addresses in a list, returns a tapped address to the calling screen, and
 * sends set-default, cancel-default and delete requests. init binds the views, builds the
 * RecyclerView over the shared list field, loads the list and then subscribes to the RxBus. Every
 * change request reloads the whole list on success instead of editing rows locally, so the rows
 * always show the last server reply. Each request calls showLoadView before it starts and
 * hideLoadView in onCompleted. Adding and editing are handed to NewAddressActivity; an RxBusBean
 * with isEditAddress set triggers a reload, and onDestroy releases that subscription.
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

public class ShopAddressManger_Act extends BaseActivity {

    /**
     * These view fields are assigned by ShopAddressManger_Act_ViewBinding when ButterKnife.bind
     * runs in init, and are set back to null by its unbind, so they must not be touched before
     * init.
     */
    TextView titleText;
    ImageView ivBack;
    ImageView titleRightView;
    RecyclerView rcyView;
    TextView txtAdd;
    LinearLayout layEm;
    TextView txtNewAddress;

    /**
     * Backing data shared with the adapter by reference; it is cleared and refilled in place and
     * never replaced, so the adapter always sees the current rows. Row clicks index into it by
     * position.
     */
    private List<AddressManagmentBean.AddressListBean> list = new ArrayList<>();
    private AddreesAdapter adapter;

    /**
     * Sent as address_type with every list request; nothing in this class changes it.
     */
    private int address_type = 1;
    /**
     * Kept so onDestroy can release the bus subscription; it stays null until initBus runs.
     */
    private Subscription mSubscription;

    @Override
    public int getContentView() {
        return R.layout.act_wm_address_manger;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Hidden at start; nothing in this class makes it visible again.
        layEm.setVisibility(View.GONE);
        titleText.setText("商城地址管理");
        //初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        // The adapter gets the same list object, which is why getAddressList only needs
        // notifyDataSetChanged after refilling it.
        adapter = new AddreesAdapter(R.layout.addrees_item, list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Tapping a row returns that address to the caller under the extra "bean"; -1 equals
        // Activity.RESULT_OK. The cast needs AddressListBean to implement Serializable, or it
        // throws ClassCastException here.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("bean", (Serializable) list.get(position));
                setResult(-1, intent);
                finish();
            }
        });
        // Loads once on open; later reloads come from the bus event or from the success callbacks
        // of the change requests.
        getAddressList();
        initBus();
    }

    private void initBus() {
        // Only RxBusBean events with isEditAddress set reload the list; other events and null
        // payloads are ignored.
        mSubscription = RxBus.getInstance().toObserverable(RxBusBean.class).subscribe(new Action1<RxBusBean>() {
            @Override
            public void call(RxBusBean rxBusBean) {
                if (rxBusBean != null) {
                    if (rxBusBean.isEditAddress) {
                        getAddressList();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus subscription keeps this destroyed activity reachable and can still
        // start reloads against it.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * ShopAddressManger_Act_ViewBinding wires this to iv_back, txtAdd and txtNewAddress. Both add
     * buttons open NewAddressActivity with no extras, unlike the edit icon in the adapter, which
     * passes id, edit and address.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtAdd:
                startActivity(new Intent(this, NewAddressActivity.class));
                break;
            case R.id.txtNewAddress:
                startActivity(new Intent(this, NewAddressActivity.class));
                break;
        }
    }

    /**
     * Posts the command user/user_info-get_user_address with address_type and the saved token,
     * maps the reply through HttpResultFunc, and on success swaps the list contents for
     * getAddress_list(). A null bean leaves the current rows as they were; errors only show a
     * toast.
     */
    private void getAddressList() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-get_user_address");
        map.put("address_type", address_type);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<AddressManagmentBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(AddressManagmentBean addressManagmentBean) {
                if (addressManagmentBean != null) {
                    // Clearing before addAll makes a reload replace the rows instead of appending
                    // duplicates.
                    list.clear();
                    list.addAll(addressManagmentBean.getAddress_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Pairs with the showLoadView at the top of this method.
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getAddressList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<AddressManagmentBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }

    //默认地址
    private void setDefault(int id) {
        // Sends set_default_address for address_id through the shared operate endpoint. The reply
        // body is ignored, and success only triggers a reload.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-set_default_address");
        map.put("address_id", id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(Object object) {
                // Reloading instead of changing the item's flag locally means every row's default
                // state comes from the server.
                getAddressList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    //取消默认地址
    private void cancelDefault(int id) {
        // Same request shape as setDefault with the cancel_default_address command. On success it
        // shows a toast, then reloads.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-cancel_default_address");
        map.put("address_id", id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(Object object) {
                ToastUtils.showToast("取消成功");
                getAddressList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }

    //删除地址
    private void deleted(int id) {
        // Same request shape with the del_address command; on success it shows a toast and reloads
        // so the removed row disappears.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-del_address");
        map.put("address_id", id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(Object object) {
                ToastUtils.showToast("删除成功");
                getAddressList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }

    /**
     * Binds one AddressListBean to the addrees_item layout. Views are looked up and listeners set
     * again on every bind, each capturing the current item, so a recycled row never acts on an
     * earlier address.
     */
    private class AddreesAdapter extends BaseQuickAdapter<AddressManagmentBean.AddressListBean, BaseViewHolder> {
        public AddreesAdapter(int layoutResId, List<AddressManagmentBean.AddressListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressManagmentBean.AddressListBean item) {
            TextView txtName = helper.itemView.findViewById(R.id.txtName);
            TextView txtPhone = helper.itemView.findViewById(R.id.txtPhone);
            TextView txtAddress = helper.itemView.findViewById(R.id.txtAddress);
            LinearLayout layVisi = helper.itemView.findViewById(R.id.layVisi);
            TextView check_select = helper.itemView.findViewById(R.id.check_select);
            ImageView imgDelete = helper.itemView.findViewById(R.id.imgDelete);
            ImageView imRedact = helper.itemView.findViewById(R.id.imRedact);
            txtName.setText(item.getUser_name());
            txtPhone.setText(item.getUser_mobile());
            txtAddress.setText(item.getAddress_info());
            // An is_default of 1 marks the default address; any other value counts as not default.
            // setBounds is needed because setCompoundDrawables, unlike
            // setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable with empty
            // bounds.
            if (item.getIs_default() == 1) {
                Drawable checkSelected = getResources().getDrawable(R.drawable.wm_gwc_a_selected);
                checkSelected.setBounds(0, 0, checkSelected.getMinimumWidth(), checkSelected.getMinimumHeight());
                check_select.setCompoundDrawables(checkSelected, null, null, null);
                check_select.setText("已设为默认");
            } else {
                Drawable checkSelected = getResources().getDrawable(R.drawable.wm_gwc_a_normal);
                checkSelected.setBounds(0, 0, checkSelected.getMinimumWidth(), checkSelected.getMinimumHeight());
                check_select.setCompoundDrawables(checkSelected, null, null, null);
                check_select.setText("已设为默认");
                check_select.setText("设为默认");
            }
            check_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's flag is read at tap time: a default row cancels its default, and
                    // any other row becomes default. Both paths end in a full reload.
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
            // Opens NewAddressActivity in edit mode with the address id and text. This screen
            // refreshes only when an isEditAddress bus event arrives, since startActivity gives
            // back no result here.
            imRedact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShopAddressManger_Act.this, NewAddressActivity.class);
                    intent.putExtra("id", item.getAddress_id());
                    intent.putExtra("edit", true);
                    intent.putExtra("address", item.getAddress_info());
                    startActivity(intent);
                }
            });
        }
    }
}
