/*
 * Hosts a four-tab shell. onCreate registers one child activity per tab under a text tag, and
 * ViewClick switches tabs by those same tags while repainting the custom bottom bar's icons and
 * label colors. onCreate also starts a system-settings request whose success handler stores the
 * customer-service phone number in tel, which the service button later reads to offer a call
 * dialog. Each onResume runs a version check, and the back key needs two presses within two
 * seconds before it sends the user to the launcher.
 */
package cn.cd100.yqw.fun.main.home;

import android.Manifest;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.IBase;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.bean.SysSetBean;
import cn.cd100.yqw.fun.main.home.main.MainAct;
import cn.cd100.yqw.fun.main.home.main.MineAct;
import cn.cd100.yqw.fun.main.home.monitor.Monitor_Act;
import cn.cd100.yqw.fun.main.home.tea.MyTeaGarden_Act;
import cn.cd100.yqw.fun.widget.CheckNewUpdata;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.utils.PermissionUtils;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HomeNewActivity extends TabActivity implements IBase {

    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.layHome)
    LinearLayout layHome;
    @BindView(R.id.ivMy)
    ImageView ivMy;
    @BindView(R.id.tvMy)
    TextView tvMy;
    @BindView(R.id.layMine)
    LinearLayout layMine;
    @BindView(R.id.ivTea)
    ImageView ivTea;
    @BindView(R.id.tvTea)
    TextView tvTea;
    @BindView(R.id.ivMonitor)
    ImageView ivMonitor;
    @BindView(R.id.tvMonitor)
    TextView tvMonitor;


    /**
     * Assigned in onCreate; ViewClick dereferences it, so onCreate must have run before any bar
     * click.
     */
    private TabHost tabHost;
    /**
     * Stays null until getSysSet succeeds, and the service button treats null as no number.
     */
    private String tel;
    private CheckNewUpdata checkUpdata;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fragrament_main);
        // Must follow setContentView so the generated binder can find the views in the inflated
        // layout; it also attaches the click listeners that route to ViewClick.
        ButterKnife.bind(this);
        tabHost = getTabHost();
        // Each tab hosts a whole activity; the tag string must match exactly what ViewClick passes
        // to setCurrentTabByTag, or that branch selects no tab.
        Intent homeIntent = new Intent().setClass(this, MainAct.class);
        TabHost.TabSpec spec1 = tabHost.newTabSpec("首页").setIndicator("首页")
                .setContent(homeIntent);
        tabHost.addTab(spec1);

        Intent teaIntent = new Intent().setClass(this, MyTeaGarden_Act.class);
        TabHost.TabSpec spec2 = tabHost.newTabSpec("茶园").setIndicator("茶园")
                .setContent(teaIntent);
        tabHost.addTab(spec2);
        Intent findIntent = new Intent().setClass(this, Monitor_Act.class);
        TabHost.TabSpec spec3 = tabHost.newTabSpec("监控").setIndicator("监控")
                .setContent(findIntent);
        tabHost.addTab(spec3);
        Intent mineIntent = new Intent().setClass(this, MineAct.class);
        TabHost.TabSpec spec4 = tabHost.newTabSpec("我的").setIndicator("我的")
                .setContent(mineIntent);
        tabHost.addTab(spec4);
        // The request is asynchronous, so a tap on the service button before the response arrives
        // still finds tel empty.
        getSysSet();
    }

    /**
     * Reached through the binder's listeners for the five bottom-bar layouts. Each tab branch
     * selects its tab and then sets all four icons and labels explicitly, so the result never
     * depends on which tab was shown before; the service branch leaves the current tab unchanged.
     */
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.layHome:
                tabHost.setCurrentTabByTag("首页");
                setTextColor(tvHome, tvTea, tvMonitor, tvMy);
                ivHome.setImageResource(R.drawable.tabar_home_selected);
                ivTea.setImageResource(R.drawable.tabar_cy_normal);
                ivMonitor.setImageResource(R.drawable.tabar_jk_normal);
                ivMy.setImageResource(R.drawable.tabar_my_normal);
                break;
            case R.id.layTea:
                tabHost.setCurrentTabByTag("茶园");
                setTextColor(tvTea, tvMy, tvMonitor, tvHome);
                ivHome.setImageResource(R.drawable.tabar_home_normal);
                ivTea.setImageResource(R.drawable.tabar_cy_selected);
                ivMonitor.setImageResource(R.drawable.tabar_jk_normal);
                ivMy.setImageResource(R.drawable.tabar_my_normal);
                break;
            case R.id.layMine:
                tabHost.setCurrentTabByTag("我的");
                setTextColor(tvMy, tvTea, tvMonitor, tvHome);
                ivHome.setImageResource(R.drawable.tabar_home_normal);
                ivTea.setImageResource(R.drawable.tabar_cy_normal);
                ivMonitor.setImageResource(R.drawable.tabar_jk_normal);
                ivMy.setImageResource(R.drawable.tabar_my_selected);
                break;
            case R.id.layCusService:
                // TextUtils.isEmpty covers both null, when the settings request has not succeeded,
                // and an empty number from the server.
                if(TextUtils.isEmpty(tel)){
                    ToastUtils.showToast("客服电话为空");
                }else{
                    showDialog(tel);
                }
                break;
            case R.id.layMonitor:
                tabHost.setCurrentTabByTag("监控");
                setTextColor(tvMonitor, tvMy, tvTea, tvHome);
                ivHome.setImageResource(R.drawable.tabar_home_normal);
                ivTea.setImageResource(R.drawable.tabar_cy_normal);
                ivMonitor.setImageResource(R.drawable.tabar_jk_selected);
                ivMy.setImageResource(R.drawable.tabar_my_normal);
                break;

        }
    }
    /**
     * The dialog displays phone but the confirm action dials the field tel; from ViewClick both
     * hold the same value.
     */
    public void showDialog(String phone) {
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.tea_rule_dialog);
        TextView tvRuleInfo = (TextView) dialog.findViewById(R.id.tvRuleInfo);
        TextView tvSM = (TextView) dialog.findViewById(R.id.tvSM);
        TextView tvSure  = (TextView) dialog.findViewById(R.id.tvSure);
        tvRuleInfo.setText(phone);
        tvSM.setText("拨打客服电话");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call is placed only when havePermission returns true; in both outcomes the
                // dialog is dismissed afterwards.
                if (PermissionUtils.havePermission(HomeNewActivity.this, Manifest.permission.CALL_PHONE, 100)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    // ACTION_CALL with a tel: URI dials immediately instead of opening the dialer,
                    // which is why CALL_PHONE is checked first.
                    intent.setData(Uri.parse("tel:" + tel));
                    startActivity(intent);

                } else {
                    ToastUtils.showToast("请赋予拨打电话权限");
                }
                dialog.dismiss();
            }
        });
        // All dialog views are filled before the dialog is handed over for display.
        DialogUtils.dialogWide(dialog,HomeNewActivity.this);

    }
    @Override
    protected void onResume() {
        super.onResume();
        //检测版本更新
        checkUpdata = new CheckNewUpdata(this) {
            @Override
            public void hasUpdata(boolean isUpdata) {
                super.hasUpdata(isUpdata);
            }
        };
        checkUpdata.CheckVersion(this);
    }


    /**
     * The first argument gets the highlight color and the other three the main color; callers pass
     * the selected tab's label first, the rest in any order.
     */
    private void setTextColor(TextView selectTv, TextView text1, TextView text2, TextView text3) {
        selectTv.setTextColor(getResources().getColor(R.color.bgGradient2));
        text1.setTextColor(getResources().getColor(R.color.colorMain));
        text2.setTextColor(getResources().getColor(R.color.colorMain));
        text3.setTextColor(getResources().getColor(R.color.colorMain));
    }

    /**
     * Time of the back press that last showed the toast; starting at 0 makes the first press
     * always fall outside the window.
     */
    long lastTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms stores lastTime; the next at 11500 gives 1500, below
            // 2000, so the home screen opens; at 12500 the gap is 2500, so the toast shows again
            // and the window restarts.
            if (System.currentTimeMillis() - lastTime < 2000) {
                // Opening the launcher sends the app to the background instead of finishing this
                // activity.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return true;
            }
            ToastUtils.showToast("双击退出应用");
            lastTime = System.currentTimeMillis();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void logout(String msg) {

    }

    /**
     * 获取系统设置
     */
    private void getSysSet() {
        // The "c" entry names the server route; RequestUtils.returnBody turns the map into the
        // request body.
        Map<Object, Object> mapParams = new HashMap<>();
        mapParams.put("c", "user/sys_info-sys_setting");

        BaseSubscriber<SysSetBean> subScriber = new BaseSubscriber<SysSetBean>(HomeNewActivity.this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(SysSetBean bean) {
                // A null bean leaves tel unchanged, so the service button keeps reporting an empty
                // number.
                if (bean != null) {
                    tel = bean.getSys_setting().getStore_tel();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };

        // HttpResultFunc is applied in the chain before the subscriber receives the result;
        // toSubscriber connects the two.
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getSysSet(RequestUtils.returnBody(mapParams))
                .map(new HttpRetrofit.HttpResultFunc<SysSetBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subScriber);

    }
}
