/*
 * Collects a real name and an Alipay account and submits them so the server binds the account to
 * the logged-in user. init binds the views and sets the title. A click on iv_back closes the
 * screen, and a click on tvFinsh runs submit. submit checks both inputs, shows a loading view,
 * builds a request from a command string, the saved token and the two values, and sends it. On
 * success a toast appears and the screen closes. On error the server's message is shown as a
 * toast.
 */
package cn.cd100.yqw.fun.main.activity.mine;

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
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class BinderAlipy_Act extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.edTel)
    EditText edTel;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvFinsh)
    TextView tvFinsh;

    @Override
    public void init() {
        // Binding has to come first, because titleText stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        titleText.setText("绑定支付宝");
    }

    @Override
    public int getContentView() {
        // This layout must contain every id that the binding class looks up, or binding throws at
        // startup.
        return R.layout.act_binder_alipy;
    }

    @OnClick({R.id.iv_back, R.id.tvFinsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvFinsh:
                submit();
                break;
        }
    }

    private void submit() {
        String name = edName.getText().toString();
        String tel = edTel.getText().toString();

        // The name is checked first, so when both fields are empty only the name message appears.
        // TextUtils.isEmpty tests only for null or length zero, so input made only of spaces gets
        // through.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("真实姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast("支付账号不能为空");
            return;
        }
        // The loading view is shown only after both checks pass, so the early returns above have
        // nothing to hide. It is hidden again in onCompleted.
        showLoadView();
        Map<Object, Object> hashMap = new HashMap<>();
        // The "c" entry picks the server operation. The binding, invite and password screens all
        // send through the same operate call and differ by this value.
        hashMap.put("c", "user/user_info-blink_alipay");
        hashMap.put("token", SharedPrefUtil.getToken(BinderAlipy_Act.this));
        // The edTel text goes out as alipay_user and the edName text as user_name.
        hashMap.put("alipay_user", tel);
        hashMap.put("user_name", name);
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(BinderAlipy_Act.this) {

            @Override
            public void onErrorMessage(String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                ToastUtils.showToast("绑定成功");
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        // HttpResultFunc maps the raw response before it reaches the callbacks above, and
        // toSubscriber connects the request to the subscriber.
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(hashMap))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }
}
