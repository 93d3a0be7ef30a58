/*
 * Changes the login password. It checks the three inputs, sends the old and new passwords with the
 * saved token, and on success forces a fresh login. init binds the views, sets the title and
 * button text, and shows titleRightView. A click on iv_back closes the screen, and a click on
 * txtSave runs changePwd. changePwd shows a loading view, builds the request and sends it. On
 * success it removes the token and jumps to Login_Act, closing every open activity. On error it
 * shows the server's message. The loading view is hidden in onCompleted.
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
import cn.cd100.yqw.fun.main.login_info.Login_Act;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.vondear.rxtools.RxActivityTool;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.edtOld)
    EditText edtOld;
    @BindView(R.id.edtNew)
    EditText edtNew;
    @BindView(R.id.edtAgin)
    EditText edtAgin;
    @BindView(R.id.txtSave)
    TextView txtSave;

    @Override
    public void init() {
        // Binding must happen first, because every view field used below is null until then.
        ButterKnife.bind(this);
        titleText.setText("修改密码");
        // Makes the right-hand title view visible. No click listener is set on it, since only
        // iv_back and txtSave are wired.
        titleRightView.setVisibility(View.VISIBLE);
        txtSave.setText("确认修改");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_change_password;
    }


    /**
     * The listeners on iv_back and txtSave call this method through the binding class. Any other
     * id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.txtSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtSave:
                changePwd();
                break;
        }
    }

    private void changePwd() {
        String oldPwd = edtOld.getText().toString();
        String newPwd = edtNew.getText().toString();
        String againPwd = edtAgin.getText().toString();

        // The old password is checked first, then the new one. With both empty, only the
        // old-password message shows.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showToast("原密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToast("新密码不能为空");
            return;
        }

        // The confirmation check needs no empty test of its own. newPwd is already known to be
        // non-empty, so an empty againPwd fails equals. For example, new "abc" with confirm "" or
        // confirm "abd" stops here with a mismatch toast.
        if (!newPwd.equals(againPwd)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        // The loading view is shown only after every check passes, so none of the early returns
        // has to hide it.
        showLoadView();
        Map<Object, Object> hashMap = new HashMap<>();
        // "c" selects the server's password-change operation. The token identifies the logged-in
        // user.
        hashMap.put("c", "user/user_info-edit_login_pwd");
        hashMap.put("token", SharedPrefUtil.getToken(ChangePasswordActivity.this));
        // The old password, the new password and the confirmation copy are all sent, under
        // login_pwd, new_pwd and new_pwds.
        hashMap.put("login_pwd", oldPwd);
        hashMap.put("new_pwd", newPwd);
        hashMap.put("new_pwds", againPwd);
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(ChangePasswordActivity.this) {

            @Override
            public void onErrorMessage(String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                ToastUtils.showToast("修改成功");
                // The token is removed before navigating away, so the login screen starts with no
                // saved session.
                SharedPrefUtil.removeToken(ChangePasswordActivity.this);
                // Opens Login_Act and finishes all activities, so the user cannot go back to
                // screens that depend on the removed token.
                RxActivityTool.skipActivityAndFinishAll(getActivity(), Login_Act.class);
            }

            // Runs the base completion handling and then hides the loading view shown before the
            // request.
            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        // HttpResultFunc maps the raw response before it reaches the callbacks, and toSubscriber
        // connects the request to the subscriber.
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(hashMap))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }
}
