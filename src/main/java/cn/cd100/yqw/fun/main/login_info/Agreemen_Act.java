/*
 * Shows one agreement text picked by the launching Intent: init puts the "name" extra in the title
 * bar and keeps the "type" extra, then getUrl sends a request carrying that type and renders the
 * returned HTML into tvContent. A loading view is shown when the request starts and hidden when
 * the subscriber completes. The back icon closes the screen.
 */
package cn.cd100.yqw.fun.main.login_info;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.login_info.bean.AgreementBean;
import cn.cd100.yqw.utils.HtmlUtils;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 *协议
 */
public class Agreemen_Act extends BaseActivity {

    TextView titleText;
    TextView tvContent;
    WebView webview;

    /**
     * Agreement kind sent to the server; it stays 0 when the Intent has no "type" extra, and
     * Login_Act passes 1 or 5.
     */
    private int type;//1-用户协议 5-隐私政策


    @Override
    public void init() {
        // Binding has to run first, because titleText is read on the next line and is null until
        // bound.
        ButterKnife.bind(this);

        titleText.setText(getIntent().getStringExtra("name"));
        type = getIntent().getIntExtra("type", 0);

        // The request starts as soon as the screen is set up, so no user action is needed to load
        // the text.
        getUrl();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void getUrl() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        // "c" selects the server action, and agreement_type carries the kind read from the Intent.
        map.put("c", "user/sys_info-get_register_agreement");
        map.put("agreement_type", type);

        BaseSubscriber subscriber = new BaseSubscriber<AgreementBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(AgreementBean bean) {

                // A null payload leaves tvContent unchanged rather than failing.
                if (bean != null) {
                    HtmlUtils.setHtml(bean.getProtocol_cont(), tvContent);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The loading view is hidden only here, once the stream completes.
                hideLoadView();
            }
        };

        // HttpResultFunc maps the raw response to its AgreementBean payload before it reaches the
        // subscriber.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getAgreement(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<AgreementBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }


    @Override
    public int getContentView() {
        return R.layout.act_notice_detial_agree;
    }

}
