/*
 * Shows the signed-in user's profile and wallet on a screen whose views are bound by ButterKnife
 * in init, and opens other screens when its entries are tapped. Profile and wallet data come from
 * two server calls. Each call builds a parameter map with a route string and the stored token,
 * turns it into a request body, and hands the mapped result to a BaseSubscriber that writes it
 * into the bound views. The profile is fetched in init, on every resume and whenever an event
 * reaches the EventBus subscription; the wallet is fetched on every resume. init registers with
 * the default EventBus and onDestroy unregisters, so the two must stay paired.
 */
package cn.cd100.yqw.fun.main.home.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity2;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.Book.BookOrderListActivity;
import cn.cd100.yqw.fun.main.activity.Takeaway.TakeawayOrderActivity;
import cn.cd100.yqw.fun.main.activity.mine.AddressManagementActivity;
import cn.cd100.yqw.fun.main.activity.mine.Binder_Act;
import cn.cd100.yqw.fun.main.activity.mine.CouponMainActivity;
import cn.cd100.yqw.fun.main.activity.mine.MembersOnlyActivity;
import cn.cd100.yqw.fun.main.activity.mine.MyCommissionActivity;
import cn.cd100.yqw.fun.main.activity.mine.MyGroupActivity;
import cn.cd100.yqw.fun.main.activity.mine.PersonalnformationActivity;
import cn.cd100.yqw.fun.main.activity.mine.RechargeActivity;
import cn.cd100.yqw.fun.main.activity.mine.SettingActivity;
import cn.cd100.yqw.fun.main.activity.mine.bean.UserInfoBeans;
import cn.cd100.yqw.fun.main.activity.mine.bean.WaltetBean;
import cn.cd100.yqw.fun.main.home.news.News_Act;
import cn.cd100.yqw.fun.main.home.shopmall.OrderAct;
import cn.cd100.yqw.fun.main.login_info.Agreemen_Act;
import cn.cd100.yqw.fun.widget.EaseImageView;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 我的
 */
public class MineAct extends BaseActivity2 {

  /**
   * These view fields are assigned by ButterKnife.bind in init from the act_mine layout.
   */
  TextView tvUserBalnce;
  TextView tvCommission;
  TextView tvUserName;
  TextView tvMember;
  TextView tvNoBinder;
  TextView tvSJ;
  EaseImageView evHead;
  LinearLayout layMine;
  LinearLayout layKTmember;
  /**
   * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet, so
   * the first press always shows the hint.
   */
  long lastTime = 0;

  @Override
  public int getContentView() {
    return R.layout.act_mine;
  }

  @Override
  public void init() {
    // Binding comes before the first request so the success callback finds its views assigned, and
    // registering before it lets events posted from now on trigger a refresh.
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    getUserInfo();
  }


