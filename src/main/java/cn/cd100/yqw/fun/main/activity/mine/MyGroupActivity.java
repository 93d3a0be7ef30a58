/*
 * Shows the signed-in user's team screen: total income, invite count and a list of team members,
 * plus an invite-code dialog and a share dialog. init wires the views, then event() sets up the
 * list and the pull-to-refresh handlers and starts four independent requests: wallet, team list,
 * invite rules and invite code. Each request stores its result in a field or pushes it to the
 * views, and the click handlers open dialogs only once the matching field is filled. Saving the
 * invite card renders the dialog's share layout to a bitmap, writes it as a JPEG under the camera
 * folder and registers it with MediaStore. The Handler posts the save result back as a toast.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.bean.newbean.MyGroupBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.InviteCodeBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.WaltetBean;
import cn.cd100.yqw.fun.main.login_info.bean.AgreementBean;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.fun.widget.EaseImageView;
import cn.cd100.yqw.fun.widget.ImageUtils;
import cn.cd100.yqw.fun.widget.WxShareUtils;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Description: 我的团队
 */
public class MyGroupActivity extends BaseActivity {
    /**
     * The view fields are package-visible so MyGroupActivity_ViewBinding can assign them; they are
     * null until that binding runs and again after it is unbound.
     */
    TextView titleText;
    ImageView ivBack;
    TextView txtMoney;
    RelativeLayout rlayMoney;
    TextView txtSum;
    RelativeLayout rlayPeople;
    RecyclerView rcyView;
    TextView txtSave;
    TextView tvRight;
    ImageView ivLogo;
    TextView tvNoData;
    RelativeLayout layEmpty;
    SmartRefreshLayout smGroup;
    /**
     * The same list instance is passed to MyGroupAdapter, so clearing or filling it and then
     * calling notifyDataSetChanged is how the visible rows change.
     */
    private List<MyGroupBean.MyTeamBean> list = new ArrayList<>();
    private MyGroupAdapter adapter;
    private InviteCodeBean inviteCodeBean;
    /**
     * DCIM/Camera on external storage, with a trailing separator so saveBitmap can join a file
     * name directly.
     */
    private static final String galleryPath = Environment.getExternalStorageDirectory() + File.separator
            + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
    /**
     * Holds the invite-rule text from getUrl; it stays null until that request succeeds.
     */
    private AgreementBean agreementBean;
    //为1时获取到邀请码后直接弹出邀请码对话框
    private int type;

    @Override
    public int getContentView() {
        return R.layout.activity_my_group;
    }

