/*
 * Checks for an app update. CheckVersion fetches the latest version, compares its code with the
 * installed one, and passes the result to hasUpdata. hasUpdata shows a download prompt, or for a
 * manual check a "latest" toast. The fetched bean is kept in versionBean because the prompt reads
 * its name, notes and URL, so hasUpdata(true) needs a successful check first. setType must run
 * before the reply arrives, since both callbacks read type then.
 */
package cn.cd100.yqw.fun.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.cd100.yqw.base.mode.VersionBean;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.IBase;
import cn.cd100.yqw.utils.ToastUtils;

import rx.Observable;

/**
 * 检查版本更新：向服务器要最新版本，版本号大于已安装的即有更新，弹框提示下载。
 * type 1 为自动检查（无更新和出错时不提示），type 2 为用户手动检查
 */
public class CheckNewUpdata {
    private Context context;
    /**
     * Defaults to 1, the silent check; only 2 shows errors and the "already latest" toast, so any
     * other value behaves like 1.
     */
    private int type = 1;
    private VersionBean versionBean;

    public CheckNewUpdata(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void CheckVersion(IBase iBase) {
        BaseSubscriber<VersionBean> subscriber = new BaseSubscriber<VersionBean>(iBase) {
            @Override
            public void onErrorMessage(String message) {
                if (type == 2) {
                    ToastUtils.showToast(message);
                }
            }

            @Override
            public void onSuccessMessage(VersionBean bean) {
                versionBean = bean;
                // A null bean counts as no update. For example, server code 12 against installed
                // 11 shows the prompt, while 11 against 11 does not.
                hasUpdata(bean != null && bean.getVersion_code() > getVersionCode());
            }
        };
        Observable<VersionBean> observable = HttpRetrofit.getInstance().getServiceApi()
                .checkUpDate("user/sys_info-check_version")
                .map(new HttpRetrofit.HttpResultFunc<VersionBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 有更新时提示下载，没有时手动检查提示已是最新
     */
    public void hasUpdata(boolean isUpdata) {
        if (!isUpdata) {
            if (type == 2) {
                ToastUtils.showToast("已是最新版本");
            }
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + versionBean.getVersion_name())
                .setMessage(versionBean.getUpdate_desc())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the download URL with ACTION_VIEW, leaving the download to
                        // whichever app handles the link.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionBean.getDownload_url())));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives 0, so any positive server code then counts as newer.
            return 0;
        }
    }
}