  //使回退键返回桌面
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Example: the first press at t=10000 gives 10000-0 ≥ 2000, so the hint shows and lastTime
      // becomes 10000; a second press at t=11500 gives 1500 < 2000 and goes home.
      if (System.currentTimeMillis() - lastTime < 2000) {
        Intent i = new Intent(Intent.ACTION_MAIN);
        // The home intent brings the launcher forward; this activity is not finished, so returning
        // to the app shows it again.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
      } else {
        ToastUtils.showToast("双击退出应用");
        // Only the hint path updates lastTime, so after going home another press within two
        // seconds of that hint goes home again without a new hint.
        lastTime = System.currentTimeMillis();
      }
      // Back is consumed on both paths, so the default back behaviour of finishing this activity
      // never runs.
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  /**
   * Reached through the binding's debounced listeners for the fourteen ids bound there, and each
   * of them has a case below; the destination is chosen by view id, and an id with no case does
   * nothing. layMine only reaches here while enabled, which getUserInfo allows only when the user
   * has no superior yet.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivRight://个人信息
        toActivity(PersonalnformationActivity.class);
        break;
      case R.id.ivSetting://设置
        toActivity(SettingActivity.class);
        break;
      case R.id.tvOpening://开通会员
        startActivity(new Intent(getActivity(), MembersOnlyActivity.class));
        break;
      case R.id.tvCoupons://优惠券
        startActivity(new Intent(getActivity(), CouponMainActivity.class).putExtra("type", 1));
        break;
      case R.id.tvBlaceRecharge://余额充值
        toActivity(RechargeActivity.class);
        break;
      case R.id.tvWithdraw://收益提现
        toActivity(MyCommissionActivity.class);
        break;
      case R.id.tvMyGroup://我的团队
        startActivity(new Intent(getActivity(), MyGroupActivity.class));
        break;
      case R.id.layAddrManger://收货地址
        startActivity(new Intent(getActivity(), AddressManagementActivity.class));
        break;
      case R.id.layShopOrder://商城订单
        toActivity(OrderAct.class);
        break;
      case R.id.layBookingOrder://预订订单
        toActivity(BookOrderListActivity.class);
        break;
      case R.id.layMine://绑定上级
        toActivity(Binder_Act.class);
        break;
      case R.id.layAbout://关于我们
        startActivity(new Intent(this, Agreemen_Act.class).putExtra("name", "关于我们").putExtra("type", 2));
        break;
      case R.id.layNews://消息通知
        toActivity(News_Act.class);
        break;
      case R.id.layOutFood: //外卖订单
        toActivity(TakeawayOrderActivity.class);
        break;
    }
  }

  @Override
  protected void onResume() {
    // Each resume, including the first one after init, re-requests wallet and profile, so the
    // figures shown are refreshed whenever this screen returns to the foreground.
    super.onResume();
    getWallet();
    getUserInfo();
  }

  /**
   * 获取用户信息接口
   */
  private void getUserInfo() {
    // The request is a map with the route under key c and the saved login token;
    // RequestUtils.returnBody turns it into the body the service call takes.
    Map<Object, Object> personalParams = new HashMap<>();
    personalParams.put("c", "user/user_info-get_user_info");
    personalParams.put("token", SharedPrefUtil.getToken(MineAct.this));
    BaseSubscriber<UserInfoBeans> subscriber = new BaseSubscriber<UserInfoBeans>(MineAct.this) {
      @Override
      public void onErrorMessage(String msg) {
        //请求失败
        ToastUtils.showToast(msg);
      }

      @Override
      public void onSuccessMessage(UserInfoBeans userInfoBeans) {

        //请求成功
        if (userInfoBeans != null) {
          GlideUtils.load(MineAct.this, userInfoBeans.getUser_info().getThumb(), evHead);
          tvUserName.setText(userInfoBeans.getUser_info().getNickname());
          tvMember.setText(userInfoBeans.getUser_info().getIdentity_name());
          // Users whose identity is above 1 do not see the become-member entry: identity 2 hides
          // layKTmember, while 0 or 1 shows it.
          layKTmember.setVisibility(userInfoBeans.getUser_info().getIdentity() > 1 ? View.GONE : View.VISIBLE);
          // An invite_id of 0 means no superior is recorded, so the hint is shown and layMine
          // stays enabled, and tapping it opens Binder_Act. Otherwise the superior's name is shown
          // and layMine is disabled, which stops its click from reaching onViewClicked.
          if (userInfoBeans.getUser_info().getInvite_id() == 0) {
            tvNoBinder.setVisibility(View.VISIBLE);
            tvSJ.setText("上级");
            layMine.setEnabled(true);
          } else {
            tvNoBinder.setVisibility(View.GONE);
            tvSJ.setText("上级：" + userInfoBeans.getUser_info().getInvite_name());
            layMine.setEnabled(false);
          }
        }
      }

      @Override
      public void onCompleted() {
        super.onCompleted();
      }
    };
    // HttpResultFunc maps the response to a UserInfoBeans before toSubscriber subscribes, so
    // onSuccessMessage receives the bean itself; a null bean leaves the views unchanged.
    Observable observable = HttpRetrofit.getInstance().getServiceApi()
            .getUserInfo(RequestUtils.returnBody(personalParams))
            .map(new HttpRetrofit.HttpResultFunc<UserInfoBeans>());
    HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

  }

  /**
   * 获取我的钱包接口
   */
  private void getWallet() {
    Map<Object, Object> personalParams = new HashMap<>();
    personalParams.put("c", "user/user_info-my_wallet");
    personalParams.put("token", SharedPrefUtil.getToken(MineAct.this));
    BaseSubscriber<WaltetBean> subscriber = new BaseSubscriber<WaltetBean>(MineAct.this) {
      @Override
      public void onErrorMessage(String msg) {
        //请求失败
        ToastUtils.showToast(msg);
      }

      @Override
      public void onSuccessMessage(WaltetBean waltetBean) {

        //请求成功
        if (waltetBean != null) {
          // Balance and income are shown as returned; a null bean leaves the previous values on
          // screen.
          tvUserBalnce.setText(waltetBean.getWallet_info().getUser_money());
          tvCommission.setText(waltetBean.getWallet_info().getUser_income());
        }
      }

      @Override
      public void onCompleted() {
        super.onCompleted();
      }
    };
    Observable observable = HttpRetrofit.getInstance().getServiceApi()
            .getWallet(RequestUtils.returnBody(personalParams))
            .map(new HttpRetrofit.HttpResultFunc<WaltetBean>());
    HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This balances the register in init; without it the default bus would keep a reference to the
    // destroyed activity and go on calling getEventBus.
    EventBus.getDefault().unregister(this);
  }

  /**
   * The parameter type is Object, so events of any type posted to the default bus can trigger a
   * profile refresh; POSTING runs this handler on the thread that posted the event.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void getEventBus(Object o) {
    getUserInfo();
  }
}
