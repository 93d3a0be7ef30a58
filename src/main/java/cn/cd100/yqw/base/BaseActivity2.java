/*
 * Photo-picking variant of the base activity: it shares the portrait lock, App registration,
 * loading dialog, logout dialog and refresh helper, but has no permission request or keyboard
 * helper. A TakePhoto instance is created on first use with this activity as its result listener.
 * onActivityResult forwards every result to it, and the outcome comes back through takeSuccess or
 * takeFail, which do nothing unless a subclass overrides them.
 */
package cn.cd100.yqw.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.request.IBase;
import cn.cd100.yqw.fun.main.login_info.Login_Act;
import cn.cd100.yqw.fun.widget.LogoutDialog;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.Util;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * des:通用activity基类
 */
public abstract class BaseActivity2 extends AppCompatActivity implements IBase, TakePhoto.TakeResultListener {

    /**
     * Loading dialog built on the first showLoadView and reused afterwards.
     */
    private Dialog dialog;
    private LogoutDialog logoutdialog;
    /**
     * Created on the first getTakePhoto call, which may come from onActivityResult.
     */
    private TakePhoto takePhoto;

    /**
     * Unlike BaseActivity, init() runs before App.addActivity and no permission request is
     * made, so a launch screen shows without a permission prompt.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        setContentView(getContentView());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        init();
        App.addActivity(this);
    }

    public abstract int getContentView();

    public abstract void init();

    protected void toActivity(Class mClass) {
        Intent intent = new Intent(this, mClass);
        startActivity(intent);
    }

    public BaseActivity2 getActivity() {
        return this;
    }

    //点击返回键隐藏Dialog
    @Override
    public void onBackPressed() {
        // Hides the loading dialog before the default back handling.
        hideLoadView();
        super.onBackPressed();
    }

    //页面销毁时从App的页面列表移除
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from App's list so finishAllActivity no longer reaches it.
        App.removeActivity(this);
    }

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    //显示等待加载对话框
    public void showLoadView() {
        showLoadDiaolog();
    }

    private void showLoadDiaolog() {
        // The first call inflates dialog_loading with the animated gif; Back cancels it, outside
        // taps do not.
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
            dialog.show();
            //设置背景透明
            Window window = dialog.getWindow();
            // Transparent window background, so only the gif is visible.
            if (window != null) {
                Drawable dw = new ColorDrawable(ContextCompat.getColor(this, R.color.transparent));
                window.setBackgroundDrawable(dw);
            }
        }
    }

    /**
     * Does nothing if the dialog was never built or is already dismissed.
     */
    public void hideLoadView() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Reconfigures the same logout dialog on each call: it cannot be cancelled, the message is
     * replaced only when non-empty, and both button listeners are rebound.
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
                // Exit opens the login screen, clears the saved token, then finishes the
                // activities App tracks.
                Intent intent = new Intent(BaseActivity2.this, Login_Act.class);
                startActivity(intent);
                SharedPrefUtil.removeToken(BaseActivity2.this);
                App.finishAllActivity();
            }
        });

        logoutdialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutdialog.dismiss();
            }
        });
    }

    /**
     * Ends an active refresh and an active load-more separately; a null layout is ignored.
     */
    public static void hideRefreshView(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
    }

    //选图:相册或拍照,结果回到 takeSuccess
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Passing this twice makes the activity both the host and the TakeResultListener that
            // receives takeSuccess or takeFail.
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is handed to TakePhoto; this also builds the
        // instance if none exists yet.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty by default; subclasses that pick images override it to read the TResult.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    /**
     * Empty by default, so a failed pick is ignored unless a subclass overrides it.
     */
    @Override
    public void takeFail(String msg) {
    }
}
