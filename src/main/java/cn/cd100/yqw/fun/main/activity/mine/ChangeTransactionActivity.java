/*
 * Lets the logged-in user set a new transaction password after SMS verification. init fills the
 * phone field from the stored login phone. The get-code button sends that phone to the server and,
 * on success, starts a 60-second countdown that locks the button. The save button checks that both
 * password entries are filled and equal and that a code was entered, then posts them and closes
 * the screen on success. The save branch of onClick stores both entries in new_pwd and new_pwds,
 * and changePwd reads them from there, so changePwd must only run after that branch.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 描述：修改交易密码
 */

public class ChangeTransactionActivity extends BaseActivity {

    TextView titleText;
    ImageView ivBack;
    ImageView titleRightView;
    EditText edtNew;
    EditText edtAgin;
    TextView txtSave;

    TextView edTel;
    EditText edCode;
    TextView tvGetCode;
    /**
     * Replaced by a new animator on each successful code request; the error path of sendSmS ends
     * whichever one exists, if any.
     */
    ValueAnimator animator;
    /**
     * Written by the save branch of onClick just before changePwd sends it; new_pwds holds the
     * second entry the same way.
     */
    private String new_pwd;
    private String new_pwds;

    @Override
    public int getContentView() {
        return R.layout.activity_change_transaction;
    }

    @Override
    public void init() {
        // Views are null until binding, so this must precede every field use below.
        ButterKnife.bind(this);
        titleText.setText("修改密码");
        titleRightView.setVisibility(View.VISIBLE);
        txtSave.setText("确认修改");
        edTel.setText(SharedPrefUtil.getLoginPhone(this));
    }

    /**
     * Reached through the click listeners set up by the view binding for back, get-code and save;
     * any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tvGetCode://发送验证码
                sendSmS();
                break;
            case R.id.txtSave://保存
                // Checks run in order and stop at the first failure: for entries "123" and "124"
                // the mismatch toast shows and the code field is never read.
                new_pwd = edtNew.getText().toString();
                new_pwds = edtAgin.getText().toString();
                if (TextUtils.isEmpty(new_pwd)) {
                    ToastUtils.showToast("密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(new_pwds)) {
                    ToastUtils.showToast("二次密码不能为空");
                    return;
                }
                if (!new_pwd.equals(new_pwds)) {
                    ToastUtils.showToast("两次密码不一致");
                    return;
                }
                String code = edCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("验证码不能为空");
                    return;
                }
                changePwd(code);
                break;
        }
    }

    /**
     * Shows the loader before the request; onCompleted hides it, and success shows a toast and
     * closes the screen.
     */
    private void changePwd(String code) {
        showLoadView();
        Map<Object, Object> maps = new HashMap<>();
        maps.put("c", "user/user_info-edit_pay_pwd");
        maps.put("token", SharedPrefUtil.getToken(this));
        maps.put("new_pwd", new_pwd);
        maps.put("new_pwds", new_pwds);
        maps.put("ver_code", code);
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String str) {
                ToastUtils.showToast(str);
            }

            @Override
            public void onSuccessMessage(Object data) {
                ToastUtils.showToast("设置成功");
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        // HttpResultFunc maps the raw response before toSubscriber delivers the result to the
        // subscriber's callbacks.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(maps))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    //验证码
    protected void sendSmS() {
        // The phone comes from the field filled in init; if CheckoutPhone rejects it, the method
        // returns without a request or countdown.
        String tel = edTel.getText().toString();
        if (!MobileUtil.CheckoutPhone(tel)) {
            return;
        }
        Map<Object, Object> params = new HashMap<>();
        params.put("c", "user/user_acc-get_msg_code");
        params.put("user_acc", tel);
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(this) {
            @Override
            public void onErrorMessage(String str) {
                ToastUtils.showToast(str);
                if (animator != null) {
                    animator.end();
                }
            }

            @Override
            public void onSuccessMessage(String data) {
                // The countdown starts only after the server accepts, and the returned data is put
                // straight into the code field.
                startAnimator();
                edCode.setText(data);
            }

            // Overridden without calling super and without hiding a loader, since sendSmS never
            // shows one.
            @Override
            public void onCompleted() {

            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getCode(RequestUtils.returnBody(params))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 倒计时
     */
    private void startAnimator() {
        // Counts 60 down to 0 linearly over 60000 ms, so the shown number drops about once a
        // second; 15 s in, the button reads 45.
        animator = ValueAnimator.ofInt(60, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(60000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                if (value > 0) {
                    // tvGetCode is nulled by the binding's unbind, and the animator can still tick
                    // afterwards, so each update checks it.
                    if (tvGetCode != null) {
                        tvGetCode.setClickable(false);
                        tvGetCode.setText("重新发送(" + value + "s)");
                    }
                } else {
                    // At the final value 0 the button becomes clickable again; this also runs when
                    // end() on the error path jumps straight to 0.
                    if (tvGetCode != null) {
                        tvGetCode.setClickable(true);
                        tvGetCode.setText("重新获取");
                    }
                }
            }
        });
        animator.start();
    }
}
