/*
 * Shows the user's avatar, nickname, membership identity and phone, and lets the nickname be
 * changed. init shows the phone from local preferences and fetches the rest from the server. A
 * nickname edit goes through an input dialog and an emptiness check before it is sent to the
 * server. On success, other screens are told through EventBus to refresh while this screen
 * re-fetches its own data.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.app.AlertDialog;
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
import cn.cd100.yqw.fun.main.activity.mine.bean.UserInfoBeans;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 个人信息:头像、昵称(可修改)、手机号、会员身份
 */
public class PersonalnformationActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.evHead)
    ImageView evHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvMember)
    TextView tvMember;

    @Override
    public int getContentView() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("个人信息");
        // The phone comes from local preferences rather than the user-info response, so it appears
        // before the request returns.
        tvPhone.setText(SharedPrefUtil.getLoginPhone(this));
        getUserInfo();
    }

    @OnClick({R.id.iv_back, R.id.layNickName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layNickName:
                nickNameDialog();
                break;
        }
    }

    private void getUserInfo() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-get_user_info");
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<UserInfoBeans> subscriber = new BaseSubscriber<UserInfoBeans>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(UserInfoBeans bean) {
                // A null bean leaves the views as they are; all three values come from user_info.
                if (bean != null) {
                    GlideUtils.load(PersonalnformationActivity.this, bean.getUser_info().getThumb(), evHead);
                    tvNickName.setText(bean.getUser_info().getNickname());
                    tvMember.setText(bean.getUser_info().getIdentity_name());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<UserInfoBeans> observable = HttpRetrofit.getInstance().getServiceApi()
                .getUserInfo(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<UserInfoBeans>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    private void nickNameDialog() {
        // Prefilled with the nickname currently on screen, which is the server's value once
        // getUserInfo has returned.
        final EditText edName = new EditText(this);
        edName.setText(tvNickName.getText());
        // The text is trimmed before editNickName sees it, so a name of only spaces counts as
        // empty.
        new AlertDialog.Builder(this)
                .setTitle("修改昵称")
                .setView(edName)
                .setPositiveButton("确定", (dialog, which) -> editNickName(edName.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .show();
    }

    private void editNickName(String nickname) {
        // An empty nickname stops here with a toast and sends no request; the input dialog has
        // already closed by this point.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast("昵称不能为空");
            return;
        }
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-edit_user_info");
        map.put("nickname", nickname);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object o) {
                // Re-fetching after success replaces the shown nickname with the server's copy
                // rather than the typed text.
                ToastUtils.showToast("修改成功");
                //我的页面刷新用户信息
                EventBus.getDefault().post(Constants.ISREFRESH);
                getUserInfo();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        // operate is the shared action endpoint: "c" chooses the action, and the response body is
        // not used.
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }
}
