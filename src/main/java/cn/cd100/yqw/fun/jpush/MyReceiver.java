package cn.cd100.yqw.fun.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import cn.cd100.yqw.base.App;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.IBase;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.TakeWayOrderDetialBean;
import cn.cd100.yqw.fun.main.home.HomeNewActivity;
import cn.cd100.yqw.utils.LogUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver implements IBase {


    //初始化监听。
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int i) {
        }
    };


    //合成监听器
    private SynthesizerListener synthesizerListener = new SynthesizerListener() {
        // Every callback in this listener is empty, so speech start, progress, completion and
        // errors from the synthesizer are not acted on.
        @Override//开始播放
        public void onSpeakBegin() {

        }

        @Override//暂停播放
        public void onSpeakPaused() {

        }

        @Override//继续播放
        public void onSpeakResumed() {

        }

        @Override//合成进度
        public void onBufferProgress(int i, int i1, int i2, String s) {
        }

        @Override//播放进度
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        @Override//会话结束回调接口
        public void onCompleted(SpeechError speechError) {
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Every push field read below comes from this extras bundle, keyed by the push SDK's
        // action-specific constant names.
        Bundle bundle = intent.getExtras();
        String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
        LogUtils.d("onReceive - " + intent.getAction() + ", extras: " + bundle);
        LogUtils.d("onReceive2 - " + regId);
        LogUtils.d("bundle - " + bundle);

        // Device service login runs on every broadcast before the action is checked, so
        // registration and open events also trigger it; login failures are only printed.
        bindDeviceService();

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtils.d("JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.d("接受到推送下来的自定义消息");
            String bundleContent = bundle.getString("cn.jpush.android.MESSAGE");
            // The raw custom-message text goes onto the default EventBus as a plain String, so it
            // reaches subscribers whose event type is String.
            EventBus.getDefault().post(bundleContent);
            LogUtils.d(bundleContent);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            LogUtils.d("接受到推送下来的通知");
            LogUtils.d(bundle.getString("cn.jpush.android.EXTRA"));
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String message = bundle.getString("cn.jpush.android.ALERT");
            String bundleContent = bundle.getString("cn.jpush.android.EXTRA");

            LogUtils.w("jPush", "" + "bundleContent = " + bundleContent + ", title = " + title + ", message = " + message);

            // Spoken order announcements happen only on two specific terminal models, matched by
            // Build.MODEL, and only when the notification carries extra JSON; on any other device
            // the notification is just logged.
            if (("APOS A8".equals(Build.MODEL) || "PAX A920".equals(Build.MODEL)) && bundleContent != null) {
                try {
                    JSONObject jobj = new JSONObject(bundleContent);
                    // optString does not throw when orderId is absent, so the detail request is
                    // still sent; only malformed JSON reaches the catch below.
                    String orderId = jobj.optString("orderId");
                    getOrderItemDetail(context, orderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Intent i = new Intent(context, HomeNewActivity.class);
            // NEW_TASK is required because a receiver's context has no activity task to start the
            // home screen in.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

        } else {
            LogUtils.d("Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Each call creates a fresh synthesizer with a fixed voice, speed, volume and the cloud engine
     * type, then starts speaking the given text at once.
     */
    private void playMusic(Context context, String string) {
        //1.创建SpeechSynthesizer对象,第二个参数:本地合成时传InitListener
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context, initListener);

        //2.设置发音人
        mTts.setParameter("voice_name", "xiaoyan");
        //设置合成语速
        mTts.setParameter("speed", "50");
        //设置合成音量
        mTts.setParameter("volume", "80");
        //设置合成引擎类型
        mTts.setParameter("engine_type", "cloud");
        // 3.开始合成
        mTts.startSpeaking(string, synthesizerListener);
    }


    /**
     * Reports the flag set by bindDeviceService; it stays false after any login attempt that ended
     * in one of the caught exceptions.
     */
    protected boolean isDeviceServiceLogined() {
        return isDeviceServiceLogined;
    }

    public void runOnUiThreadDelayed(Runnable runnable, int delay) {
        // The handler binds to the looper of the thread that constructed this receiver, so the
        // runnable runs on that thread after the delay in milliseconds.
        handler.postDelayed(runnable, delay);
    }

    private Handler handler = new Handler();
    private boolean isDeviceServiceLogined = false;

    /**
     * 登录设备服务，成功后标记为已登录
     */
    public void bindDeviceService() {
        try {
            // The flag is cleared first so that it ends up true only when login returns without
            // throwing.
            isDeviceServiceLogined = false;
            DeviceService.login(App.getApp());
            isDeviceServiceLogined = true;
        } catch (RequestException e) {
            e.printStackTrace();
        } catch (ServiceOccupiedException e1) {
            e1.printStackTrace();
        } catch (ReloginException e2) {
            e2.printStackTrace();
        } catch (UnsupportMultiProcess p1) {
            p1.printStackTrace();
        }
    }

    public void unbindDeviceService() {
        // Releases the device service and resets the flag, so isDeviceServiceLogined reads false
        // afterwards.
        DeviceService.logout();
        isDeviceServiceLogined = false;
    }


    public void onDeviceServiceCrashs() {
        // Recovery after a crash is simply another login attempt with the same exception handling.
        bindDeviceService();
    }

    private void getOrderItemDetail(final Context context, String orderId) {
        // The request is a form map holding the action key, the pushed order id and the locally
        // saved token; RequestUtils.returnBody turns it into the body sent by
        // getTakeWayOrderDetial.
        Map<Object,Object> map=new HashMap<>();
        map.put("c","user/food_in-order_detail");
        map.put("order_id",orderId);
        map.put("token", SharedPrefUtil.getToken(context));

        // This receiver is passed in as the subscriber's IBase, so any logout callback from the
        // request layer lands in the empty logout method below.
        BaseSubscriber subscriber=new BaseSubscriber<TakeWayOrderDetialBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                LogUtils.d(msg);
            }

            @Override
            public void onSuccessMessage(TakeWayOrderDetialBean bean) {
                if(bean!=null){
                    // The spoken sentence announces a new takeaway order, followed by its order
                    // number and the amount actually paid in yuan.
                    playMusic(context, "您有新的外卖订单，订单号" + bean.getFood_info().getOrder_num() + "，实付" + bean.getFood_info().getPay_money() + "元");
                }
            }
        };

        // HttpResultFunc maps the raw response to the order bean before toSubscriber delivers the
        // result to the subscriber above.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getTakeWayOrderDetial(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<TakeWayOrderDetialBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Required by IBase; it is left empty, so nothing happens here when the request layer calls
     * it.
     */
    @Override
    public void logout(String desc) {

    }


}
