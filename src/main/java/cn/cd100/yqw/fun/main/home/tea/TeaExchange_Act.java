/*
 * Converts the user's tea into points. On start, `teaSetting` fetches the rate, which is the
 * number of kg for one point, into `teaNum` and shows it. As the user types, an estimate of the
 * entered amount times `teaNum` is shown in kg. `exchange` checks the input, sends the typed text
 * to the server and, on success, posts "success" on EventBus before closing. `MyTea_Act` receives
 * that post and reloads its list and totals.
 */
package cn.cd100.yqw.fun.main.home.tea;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.home.tea.bean.RuleInfoBean;
import cn.cd100.yqw.utils.NumUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 说明：茶叶兑换积分
 */

public class TeaExchange_Act extends BaseActivity {
    /**
     * View fields filled by `TeaExchange_Act_ViewBinding` during `ButterKnife.bind`.
     */
    TextView titleText;
    ImageView titleRightView;
    EditText edtMoney;
    TextView tvNeedTea;
    TextView tvTeaNum;
    /**
     * Rate in kg per point; it stays 0 until `teaSetting` succeeds, so an estimate typed earlier
     * multiplies by 0.
     */
    private Integer teaNum = 0;

    @Override
    public int getContentView() {
        return R.layout.act_tea_exchange_scroce;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("兑换积分");
        event();
        teaSetting();
    }

    /**
     * 获取茶叶兑换积分的比例
     */
    private void teaSetting() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        // The command that returns the rate, with the stored token as the only other parameter.
        map.put("c", "user/goods_in-tea_setting");
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber res = new BaseSubscriber<RuleInfoBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(RuleInfoBean bean) {
                if (bean != null) {
                    // The rate is read from `config_val.tea_score`, and the label shows it as kg
                    // per single point.
                    teaNum = bean.getConfig_val().getTea_score();
                    tvTeaNum.setText(String.valueOf(teaNum) + "kg可兑换1个积分");
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getRule(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<RuleInfoBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, res);
    }

    private void event() {
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = edtMoney.getText().toString();
                // Empty or non-positive input leaves the previous estimate showing. Text that
                // cannot be parsed, such as a lone ".", counts as 0.
                if (!TextUtils.isEmpty(money) && parseMoney(money) > 0) {
                    // `parseMoney` has already accepted the text, so this parse cannot throw; for
                    // example, 5 typed with a rate of 2 gives 5 * 2 = 10, formatted by
                    // `NumUtils.returnTwoNum` and followed by "kg".
                    tvNeedTea.setText(NumUtils.returnTwoNum(Double.parseDouble(money) * teaNum) + "kg");
                }
            }
        });
    }

    /**
     * Reached through the binding's debounced listeners for the back button and the exchange
     * button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvExchange:
                exchange();
                break;
        }
    }

    /**
     * Returns 0 for text that is not a number, so callers treat it as a zero amount instead of
     * crashing.
     */
    private double parseMoney(String money) {
        try {
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 兑换
     */
    private void exchange() {
        String money = edtMoney.getText().toString();
        // Empty text and text that parses to 0, or does not parse, are refused with a toast before
        // any request is sent.
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast("兑换数量不能为空");
            return;
        } else if (parseMoney(money) == 0) {
            ToastUtils.showToast("兑换不能为0");
            return;
        }

        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-tea_to_integral");
        map.put("token", SharedPrefUtil.getToken(this));
        // Sends the typed text itself rather than the parsed number, so "5.0" goes to the server
        // as "5.0".
        map.put("score_num", money);

        BaseSubscriber res = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                ToastUtils.showToast("兑换成功");
                // Posted before `finish` so `MyTea_Act`, which is subscribed to `Object`, reloads
                // its current tab and totals while this screen closes.
                EventBus.getDefault().post("success");
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, res);
    }

}
