/*
 * Login screen: init wires the show-password checkbox and builds the agreement line, in which two
 * tappable ranges open Agreemen_Act with type 1 or 5. onResume fills the account box with the last
 * saved phone. login checks the phone and a non-empty password, posts them, and on success saves
 * the returned token and the phone, then opens HomeNewActivity and finishes. Back is handled in
 * onKeyDown, where two presses within two seconds send the app to the launcher.
 */
package cn.cd100.yqw.fun.main.login_info;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.home.HomeNewActivity;
import cn.cd100.yqw.utils.MobileUtil;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class Login_Act extends BaseActivity {


    EditText edAccount;
    EditText edPwd;
    CheckBox checkbox;
    TextView tvLogin;
    TextView tvForgetPwd;
    TextView tvTelLogin;
    TextView tvPrivate;

    /**
     * Time in ms of the last back press; starting at 0 makes the first press always count as a
     * first press.
     */
    long lastTime = 0;

    @Override
    public void init() {
        ButterKnife.bind(this);

        // The checkbox listener is set before any user interaction can toggle it.
        event();

        // Indexing the text: 《 is at 8, 用户协议 covers 9 to 12, 《 is at 15 and 隐私政策 covers 16 to 19,
        // so the ranges 9 to 13 and 16 to 20 mark exactly the two titles.
        SpannableString spannableString = new SpannableString("登录代表您已同意《用户协议》和《隐私政策》");
        ForegroundColorSpan ACSpan = new ForegroundColorSpan(Color.BLACK);
        spannableString.setSpan(ACSpan,9,13,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(ACSpan,16,20,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the user agreement screen with type 1, which Agreemen_Act sends as
                // agreement_type.
                startActivity(new Intent(Login_Act.this,Agreemen_Act.class)
                        .putExtra("name","用户协议").putExtra("type",1));
            }
        };
        spannableString.setSpan(clickableSpan,9,13,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The privacy policy uses type 5.
                startActivity(new Intent(Login_Act.this,Agreemen_Act.class)
                        .putExtra("name","隐私政策").putExtra("type",5));
            }
        };
        spannableString.setSpan(clickableSpan2,16,20,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvPrivate.setText(spannableString);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
        tvPrivate.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void event() {
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {

                    edPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {
                    edPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                edPwd.setSelection(edPwd.getText().length());
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back opens HomeNewActivity explicitly before closing, instead of only finishing
                // this screen.
                toActivity(HomeNewActivity.class);
                finish();
                break;
            case R.id.tvForgetPwd:
                toActivity(ForgetPwd_Act.class);
                break;
            case R.id.tvLogin:
                login();
                break;
            case R.id.tvRegist:
                toActivity(Register_Act.class);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved phone is reloaded on every resume, so a number saved by ForgetPwd_Act shows up
        // on return.
        edAccount.setText(SharedPrefUtil.getLoginPhone(this));
    }

    private void login() {
        final String userNo = edAccount.getText().toString();
        String pwd = edPwd.getText().toString();
        // An invalid phone stops the login before any request is made.
        if (!MobileUtil.CheckoutPhone(userNo)) {
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast("密码不能为空");
            return;
        }
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_acc-user_login");//用户账户/登录
        map.put("user_acc", userNo);
        map.put("user_pwd", pwd);

        showLoadView();
        BaseSubscriber loginSubscriber = new BaseSubscriber<String>(this) {

            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(String obj) {
                ToastUtils.showToast("登录成功");
                // The success payload string is stored as the session token, and then the phone is
                // saved for pre-filling.
                SharedPrefUtil.saveToken(Login_Act.this, obj);
                SharedPrefUtil.saveLoginPhone(Login_Act.this,userNo);//保存手机号
                toActivity(HomeNewActivity.class);
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };

        Observable observable = HttpRetrofit.getInstance().getServiceApi().login(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<String>());

        HttpRetrofit.getInstance().toSubscriber(observable, loginSubscriber);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // 两次返回键返回到home页面
            long currentTime = System.currentTimeMillis();
            // Example: a press at time t stores t; a second press at t+1500 gives 1500 < 2000 and
            // goes home, while one at t+2500 only shows the toast again and resets lastTime.
            if((currentTime - lastTime) < 2000) {

                // Starting the HOME category sends the app to the background without finishing
                // this activity.
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                startActivity(homeIntent);
                return true;

            } else {
                ToastUtils.showToast("双击退出应用");
                lastTime = System.currentTimeMillis();

                // The first press is consumed, so the default back handling does not close the
                // screen.
                return true;
            }
        }

        // All keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentView() {
        return R.layout.act_login;
    }


}
