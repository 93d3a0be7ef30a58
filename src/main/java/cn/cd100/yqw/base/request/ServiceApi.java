/*
 * Declares the app's HTTP endpoints as a Retrofit interface, for which Retrofit generates the
 * implementation. Each method yields an RxJava 1 Observable that wraps the reply in HttpResult
 * with its own payload type. Most methods POST an opaque RequestBody to the same relative path,
 * index.php, so the server action that runs depends entirely on the body the caller builds; the
 * generic type only decides how the reply is parsed. A few calls use their own paths, form fields
 * or GET query parameters instead. The two login methods share a name and are told apart by their
 * parameter lists.
 */
package cn.cd100.yqw.base.request;

import cn.cd100.yqw.base.mode.HttpResult;
import cn.cd100.yqw.base.mode.VersionBean;
import cn.cd100.yqw.fun.bean.SysSetBean;
import cn.cd100.yqw.fun.bean.User;
import cn.cd100.yqw.fun.bean.UserInfo;
import cn.cd100.yqw.fun.bean.newbean.AddrDetialBean;
import cn.cd100.yqw.fun.bean.newbean.AddressManagmentBean;
import cn.cd100.yqw.fun.bean.newbean.MyGroupBean;
import cn.cd100.yqw.fun.main.activity.Book.adapter.DishesBean;
import cn.cd100.yqw.fun.main.activity.Book.bean.BookListBean;
import cn.cd100.yqw.fun.main.activity.Book.bean.CateBean;
import cn.cd100.yqw.fun.main.activity.Book.bean.FoodDetialBean;
import cn.cd100.yqw.fun.main.activity.Book.bean.HotelBean;
import cn.cd100.yqw.fun.main.activity.Book.bean.HotelDetialBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.DisstanceBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodEvalueBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsClassBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsDetialBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsListBeans;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsShopCarBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.TakeWayOrderDetialBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.TakewayOrderBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.InviteCodeBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.LevalInfoBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.MemberBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.MyCouponBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.PayBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.RechageListBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.UserBinderStateBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.UserInfoBeans;
import cn.cd100.yqw.fun.main.activity.mine.bean.WaltetBean;
import cn.cd100.yqw.fun.main.home.main.bean.BanerBean;
import cn.cd100.yqw.fun.main.home.main.bean.RecommendBean;
import cn.cd100.yqw.fun.main.home.main.bean.SysImageBean;
import cn.cd100.yqw.fun.main.home.monitor.bean.Monitorbean;
import cn.cd100.yqw.fun.main.home.news.bean.NewsBean;
import cn.cd100.yqw.fun.main.home.news.bean.NoticeDetialBean;
import cn.cd100.yqw.fun.main.home.seckill.bean.SeckillBean;
import cn.cd100.yqw.fun.main.home.seckill.bean.SeckillDetialBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ClassifyBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.CommodityBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.CouponBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ExpressBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.FightBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsClassListBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsEvalueBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsListBeans;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ImageUrlBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.IntegralBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderDetialBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultWXBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ScroceBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.SeckillSpecBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ShopDetialBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.Specbean;
import cn.cd100.yqw.fun.main.home.tea.bean.LogBean;
import cn.cd100.yqw.fun.main.home.tea.bean.PropBean;
import cn.cd100.yqw.fun.main.home.tea.bean.RuleInfoBean;
import cn.cd100.yqw.fun.main.home.tea.bean.TeaBean;
import cn.cd100.yqw.fun.main.home.tea.bean.TeaScoreListBean;
import cn.cd100.yqw.fun.main.home.tea.bean.TeaScroceBean;
import cn.cd100.yqw.fun.main.home.tea.bean.TeaUserInfo;
import cn.cd100.yqw.fun.main.login_info.bean.AgreementBean;
import cn.cd100.yqw.fun.widget.CityObject;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 业务类
 * <p/>
 */

public interface ServiceApi {


    /**
     * 发送验证码 发送短信验证码接口
     */
    @POST("index.php")
    Observable<HttpResult<String>> getCode(@Body RequestBody body);

