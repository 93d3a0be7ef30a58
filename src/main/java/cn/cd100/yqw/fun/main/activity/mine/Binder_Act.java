/*
 * Lets the logged-in user enter an invitation code and sends it to the server to bind the account
 * to that invite. init binds the views and sets the title. A click on iv_back closes the screen,
 * and a click on tvBinder runs binder. binder rejects an empty code, then builds a request from a
 * command string, the saved token and the code, and sends it. On success it shows a toast, posts
 * Constants.ISREFRESH on the default EventBus so subscribers can reload, and closes. On error it
 * shows the server's message.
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
import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class Binder_Act extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.edInvtationCode)
    EditText edInvtationCode;
    @BindView(R.id.tvBinder)
    TextView tvBinder;

    @Override
    public void init() {
        // Has to run before titleText is used, because binding is what fills the field.
        ButterKnife.bind(this);
        titleText.setText("用户绑定");
    }

    @Override
    public int getContentView() {
        // The layout has to include every id the binding class looks up.
        return R.layout.act_invitation_code;
    }


    /**
     * This annotation's ids match the listeners that the binding class attaches. tvBinder triggers
     * the request.
     */
    @OnClick({R.id.iv_back, R.id.tvBinder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvBinder:
                binder();
                break;
        }
    }


    private void binder() {
        String invitationCode = edInvtationCode.getText().toString();
        // An empty code stops here with a toast and no request. A code of only spaces is not empty
        // and is sent.
        if (TextUtils.isEmpty(invitationCode)) {
            ToastUtils.showToast("邀请码不能为空");
            return;
        }
        // "c" selects the server operation. The token ties the request to the saved login.
        Map<Object, Object> hashMap = new HashMap<>();
        hashMap.put("c", "user/user_info-binding_invite");
        hashMap.put("token", SharedPrefUtil.getToken(Binder_Act.this));
        hashMap.put("invite_code", invitationCode);

        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(Binder_Act.this) {

            @Override
            public void onErrorMessage(String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                ToastUtils.showToast("绑定成功");
                // Broadcasts the refresh constant before finish, so other screens listening on
                // EventBus learn that the binding changed.
                EventBus.getDefault().post(Constants.ISREFRESH);
                finish();

            }

            // Adds nothing beyond the base completion handling.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        // HttpResultFunc maps the raw reply before the callbacks see it, and toSubscriber connects
        // the request to the subscriber.
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(hashMap))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }
}