    /**
     * ButterKnife.bind must run first, because event() and the title setters use the bound views.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("我的团队");
        txtSave.setText("我的邀请码");
        tvRight.setText("邀请规则");
        tvRight.setVisibility(View.VISIBLE);
        event();
        getWallet();
        // getInviteCode's success handler reads type, so a value of 1 here makes the invite dialog
        // open on its own as soon as the code arrives.
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * Requests the wallet and shows only its total income in txtMoney. A null entity leaves the
     * previous text in place, and errors are only toasted.
     */
    private void getWallet() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-my_wallet");
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber<WaltetBean> subscriber = new BaseSubscriber<WaltetBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(WaltetBean entity) {
                if (entity != null) {
                    txtMoney.setText(entity.getWallet_info().getTotal_income());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getWallet(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<WaltetBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Sets up a vertical RecyclerView backed by the shared list, hooks up the refresh and
     * load-more gestures, and then starts the team, rules and invite-code requests. Those requests
     * do not depend on one another.
     */
    private void event() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        adapter = new MyGroupAdapter(R.layout.my_group_item, list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);
        smGroup.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enabled here because onLoadmore turns load-more off. Each refresh therefore
                // allows one more pull-up.
                smGroup.setEnableLoadmore(true);
                // Emptying the rows before the request means a failed refresh leaves an empty
                // list, not stale rows.
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                getGroup();
            }
        });
        smGroup.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // getGroup always asks for page 1, so there is never a next page. Load-more is
                // ended at once and disabled until the next refresh.
                smGroup.finishLoadmore();
                smGroup.setEnableLoadmore(false);
            }
        });
        getGroup();
        getUrl();
        getInviteCode();
    }


    /**
     * Called through the click listeners set in MyGroupActivity_ViewBinding. Ids without a case
     * here do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // agreementBean stays null until getUrl succeeds, so tapping the rules before then
                // does nothing.
                if (agreementBean != null) {
                    showDialog(agreementBean.getProtocol_cont());
                }
                break;
            case R.id.txtSave:
                // inviteCodeBean stays null until getInviteCode succeeds; InviteDialog reads it
                // without a check, so it is only opened once the code has arrived.
                if (inviteCodeBean != null) {
                    InviteDialog(this);
                }
                break;
        }
    }

    /**
     * Builds the rules dialog and fills it with the text parsed as HTML, so the server's markup is
     * rendered rather than shown raw. The confirm button only dismisses the dialog.
     */
    public void showDialog(String s) {
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.tea_rule_dialog);
        TextView tea_content = (TextView) dialog.findViewById(R.id.tvRuleInfo);
        TextView sure = (TextView) dialog.findViewById(R.id.tvSure);
        TextView sm = (TextView) dialog.findViewById(R.id.tvSM);
        sm.setText("邀请规则说明");
        tea_content.setText(Html.fromHtml(s));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        DialogUtils.dialogWide(dialog, this);
    }

    /**
     * 获取团队列表
     */
    private void getGroup() {
        // Paired with hideLoadView in onCompleted below.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-my_team");
        // Fixed at 1, so the whole team comes back in one response and no paging is done.
        map.put("page", 1);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<MyGroupBean> subscriber = new BaseSubscriber<MyGroupBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(MyGroupBean entity) {
                if (entity != null) {
                    // Concatenating with an empty string turns the invite count into text. This
                    // avoids setText(int), which would be read as a resource id.
                    txtSum.setText(entity.getInvite_num() + "");
                    // Cleared again here because the first load does not pass through onRefresh.
                    // Either way the response replaces the rows instead of adding to them.
                    list.clear();
                    list.addAll(entity.getMy_team());
                    adapter.notifyDataSetChanged();
                    // With zero members, the empty-state layout replaces the list. Example:
                    // my_team with 3 entries gives list.size() 3, so the layout is hidden.
                    layEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            // Ends both the loading view and the pull-to-refresh animation, whichever one started
            // this request.
            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
                hideRefreshView(smGroup);
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getGroupList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<MyGroupBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 获取协议
     */
    private void getUrl() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-get_register_agreement");
        map.put("agreement_type", 4);


        BaseSubscriber<AgreementBean> subscriber = new BaseSubscriber<AgreementBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(AgreementBean entity) {
                if (entity != null) {
                    // Only a non-null result replaces the field, so a null response keeps the
                    // rules button inert.
                    agreementBean = entity;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getAgreement(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<AgreementBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    private void getInviteCode() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-get_invite_code");
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber<InviteCodeBean> subscriber = new BaseSubscriber<InviteCodeBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(InviteCodeBean entity) {
                if (entity != null) {
                    // Filling this field is what lets the txtSave button open the invite dialog.
                    inviteCodeBean = entity;
                    if (type == 1) {
                        InviteDialog(MyGroupActivity.this);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getInviteCode(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<InviteCodeBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Shows the invite code and the image that ImageUtils.setScrode builds from the invite URL.
     * The dialog's own txtSave button captures the card and moves on to the share dialog. It reads
     * inviteCodeBean without a null check, so callers open it only after the code has arrived.
     */
    private void InviteDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.invite_dialog);
        TextView txtNumber = (TextView) dialog.findViewById(R.id.txtNumber);
        TextView txtCopy = (TextView) dialog.findViewById(R.id.txtCopy);
        ImageView imgUrl = (ImageView) dialog.findViewById(R.id.imgUrl);
        final RelativeLayout rlayShare = (RelativeLayout) dialog.findViewById(R.id.rlayShare);
        // R.id.txtSave here is looked up in the dialog's layout, not the activity's, so it is a
        // different view from the activity field txtSave.
        TextView txtShare = (TextView) dialog.findViewById(R.id.txtSave);

        txtNumber.setText(inviteCodeBean.getInvite_info().getInvite_code());
        //复制邀请码
        txtCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText(activity, inviteCodeBean.getInvite_info().getInvite_code());
            }
        });
        ImageUtils.setScrode(inviteCodeBean.getInvite_info().getInvite_url(), imgUrl);

        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //截屏
                screenShot(rlayShare);
                // The screenshot is taken before the dismiss below, while rlayShare is still part
                // of the showing dialog.
                shareDialog(activity);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Fills a bottom-anchored sheet with the user's nickname, avatar, invite code and invite-URL
     * image, and offers WeChat sharing of the invite URL. imgQQ and layQQ are looked up but given
     * no listener.
     */
    public void shareDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.share_dialog);
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(mWindow);

        ImageView imgQQ = (ImageView) dialog.findViewById(R.id.imgQQ);
        LinearLayout layQQ = (LinearLayout) dialog.findViewById(R.id.layQQ);
        LinearLayout layPYQ = (LinearLayout) dialog.findViewById(R.id.layPYQ);
        LinearLayout layWxShare = (LinearLayout) dialog.findViewById(R.id.layWx);
        TextView txtCancle = (TextView) dialog.findViewById(R.id.txtCancle);
        EaseImageView imgH = (EaseImageView) dialog.findViewById(R.id.imgH);
        TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
        TextView txtNumber = (TextView) dialog.findViewById(R.id.txtNumber);
        ImageView imgUrl = (ImageView) dialog.findViewById(R.id.imgUrl);

        txtName.setText(inviteCodeBean.getInvite_info().getNickname());
        txtNumber.setText(inviteCodeBean.getInvite_info().getInvite_code());
        GlideUtils.load(inviteCodeBean.getInvite_info().getThumb(), imgH);
        ImageUtils.setScrode(inviteCodeBean.getInvite_info().getInvite_url(), imgUrl);

        layWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat and moments handlers pass the same URL, title and text, and differ
                // only in the second argument to shareWeb.
                WxShareUtils.shareWeb(activity, 1
                        , inviteCodeBean.getInvite_info().getInvite_url()
                        , "洋泉湾分享"
                        , inviteCodeBean.getInvite_info().getNickname() + "邀请您一起来洋泉湾APP卖农货。"
                        , "");
            }
        });
        layPYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtils.shareWeb(activity, 2
                        , inviteCodeBean.getInvite_info().getInvite_url()
                        , "洋泉湾分享"
                        , inviteCodeBean.getInvite_info().getNickname() + "邀请您一起来洋泉湾APP卖农货。"
                        , "");
            }
        });
        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void copyText(Activity activity, String text) {
        // The clip label is null, so only the plain text is placed on the clipboard. The toast
        // repeats the copied code after the success text.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.showToast("复制成功" + text);
    }

    /**
     * Binds each team member's join time, nickname and total money into my_group_item. It fetches
     * views by id on each bind.
     */
    private class MyGroupAdapter extends BaseQuickAdapter<MyGroupBean.MyTeamBean, BaseViewHolder> {
        public MyGroupAdapter(int layoutResId, List<MyGroupBean.MyTeamBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, MyGroupBean.MyTeamBean item) {
            TextView txtName = (TextView) viewHolder.itemView.findViewById(R.id.txtName);
            TextView txtMoney = (TextView) viewHolder.itemView.findViewById(R.id.txtMoney);
            TextView txtDate = (TextView) viewHolder.itemView.findViewById(R.id.txtDate);
            txtDate.setText(item.getAdd_time());
            txtName.setText(item.getNickname());
            txtMoney.setText(item.getTotal_money());
        }
    }

    /**
     * 截屏
     */
    private void screenShot(RelativeLayout mLayRoot) {
        //启用DrawingCache并创建位图
        mLayRoot.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the layout take its natural content size instead of the size of
        // the dialog window. Layout then places it at the origin with that size, so the drawing
        // cache matches what the content needs.
        mLayRoot.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mLayRoot.layout(0, 0, mLayRoot.getMeasuredWidth(), mLayRoot.getMeasuredHeight());
        //创建一个DrawingCache的拷贝，因为DrawingCache得到的位图在禁用后会被回收
        mLayRoot.buildDrawingCache();
        // createBitmap copies the cache, so the bitmap survives after the cache is disabled on the
        // next line.
        Bitmap bitmap = Bitmap.createBitmap(mLayRoot.getDrawingCache());
        //禁用DrawingCache否则会影响性能
        mLayRoot.setDrawingCacheEnabled(false);

        //保存截屏
        saveBitmap(bitmap);
    }


    /**
     * Written by saveBitmap just before the message is sent, and read when the Handler runs. A
     * second save before that point would show the newer text.
     */
    private String mSaveMessage;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * toast is posted to that thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ToastUtils.showToast(mSaveMessage);
        }
    };

    /**
     * 添加到相册
     */
    private void saveBitmap(Bitmap bitmap) {
        File path = null;
        FileOutputStream fos = null;
        try {
            // The name is fixed, so each save overwrites the previous yqw.jpg instead of adding a
            // new file.
            path = new File(galleryPath, "yqw" + ".jpg");
            String fileName = path.toString();
            fos = new FileOutputStream(fileName);
            // JPEG at quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            mSaveMessage = "图片成功保存至相册";
        } catch (Exception e) {
            mSaveMessage = "图片保存失败！";
            // Setting path to null is how the code below knows the write failed and skips the
            // MediaStore step.
            path = null;
            e.getStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The queued message toasts the success or failure text, and on success the method then
        // toasts success as well.
        messageHandler.sendMessage(messageHandler.obtainMessage());
        if (path == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // path is null whenever saving failed, and the method has returned before this line.
        values.put(MediaStore.Images.ImageColumns.DATA, path.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // The row is inserted with the DATA column pointing at the written file, and the scanner
        // intent then refers to the returned content uri.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerIntent.setData(uri);
        sendBroadcast(scannerIntent);
        ToastUtils.showToast("图片成功保存至相册");
    }
}
