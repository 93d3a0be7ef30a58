/*
 * Runs the registration screen. The code button checks the phone, requests a verification code and
 * starts a 60-second countdown that locks the button. The register button validates the form,
 * posts the account, stores the phone for login and closes the screen. Both requests put a "c"
 * command plus fields into a map, build a body with RequestUtils.returnBody, map the reply through
 * HttpResultFunc and subscribe through toSubscriber. The animator field is shared by
 * startAnimator, the code-error path and onDestroy.
 */
package cn.cd100.yqw.fun.main.login_info;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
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
import cn.cd100.yqw.utils.MobileUtil;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 注册
 */
public class Register_Act extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.edRegistTel)
    EditText edRegistTel;
    @BindView(R.id.edCode)
    EditText edCode;
    @BindView(R.id.tvGetCode)
    TextView tvYzm;
    @BindView(R.id.edRegistPwd)
    EditText edRegistPwd;
    @BindView(R.id.edRegistAgainPwd)
    EditText edRegistAgainPwd;

    /**
     * Null until the first code request, and replaced by each later one, which is why every use
     * checks it.
     */
    ValueAnimator animator;

    @Override
    public int getContentView() {
        return R.layout.act_register;
    }

    @Override
    public void init() {
        // Binding must come first, since titleText is null until ButterKnife assigns it.
        ButterKnife.bind(this);
        titleText.setText("注册");
    }

    @OnClick({R.id.iv_back, R.id.tvGetCode, R.id.tvRegists})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvGetCode:
                sendSmS();
                break;
            case R.id.tvRegists:
                register();
                break;
        }
    }

    //发送验证码
    private void sendSmS() {
        String phone = edRegistTel.getText().toString();
        // An invalid phone returns here with no loading view, request or countdown.
        if (!MobileUtil.CheckoutPhone(phone)) {
            return;
        }
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_acc-get_msg_code");
        map.put("user_acc", phone);
        showLoadView();
        // The countdown starts before any reply, so the button locks at once. On error, end()
        // jumps the animator to its final 0, and the listener then makes the button clickable
        // again.
        startAnimator();
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
                if (animator != null) {
                    animator.end();
                }
            }

            @Override
            public void onSuccessMessage(String code) {
                ToastUtils.showToast("发送成功,请注意查收");
                // The returned code is written straight into the code field, so the user need not
                // type it.
                edCode.setText(code);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<String> observable = HttpRetrofit.getInstance().getServiceApi().getCode(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<String>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 60秒内不能重发
     */
    private void startAnimator() {
        // Counts 60 down to 0 linearly over 60000 ms, about one step per second. For example, 20 s
        // in the value is 40 and the button reads 重新发送(40s).
        animator = ValueAnimator.ofInt(60, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(60 * 1000);
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            // Guards against updates arriving after the binding's unbind has set tvYzm to null.
            if (tvYzm != null) {
                // Clickable only once the value reaches 0, when the text switches to 重新获取.
                tvYzm.setClickable(value <= 0);
                tvYzm.setText(value > 0 ? "重新发送(" + value + "s)" : "重新获取");
            }
        });
        animator.start();
    }

    private void register() {
        // Final because the anonymous subscriber reads it in onSuccessMessage to save the phone.
        final String tel = edRegistTel.getText().toString();
        String pwd = edRegistPwd.getText().toString();
        String againPwd = edRegistAgainPwd.getText().toString();
        String code = edCode.getText().toString();
        // Checks stop at the first failure, so only one toast shows. The order is phone, non-empty
        // code, length, then match. A 5-character password is rejected, and exactly 6 passes.
        if (!MobileUtil.CheckoutPhone(tel)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码不能为空");
            return;
        }
        if (pwd.length() < 6) {
            ToastUtils.showToast("请输入6位以上密码");
            return;
        }
        if (!pwd.equals(againPwd)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_acc-user_register");
        map.put("user_acc", tel);
        map.put("user_pwd", pwd);
        map.put("user_pwds", againPwd);
        map.put("veri_code", code);
        showLoadView();
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(Object o) {
                ToastUtils.showToast("注册成功");
                //回到登录页,带出手机号
                SharedPrefUtil.saveLoginPhone(Register_Act.this, tel);
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi().userRegister(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            // cancel() stops further update callbacks and leaves the value where it was. Unlike
            // end(), it does not push a final 0 to the button of a destroyed screen.
            animator.cancel();
        }
    }
}
