/*
 * Abstract base for the app's portrait-only screens: onCreate sets the layout from
 * getContentView(), registers the activity with App, asks for permissions if any of five checked
 * ones is missing, and then calls the subclass's init(). It owns one lazily built loading dialog
 * shared by showLoadView and hideLoadView. It also owns one logout dialog whose exit button opens
 * the login screen after the stored token is cleared. Static helpers hide the soft keyboard and
 * end a SmartRefreshLayout's refresh or load-more. getResources pins the configuration to
 * defaults, and onDestroy unregisters the activity from App.
 */
package cn.cd100.yqw.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.request.IBase;
import cn.cd100.yqw.fun.main.login_info.Login_Act;
import cn.cd100.yqw.fun.widget.LogoutDialog;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.Util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * des:通用activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements IBase {

    /**
     * Loading dialog built on the first showLoadView and reused for the activity's lifetime; it
     * stays null until then, which hideLoadView allows for.
     */
    private Dialog dialog;
    /**
     * Logout dialog created on the first logout call and kept, so later calls reconfigure the same
     * instance.
     */
    private LogoutDialog logoutdialog;
    //先判断是否有权限，权限不足时再申请权限
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE
    };
    //请求码
    private static final int REQUEST_CAMERA = 1;
    private static final String ARG_IS_HIDDEN = "ARG_IS_HIDDEN";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(getContentView());
        // On API 24 and later, installs a new VM policy in place of the current one.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        // Registering here lets App.finishAllActivity, which the logout exit button calls, close
        // this screen; onDestroy removes it again.
        App.addActivity(this);
        //检测权限
        verifyPermissions(this);
        // init runs last, after setContentView, so subclasses can look up their views; it runs
        // while the permission prompt may still be pending, because the request does not block.
        init();
    }

    /**
     * Layout resource id passed to setContentView before init runs.
     */
    public abstract int getContentView();

    public abstract void init();

    /**
     * Starts the given activity with no extras and leaves this one on the back stack.
     */
    protected void toActivity(Class mClass) {
        Intent intent = new Intent(this, mClass);
        startActivity(intent);
    }

    public BaseActivity getActivity() {
        return this;
    }

    //点击返回键隐藏Dialog
    @Override
    public void onBackPressed() {
        // Dismisses the loading dialog before the default back handling runs.
        hideLoadView();
        super.onBackPressed();
    }

    //页面销毁时从App的页面列表移除
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity so App's list no longer includes a destroyed screen.
        App.removeActivity(this);
    }

    static {
        // Runs once when the class loads, letting AppCompat views in every subclass use vector
        // drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    //显示等待加载对话框
    public void showLoadView() {
        showLoadDiaolog();
    }

    private void showLoadDiaolog() {
        // Built only once: it inflates dialog_loading and plays the loading_animation gif in its
        // ImageView, and it blocks outside touches while still letting Back cancel it.
        if (dialog == null) {
            dialog = new Dialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            dialog.setContentView(view);
            GlideUtils.loadGif(this, R.drawable.loading_animation, imageView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        //页面未结束时才显示
        if (!dialog.isShowing() && !this.isFinishing()) {
            // The not-already-showing check prevents a second show on the same dialog, and
            // skipping a finishing activity avoids attaching a window to a screen that is going
            // away.
            dialog.show();
            //设置背景透明
            Window window = dialog.getWindow();
            // The window can be null; the transparent background leaves only the gif view visible.
            if (window != null) {
                Drawable dw = new ColorDrawable(ContextCompat.getColor(this, R.color.transparent));
                window.setBackgroundDrawable(dw);
            }
        }
    }

    /**
     * Does nothing when the dialog was never built or is already hidden, so it can be called
     * repeatedly or before showLoadView.
     */
    public void hideLoadView() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Prepares the logout dialog so that neither Back nor an outside touch dismisses it. The
     * message is replaced only when one is given, so an empty message keeps the earlier or layout
     * text, and both button listeners are rebound on each call.
     */
    @Override
    public void logout(String message) {
        if (logoutdialog == null) {
            logoutdialog = new LogoutDialog(this, R.style.adilog);
        }
        Util.setWithDialogSet(this, logoutdialog);
        logoutdialog.setCancelable(false);
        logoutdialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(message)) {
            logoutdialog.getTvMessage().setText(message);
        }

        logoutdialog.getTvExit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the login screen, removes the saved token, then asks App to finish its
                // registered activities, this one included.
                Intent intent = new Intent(BaseActivity.this, Login_Act.class);
                startActivity(intent);
                SharedPrefUtil.removeToken(BaseActivity.this);
                App.finishAllActivity();
            }
        });

        logoutdialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; the token and the current screen stay as they
                // are.
                logoutdialog.dismiss();
            }
        });
    }

    /**
     * 检测权限
     */
    public static void verifyPermissions(Activity activity) {

        // Checks five permissions and, if any is not granted, requests the whole
        // PERMISSIONS_CAMERA array with code 1, which also includes READ_EXTERNAL_STORAGE. Because
        // onCreate calls this, each new BaseActivity repeats the request while any permission is
        // still missing. Any exception is only printed.
        try {
            //检测是否有相机或者其他权限
            int permission_camera = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA);
            int write_external_storage = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission_storage = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.RECORD_AUDIO);
            int access_fine_location = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            int calll_phone = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.CALL_PHONE);

            if (permission_camera != PackageManager.PERMISSION_GRANTED
                    || write_external_storage != PackageManager.PERMISSION_GRANTED
                    || permission_storage != PackageManager.PERMISSION_GRANTED
                    || access_fine_location != PackageManager.PERMISSION_GRANTED
                    || calll_phone != PackageManager.PERMISSION_GRANTED) {
                //提示用户授权
                ActivityCompat.requestPermissions(activity, PERMISSIONS_CAMERA,
                        REQUEST_CAMERA);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 隐藏键盘
     *
     * @param activity 上下文
     */
    public static void hideKeyboard(Activity activity) {
        // Uses the decor view's window token, so the keyboard hides whichever view holds focus;
        // the activity must already have a window.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Accepts null; a running refresh and a running load-more are ended independently, so both end
     * when both are active.
     */
    public static void hideRefreshView(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Called on every resource lookup: each call resets the configuration to Configuration
     * defaults, such as a font scale of 1, and applies it, so text does not follow the system font
     * size setting.
     */
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
