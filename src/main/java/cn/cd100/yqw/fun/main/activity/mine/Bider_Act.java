/*
 * Account-binding screen that shows whether Alipay and WeChat are linked and starts linking either
 * one. Every onResume fetches the link state and sets each label to bound or unbound. The Alipay
 * row opens BinderAlipy_Act. The WeChat row sends a WeChat login authorization request, and the
 * resulting code arrives as a String on EventBus. That code is sent to the server, and the state
 * is reloaded on success. The EventBus registration in init is paired with unregistering in
 * onDestroy.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.view.View;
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
import cn.cd100.yqw.fun.main.activity.mine.bean.UserBinderStateBean;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class Bider_Act extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;

    @BindView(R.id.tv_wx_binder)
    TextView tvWXBinder;
    @BindView(R.id.tv_aliy_binder)
    TextView tvAliyBinder;

    /**
     * Created and registered in init, then used by the WeChat row to check that WeChat is
     * installed and to send the auth request.
     */
    private IWXAPI iwxapi;

    @Override
    public int getContentView() {
        return R.layout.act_binder;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("账户绑定");
        // Registration must come before the WeChat round trip so that the posted code reaches
        // getEventBus.
        EventBus.getDefault().register(this);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

    }

    @OnClick({R.id.iv_back, R.id.layWx, R.id.layAliyPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layAliyPay:
                toActivity(BinderAlipy_Act.class);
                break;
            case R.id.layWx:
                // When WeChat is missing, only a toast appears and no request is sent.
                if (!iwxapi.isWXAppInstalled()) {
                    ToastUtils.showToast("请先安装微信");
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    // The scope asks for user-info authorization. The state string is echoed back
                    // in the auth response.
                    req.scope = "snsapi_userinfo";
                    req.state = "carjob_wx_login";
                    iwxapi.sendReq(req);
                }
                break;
        }
    }

    /**
     * The state is fetched on every resume, so returning from the Alipay binding screen or from
     * WeChat refreshes both labels.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBinderState();
    }

    /**
     * Loads the link flags for the current token. Each flag maps to a bound or unbound label,
     * while a null result or an error leaves the labels as they were.
     */
    private void getBinderState() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-blink_status");
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<UserBinderStateBean>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(UserBinderStateBean result) {
                if (result != null) {

                    if (result.isAlipay_status()) {
                        tvAliyBinder.setText("已绑定");
                    } else {
                        tvAliyBinder.setText("未绑定");
                    }
                    if (result.isWechat_status()) {
                        tvWXBinder.setText("已绑定");
                    } else {
                        tvWXBinder.setText("未绑定");
                    }

                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getBiderState(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Sends the WeChat auth code to the server. On success it reloads the link state so the WeChat
     * label changes to bound.
     */
    private void binderWx(String code) {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-blink_wechat");
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("code", code);
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object result) {
                ToastUtils.showToast("绑定成功");
                getBinderState();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in init, so the finished screen no longer receives posted
        // strings.
        EventBus.getDefault().unregister(this);
    }

    // Receives the WeChat auth code posted after authorization
    @Subscribe
    public void getEventBus(String event) {
        // Every String posted on the default bus reaches this method and is sent as an auth code,
        // while null is ignored. With no thread mode given, it runs on the thread that posted the
        // event.
        if (event != null) {
            binderWx(event);
        }

    }
}