    /**
     * 用户登陆接口
     */
    @POST("index.php")
    Observable<HttpResult<String>> login(@Body RequestBody body);

    /**
     * 调支付接口
     */
    @POST("index.php")
    Observable<HttpResult<PayBean>> payState(@Body RequestBody body);

    /**
     * 商城二级列表
     */
    @POST("index.php")
    Observable<HttpResult<GoodsListBeans>> geGoods(@Body RequestBody body);

    /**
     * 外卖二级列表
     */
    @POST("index.php")
    Observable<HttpResult<FoodsListBeans>> geFoods(@Body RequestBody body);

    /**
     * 计算距离
     */
    @POST("index.php")
    Observable<HttpResult<DisstanceBean>> geDistance(@Body RequestBody body);


    /**
     * 余额日志,商城日志
     */
    @POST("index.php")
    Observable<HttpResult<LogBean>> getLogList(@Body RequestBody body);

    /**
     * 短信验证码登录
     */
    @POST("apis/home/captchaLogin")
    Observable<HttpResult<UserInfo>> captchaLogin(@Body RequestBody body);

    /**
     * 密码登录
     */
    @POST("apis/home/dologin")
    Observable<HttpResult<UserInfo>> dologin(@Body RequestBody body);

    /**
     * Posts to the shared index.php path like most calls here, so registration is told apart from
     * other actions only by what the caller puts in the body. The payload is typed as Object
     * rather than a bean class, so callers get whatever the converter produces for an untyped
     * value and should not expect registration fields to be mapped.
     */
    @POST("index.php")
    Observable<HttpResult<Object>> userRegister(@Body RequestBody body);

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<HttpResult<User>> login(@Field("userNo") String userNo,
                                       @Field("pwd") String pwd);

    /**
     * 通用操作接口
     */
    @POST("index.php")
    Observable<HttpResult<Object>> operate(@Body RequestBody body);

    /**
     * 创建订单
     */
    @POST("index.php")
    Observable<HttpResult<PayResultBean>> operateOrder(@Body RequestBody body);


    /**
     * 主页轮播图
     */
    @POST("index.php")
    Observable<HttpResult<BanerBean>> getBaner(@Body RequestBody body);

    /**
     * 获取消息详情
     */
    @POST("index.php")
    Observable<HttpResult<NoticeDetialBean>> getNewsDetial(@Body RequestBody body);

    /**
     * 店铺详情
     */
    @POST("index.php")
    Observable<HttpResult<ShopDetialBean>> getShopDetial(@Body RequestBody body);

