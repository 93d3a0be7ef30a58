/*
 * Collects feedback text and a contact entry, rejects either one if empty, and posts both with the
 * stored token to the server, closing the screen once the server accepts them. init only sets the
 * title and button text; the view binding routes the back arrow and save button to onClick, which
 * calls feedBack.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.text.TextUtils;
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
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 问题反馈页面
 */
public class FeedBackActivity extends BaseActivity {


    TextView titleText;
    ImageView ivBack;
    ImageView titleRightView;
    EditText etContent;
    EditText edtEmaile;
    TextView txtSave;


    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("问题反馈");
        txtSave.setText("反馈");
        titleRightView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_feed_back;
    }

    /**
     * The view binding calls this for the back arrow and the save button; any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtSave:
                feedBack();
                break;
            default:
                break;
        }
    }

    /**
     * 意见反馈
     */
    private void feedBack() {
        String content = etContent.getText().toString();
        String contact = edtEmaile.getText().toString();

        // TextUtils.isEmpty rejects only null or zero-length text, so input made only of spaces
        // passes both checks.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("反馈内容不能为空");
            return;
        }

        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showToast("联系方式不能为空");
            return;
        }

        // The loading view shown here is hidden in onCompleted, which runs after the request
        // finishes.
        showLoadView();
        Map<Object, Object> param = new HashMap<>();
        param.put("c", "user/user_info-push_suggest");
        param.put("token", SharedPrefUtil.getToken(this));
        param.put("content_info", content);
        param.put("contact_us", contact);

        final BaseSubscriber baseSubscriber = new BaseSubscriber(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            // The screen closes only on success; on error the message is shown and the typed text
            // stays for another try.
            @Override
            public void onSuccessMessage(Object data) {
                ToastUtils.showToast("反馈成功");
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };

        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(
                RequestUtils.returnBody(param)).map(new HttpRetrofit.HttpResultFunc());
        HttpRetrofit.getInstance().toSubscriber(observable, baseSubscriber);
    }
}
