/*
 * Lists the membership levels and lets the user view a level's benefits and buy it with account
 * balance. init loads the level list into MemberAdapter, and tapping a row fetches that level's
 * details into a dialog. For a level not yet joined, that dialog leads to a pay-password dialog. A
 * successful purchase notifies other screens through EventBus and reloads the list. Each request
 * shows the loading view before it starts and hides it in onCompleted.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.cd100.yqw.fun.main.activity.mine.adapter.MemberAdapter;
import cn.cd100.yqw.fun.main.activity.mine.bean.LevalInfoBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.MemberBean;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 会员专享:会员等级列表,查看权益与开通会员(余额支付)
 */
public class MembersOnlyActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.rcyMember)
    RecyclerView rcyMember;

    /**
     * Holds the level list. Click callbacks index into adapter.getList() with the row position
     * they receive.
     */
    private MemberAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_members_only;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("会员专享");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyMember.setLayoutManager(manager);
        adapter = new MemberAdapter(this);
        rcyMember.setAdapter(adapter);
        //1开通 2查看权益
        adapter.setOnItemClick(new MemberAdapter.onItemClick() {
            @Override
            public void setPosition(int pos, int position) {
                getLevelInfo(adapter.getList().get(position).getLevel_id());
            }
        });
        getMember();
    }

    @OnClick({R.id.iv_back, R.id.titleRightView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 会员等级列表
     */
    private void getMember() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        // "c" names the server action, and the token read from shared preferences identifies the
        // logged-in user.
        map.put("c", "user/user_info-level_list");
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<MemberBean> subscriber = new BaseSubscriber<MemberBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(MemberBean bean) {
                // A null bean leaves the current list unchanged.
                if (bean != null) {
                    adapter.setList(bean.getLevel_list());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<MemberBean> observable = HttpRetrofit.getInstance().getServiceApi()
                .getMember(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<MemberBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 等级详情(权益)
     */
    private void getLevelInfo(int level_id) {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-level_info");
        // level_id comes from the tapped row of the list loaded by getMember.
        map.put("level_id", level_id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<LevalInfoBean> subscriber = new BaseSubscriber<LevalInfoBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(LevalInfoBean bean) {
                if (bean != null) {
                    // Only level_info is passed on; the dialog reads the name, content, price and
                    // join status from it.
                    levelDialog(bean.getLevel_info());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<LevalInfoBean> observable = HttpRetrofit.getInstance().getServiceApi()
                .getLevelInfo(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<LevalInfoBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    private void levelDialog(final LevalInfoBean.LevelInfoBean info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(info.getLevel_name());
        // The benefits text is rendered as HTML. Null content is replaced by an empty string, so
        // Html.fromHtml never receives null.
        builder.setMessage(Html.fromHtml(info.getLevel_content() == null ? "" : info.getLevel_content()));
        // A level the user has already joined gets only a dismiss button. Otherwise the positive
        // button shows the price, so price 99 reads "￥99 立即开通", and it opens the payment dialog.
        if (info.isJoin_status()) {
            builder.setPositiveButton("确定", null);
        } else {
            builder.setPositiveButton("￥" + info.getLevel_price() + " 立即开通", (dialog, which) -> payBlanceDialog(info));
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    /**
     * 余额支付开通会员
     */
    private void payBlanceDialog(final LevalInfoBean.LevelInfoBean info) {
        // Built fresh on every purchase attempt, so the password field and buttons belong to this
        // one dialog.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.pwd_pay_view);
        TextView tvClose = dialog.findViewById(R.id.tvClose);
        TextView tvPayFee = dialog.findViewById(R.id.tvPayFee);
        TextView tvForgetPayPwd = dialog.findViewById(R.id.tvForgetPayPwd);
        TextView tvSurePay = dialog.findViewById(R.id.tvSurePay);
        EditText edPayPwd = dialog.findViewById(R.id.edPayPwd);
        tvPayFee.setText(info.getLevel_price());
        tvClose.setOnClickListener(v -> dialog.dismiss());
        // Opens the pay-password change screen without closing this dialog.
        tvForgetPayPwd.setOnClickListener(v -> toActivity(ChangeTransactionActivity.class));
        tvSurePay.setOnClickListener(v -> {
            String pwd = edPayPwd.getText().toString();
            // An empty password stops here with a toast and keeps the dialog open for another try.
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showToast("支付密码不能为空");
                return;
            }
            // The request starts before the dialog is dismissed, and the dialog closes whether or
            // not the purchase later succeeds.
            openLevel(info.getLevel_id(), pwd);
            dialog.dismiss();
        });
        DialogUtils.dialogWide2(dialog, this);
    }

    /**
     * Sends the chosen level and the pay password to the open_level action through the shared
     * operate endpoint. The response body is not used, and success only triggers the notification
     * and a reload of the level list.
     */
    private void openLevel(int level_id, String pwd) {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-open_level");
        map.put("level_id", level_id);
        map.put("pay_pwd", pwd);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object o) {
                ToastUtils.showToast("开通成功");
                //我的页面刷新会员身份
                EventBus.getDefault().post(Constants.ISREFRESH);
                getMember();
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
}