    /**
     * 是否绑定
     */
    @POST("index.php")
    Observable<HttpResult<UserBinderStateBean>> getBiderState(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @POST("index.php")
    Observable<HttpResult<UserInfoBeans>> getUserInfo(@Body RequestBody body);

    /**
     * 获取我的余额
     */
    @POST("index.php")
    Observable<HttpResult<WaltetBean>> getWallet(@Body RequestBody body);

    /**
     * 获取优惠券列表
     */
    @POST("index.php")
    Observable<HttpResult<CouponBean>> getCouponList(@Body RequestBody body);

    /**
     * 获取会员信息
     */
    @POST("index.php")
    Observable<HttpResult<MemberBean>> getMember(@Body RequestBody body);

    /**
     * 获得商城首页数据
     */
    @POST("index.php")
    Observable<HttpResult<RecommendBean>> getRecommendList(@Body RequestBody body);

    /**
     * 获得拼团列表
     */
    @POST("index.php")
    Observable<HttpResult<MyGroupBean>> getGroupList(@Body RequestBody body);


    /**
     * 查询商品
     */
    @POST("index.php")
    Observable<HttpResult<CommodityBean>> geFood(@Body RequestBody body);

    /**
     * 详情参数
     */
    @POST("index.php")
    Observable<HttpResult<Specbean>> getSpec(@Body RequestBody body);

    /**
     * 购物车列表
     */
    @POST("index.php")
    Observable<HttpResult<GoodsShopCarBean>> getGoodsShopCarList(@Body RequestBody body);

    /**
     * 订单列表
     */
    @POST("index.php")
    Observable<HttpResult<OrderBean>> getOrderList(@Body RequestBody body);

    /**
     * 外卖列表
     */
    @POST("index.php")
    Observable<HttpResult<TakewayOrderBean>> getTakewayList(@Body RequestBody body);

    /**
     * 外卖订单详情
     */
    @POST("index.php")
    Observable<HttpResult<TakeWayOrderDetialBean>> getTakeWayOrderDetial(@Body RequestBody body);

    /**
     * 积分商城列表
     */
    @POST("index.php")
    Observable<HttpResult<IntegralBean>> getIntegralList(@Body RequestBody body);

    /**
     * 获取外卖分类
     */
    @POST("index.php")
    Observable<HttpResult<FoodsClassBean>> getFoodsClassify(@Body RequestBody body);

    /**
     * 商品分类
     */
    @POST("index.php")
    Observable<HttpResult<ClassifyBean>> getClassify(@Body RequestBody body);

    /**
     * 商城商品分类列表
     */
    @POST("index.php")
    Observable<HttpResult<GoodsClassListBean>> getGoodsClassify(@Body RequestBody body);

    /**
     * 快递公司
     */
    @POST("index.php")
    Observable<HttpResult<ExpressBean>> queryExpress(@Body RequestBody body);

    /**
     * 上传图片
     */
    @POST("index.php")
    Observable<HttpResult<ImageUrlBean>> upload(@Body RequestBody body);

    /**
     * 外卖商品详情
     */
    @POST("index.php")
    Observable<HttpResult<FoodsDetialBean>> getFoodsDetial(@Body RequestBody body);

    /**
     * 获取订单详情
     */
    @POST("index.php")
    Observable<HttpResult<OrderDetialBean>> getOrderDetial(@Body RequestBody body);

    /**
     * 获取购物车列表
     */
    @POST("index.php")
    Observable<HttpResult<FoodsShopCarBean>> getFoodsShopCarList(@Body RequestBody body);

    /**
     * 获得收货地址列表
     */
    @POST("index.php")
    Observable<HttpResult<AddressManagmentBean>> getAddressList(@Body RequestBody body);

    /**
     * 获得积分日志
     */
    @POST("index.php")
    Observable<HttpResult<ScroceBean>> getScroceList(@Body RequestBody body);

    /**
     * 获得积分日志
     */
    @POST("index.php")
    Observable<HttpResult<TeaScoreListBean>> getTeaScroceList(@Body RequestBody body);

    /**
     * 获得积分
     */
    @POST("index.php")
    Observable<HttpResult<TeaScroceBean>> getTeaScroce(@Body RequestBody body);

    /**
     * 我的道具
     */
    @POST("index.php")
    Observable<HttpResult<TeaBean>> getMyProp(@Body RequestBody body);

    /**
     * 道具列表
     */
    @POST("index.php")
    Observable<HttpResult<PropBean>> getProp(@Body RequestBody body);

    /**
     * 规则说明
     */
    @POST("index.php")
    Observable<HttpResult<RuleInfoBean>> getRule(@Body RequestBody body);

    /**
     * 系统设置
     */
    @POST("index.php")
    Observable<HttpResult<SysSetBean>> getSysSet(@Body RequestBody body);

    /**
     * 收货详情
     */
    @POST("index.php")
    Observable<HttpResult<AddrDetialBean>> getAddressDetial(@Body RequestBody body);

    /**
     * Fetches the payload parsed as AgreementBean, again through index.php with a caller-built
     * body. Nothing in the path separates this from calls such as getSysSet, so a body meant for
     * another action still returns a reply, but one whose fields will not match AgreementBean.
     */
    @POST("index.php")
    Observable<HttpResult<AgreementBean>> getAgreement(@Body RequestBody body);


    /**
     * 获取商家详情
     */

    @POST("index.php")
    Observable<HttpResult<FoodDetialBean>> getFoodDetial(@Body RequestBody body);

    /**
     * 获取菜谱列表
     */
    @POST("index.php")
    Observable<HttpResult<DishesBean>> getFoodList(@Body RequestBody body);

    /**
     * 查询会员日志
     */

    @POST("index.php")
    Observable<HttpResult<RechageListBean>> getRechargeList(@Body RequestBody body);

    /**
     * 微信支付
     */
    @POST("index.php")
    Observable<HttpResult<PayResultWXBean>> operateWXOrder(@Body RequestBody body);


    /**
     * 获取邀请码
     */
    @POST("index.php")
    Observable<HttpResult<InviteCodeBean>> getInviteCode(@Body RequestBody body);

    /**
     * 查询等级详情
     */
    @POST("index.php")
    Observable<HttpResult<LevalInfoBean>> getLevelInfo(@Body RequestBody body);

    /**
     * 获取所有新闻
     */

    @POST("index.php")
    Observable<HttpResult<NewsBean>> getNews(@Body RequestBody body);

    /**
     * 获取拼团
     */
    @POST("index.php")
    Observable<HttpResult<FightBean>> getFight(@Body RequestBody body);

    /**
     * 查询周边
     */
    @POST("index.php")
    Observable<HttpResult<Monitorbean>> getMoitor(@Body RequestBody body);

    /**
     * 会员卡字段
     */
    @GET("index.php")
    Observable<HttpResult<TeaUserInfo>> getTeaUserInfo(@Query("c") String c,
                                                       @Query("token") String token);

    /**
     * 检测更新
     */
    @GET("index.php")
    Observable<HttpResult<VersionBean>> checkUpDate(@Query("c") String c);

    /**
     * 外卖评论列表
     */
    @POST("index.php")
    Observable<HttpResult<FoodEvalueBean>> getEvalueFood(@Body RequestBody body);

    /**
     * 查询商品评论
     */

    @POST("index.php")
    Observable<HttpResult<GoodsEvalueBean>> getEvalueGood(@Body RequestBody body);


    //===========================预定商城========================================

    /**
     * 获取美食页种类
     */
    @POST("index.php")
    Observable<HttpResult<CateBean>> getCateList(@Body RequestBody body);

    /**
     * 获取美食列表
     */
    @POST("index.php")
    Observable<HttpResult<BookListBean>> getBookList(@Body RequestBody body);

    /**
     * 获取城市列表
     */
    @POST("index.php")
    Observable<HttpResult<CityObject>> getCityList(@Body RequestBody body);

    /**
     * 获取美食详情
     */
    @POST("index.php")
    Observable<HttpResult<HotelDetialBean>> getHotelDetial(@Body RequestBody body);

    /**
     * 美食列表
     */
    @POST("index.php")
    Observable<HttpResult<HotelBean>> getHotelList(@Body RequestBody body);


    //=================================预定商城==============================================


    //=================================秒杀商城==============================================

    /**
     * 首页秒杀列表
     */
    @POST("index.php")
    Observable<HttpResult<SeckillBean>> getSeckilList(@Body RequestBody body);


    /**
     * 首页秒杀详情
     */
    @POST("index.php")
    Observable<HttpResult<SeckillDetialBean>> getSeckillDetial(@Body RequestBody body);

    /**
     * 秒杀规格
     */
    @POST("index.php")
    Observable<HttpResult<SeckillSpecBean>> getSeckillSpec(@Body RequestBody body);

    /**
     * 系统图片
     */
    @POST("index.php")
    Observable<HttpResult<SysImageBean>> getSysImage(@Body RequestBody body);

    //===================================秒杀商城======================================


    //===================================优惠券======================================

    /**
     * 优惠券列表
     */
    @POST("index.php")
    Observable<HttpResult<MyCouponBean>> getMyCouponList(@Body RequestBody body);

    //===================================优惠券部分======================================

}
