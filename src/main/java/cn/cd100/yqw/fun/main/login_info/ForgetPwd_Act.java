/*
 * Lets a user reset a password by phone. sendSmS checks the number, starts a 60-second countdown
 * on the get-code button and requests a code; a code that comes back is also written into edCode.
 * Register checks the phone, the password length and match, and that a code is present, then
 * submits all of them. On success the phone is saved through SharedPrefUtil so Login_Act's
 * onResume can pre-fill it, and the screen closes. animator is shared between startAnimator and
 * the code request's error handler.
 */
package cn.cd100.yqw.fun.main.login_info;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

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

public class ForgetPwd_Act extends BaseActivity {
    EditText edRegistTel;
    EditText edRegistPwd;
    EditText edRegistAgainPwd;
    EditText edCode;
    TextView tvYzm;
    TextView titleText;

    /**
     * Last code string returned by the code request, also copied into edCode.
     */
    private String code;
    /**
     * Countdown for the get-code button; each send replaces it, and a failed send ends it early.
     */
    ValueAnimator animator;

    @Override
    public void init() {
        ButterKnife.bind(this);

        titleText.setText("找回密码");

    }


    /**
     * One handler serves back, get-code and submit, and chooses the action by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvGetCode:
                sendSmS();
                break;
            case R.id.tvRegists:
                Register();
                break;
        }
    }

    //发送验证码
    protected void sendSmS() {
        final String phone = edRegistTel.getText().toString();
        // An invalid number stops here, before any request or countdown starts.
        if (!MobileUtil.CheckoutPhone(phone)) {
            return;
        }

        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_acc-get_msg_code");
        map.put("user_acc", phone);

        showLoadView();
        // The countdown starts before the reply arrives, so the button is locked while the request
        // is running.
        startAnimator();

        BaseSubscriber codeSubscriber = new BaseSubscriber<String>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
                // end() jumps the animator to its final value 0, so the update listener re-enables
                // the button with the retry text at once.
                if (animator != null){
                    animator.end();
                }
            }

            @Override
            public void onSuccessMessage(String code) {
                ToastUtils.showToast("发送成功,请注意查收");
                ForgetPwd_Act.this.code = code;
                // The received code is put straight into the input field, so the user need not
                // type it.
                edCode.setText(ForgetPwd_Act.this.code);
            }

            @Override
            public void onCompleted() {
                hideLoadView();
            }
        };

        Observable observable = HttpRetrofit.getInstance().getServiceApi().getCode(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<String>());

        HttpRetrofit.getInstance().toSubscriber(observable, codeSubscriber);
    }

    /**
     * 验证码延用
     */
    private void startAnimator() {
        // The value goes linearly from 60 to 0 over 60000 ms and so tracks seconds left; 15 s
        // after start it is 45 and the button reads "重新发送(45s)".
        animator = ValueAnimator.ofInt(60, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(60 * 1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                if (value > 0) {
                    // tvYzm becomes null after unbind, and the animator can still fire after that,
                    // so each update checks it.
                    if (tvYzm != null) {
                        tvYzm.setClickable(false);
                        tvYzm.setText("重新发送(" + value + "s)");
                    }

                } else {
                    if (tvYzm != null) {
                        tvYzm.setClickable(true);
                        tvYzm.setText("重新获取");
                    }
                }
            }
        });
        animator.start();
    }

    //找回密码提交
    private void Register() {
        final String tel = edRegistTel.getText().toString();
        String pwd = edRegistPwd.getText().toString();
        String againPwd = edRegistAgainPwd.getText().toString();
        String code = edCode.getText().toString();

        if (!MobileUtil.CheckoutPhone(tel)) {
            return;
        }

        // Lengths under 6 are rejected: 5 characters fail and 6 pass.
        if (pwd.length() < 6) {
            ToastUtils.showToast("请输入6位以上密码");
            return;
        }
        if (!pwd.equals(againPwd)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        // Only emptiness is checked here; whether the code is correct is left to the server.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码不能为空");
            return;
        }

        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_acc-forget_pwd");//找回密码
        map.put("user_acc", tel);
        map.put("user_pwd", pwd);
        // Both password entries are sent, even though they have already been checked as equal.
        map.put("user_pwds", againPwd);
        map.put("veri_code", code);//验证码

        showLoadView();
        BaseSubscriber registerSubscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(Object object) {
                ToastUtils.showToast("修改成功");
                // Storing the phone lets the login screen show this account when it resumes.
                SharedPrefUtil.saveLoginPhone(ForgetPwd_Act.this,tel);
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };

        Observable observable = HttpRetrofit.getInstance().getServiceApi().userRegister(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Object>());

        HttpRetrofit.getInstance().toSubscriber(observable, registerSubscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getContentView() {
        return R.layout.act_forget_pwd;
    }
}
