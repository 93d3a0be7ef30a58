/*
 * Settings screen. init fills the title and a version label, and each onResume asks the server
 * whether a transaction password is set and shows the answer in txtJy. onClick routes each row's
 * tap to another screen, a logout dialog or an update check. Logout goes through showExitDialog,
 * which on confirm removes the stored token and opens Login_Act. The @BindView fields are usable
 * only after ButterKnife.bind runs in init.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.mine.bean.PayBean;
import cn.cd100.yqw.fun.main.login_info.Login_Act;
import cn.cd100.yqw.fun.widget.CheckNewUpdata;
import cn.cd100.yqw.fun.widget.CommonDialog;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;
import cn.cd100.yqw.utils.VersionUtils;

import com.vondear.rxtools.RxActivityTool;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Description:设置
 */

public class SettingActivity extends BaseActivity {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    @BindView(R.id.txtSafety)
    TextView txtSafety;
    @BindView(R.id.txtOpinion)
    TextView txtOpinion;
    @BindView(R.id.txtOut)
    TextView txtOut;
    /**
     * Shows whether a transaction password is set; checkPayPwd rewrites it on every resume.
     */
    @BindView(R.id.txtJy)
    TextView txtJy;
    @BindView(R.id.layJy)
    LinearLayout layJy;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.layCheck)
    LinearLayout layCheck;

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void init() {
        // Must come before the following lines, which use the bound views; the version is prefixed
        // with "V-", so a version name of 1.2.0 shows as V-1.2.0.
        ButterKnife.bind(this);
        titleText.setText("设置");
        titleRightView.setVisibility(View.VISIBLE);
        tvVersion.setText("V-" + VersionUtils.getVersionName(this));
    }

    @Override
    protected void onResume() {
        // Running the check here rather than in init refreshes the label when the user returns,
        // for example from ChangeTransactionActivity after setting the password.
        super.onResume();
        //判断是否设置交易密码
        checkPayPwd();
    }


    /**
     * txtBider has no field but is still listed so its taps arrive here; layJy is also bound to
     * the no-argument onClick below, and both run on each tap of that row.
     */
    @OnClick({R.id.iv_back, R.id.txtInfo, R.id.txtSafety, R.id.txtBider, R.id.txtOpinion, R.id.txtOut, R.id.layJy, R.id.layCheck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtInfo:
                toActivity(PersonalnformationActivity.class);
                break;
            case R.id.txtSafety:
                toActivity(ChangePasswordActivity.class);
                break;
            case R.id.txtBider:
                toActivity(Bider_Act.class);
                break;
            case R.id.txtOpinion:
                toActivity(FeedBackActivity.class);
                break;
            case R.id.txtOut:
                showExitDialog();
                break;
            case R.id.layCheck:
                //检查版本更新
                CheckNewUpdata checkNewUpdata = new CheckNewUpdata(getActivity());
                checkNewUpdata.setType(2);
                checkNewUpdata.CheckVersion(this);
                break;
            case R.id.layJy:
                toActivity(ChangeTransactionActivity.class);
                break;
        }

    }

    /**
     * Also bound to layJy; the binding calls it right after onClick(View), so code added here runs
     * after navigation to ChangeTransactionActivity has been started.
     */
    @OnClick(R.id.layJy)
    public void onClick() {
    }

    private void showExitDialog() {
        final CommonDialog dialog = new CommonDialog(getActivity(), R.style.agreementadilog);
        dialog.setMessage("确定要退出登录？");
        dialog.setTitle("提示");
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                // The token is removed before leaving for Login_Act, so anything started
                // afterwards no longer finds the old session token.
                SharedPrefUtil.removeToken(SettingActivity.this);
                RxActivityTool.skipActivityAndFinishAll(getActivity(), Login_Act.class);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }

        });

        // The width is changed after show; with a 1366-pixel-wide display, 1366 * 0.8 = 1092.8,
        // which the int cast truncates to 1092.
        dialog.show();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p); // 设置生效
    }

    /**
     * 检验是否设置交易密码
     */
    private void checkPayPwd() {
        // The loading view shown here is hidden again in onCompleted.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        // The body carries the endpoint name under "c" plus the session token;
        // RequestUtils.returnBody turns the map into the request body passed to payState.
        map.put("c", "user/user_info-check_pay_pwd");
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<PayBean> subscriber = new BaseSubscriber<PayBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(PayBean data) {
                // Only the label changes; the layJy row stays tappable either way and opens
                // ChangeTransactionActivity.
                if (data.isPay_status()) {
                    txtJy.setText("已设置");
                } else {
                    txtJy.setText("未设置");
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        // HttpResultFunc converts each response into a PayBean, which is what onSuccessMessage
        // receives.
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .payState(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<PayBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }
}
