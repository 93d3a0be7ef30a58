/*
 * Shows a tea garden screen with two lists that a two-tab indicator switches between: props that
 * can be exchanged at a cost in kg, and props the user already owns. Each list is fetched through
 * HttpRetrofit with a command string and the stored token, then copied into a list its adapter
 * shares, followed by a notify. Tapping a row opens a dialog whose button sends an exchange or
 * collect request; on success the affected list is refetched along with the user's tea weight and
 * avatar. The weight and avatar are also refetched on every resume, and the rule text is fetched
 * once in init and cached for the rule dialog.
 */
package cn.cd100.yqw.fun.main.home.tea;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity2;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.home.tea.adapter.MyPropAdapter;
import cn.cd100.yqw.fun.main.home.tea.adapter.PropListAdapter;
import cn.cd100.yqw.fun.main.home.tea.bean.PropBean;
import cn.cd100.yqw.fun.main.home.tea.bean.RuleInfoBean;
import cn.cd100.yqw.fun.main.home.tea.bean.TeaBean;
import cn.cd100.yqw.fun.main.home.tea.bean.TeaUserInfo;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.fun.widget.EaseImageView;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;
import cn.cd100.yqw.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import rx.Observable;

public class MyTeaGarden_Act extends BaseActivity2 {
    /**
     * These five view fields are filled by ButterKnife.bind in init and are null before it runs.
     */
    RecyclerView rcyPropList;
    RecyclerView rcyMyProp;
    MagicIndicator magicIndicator;
    EaseImageView evTeaHead;
    TextView tvTeaWeight;
    /**
     * Owned props; the same instance is handed to MyPropAdapter, so it is only cleared and
     * refilled in place, never reassigned.
     */
    private List<TeaBean.TeaPropBean> listMy = new ArrayList<>();
    /**
     * Exchangeable props, shared with PropListAdapter under the same in-place rule as listMy.
     */
    private List<PropBean.PropListBean> listProp = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private MyPropAdapter propAdapter;
    private PropListAdapter adapterList;
    /**
     * Holds whichever prop dialog was opened last; the close and action listeners dismiss through
     * this field.
     */
    private Dialog dialog;
    /**
     * Null until teaSetting succeeds; onViewClicked checks it before opening the rule dialog.
     */
    private RuleInfoBean ruleInfoBean;

    @Override
    public void init() {
        // Binding must come first because setNavigator and the RecyclerView setup below read the
        // bound view fields.
        ButterKnife.bind(this);
        setNavigator();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyPropList.setLayoutManager(linearLayoutManager);
        adapterList = new PropListAdapter(this, listProp);
        rcyPropList.setAdapter(adapterList);
        adapterList.notifyDataSetChanged();
        adapterList.setOnItemClick(new PropListAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                // The position indexes listProp directly, so it relies on the adapter listing that
                // same instance in the same order.
                exchangeDialog(listProp.get(position));
            }
        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rcyMyProp.setLayoutManager(linearLayoutManager1);
        propAdapter = new MyPropAdapter(this, listMy);
        rcyMyProp.setAdapter(propAdapter);
        propAdapter.notifyDataSetChanged();
        propAdapter.setOnItemClick(new MyPropAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                useDialog(listMy.get(position));
            }
        });
        // Only the first tab's list is loaded at start; owned props are fetched when the second
        // tab is tapped, and the rule settings load alongside.
        getProp();
        teaSetting();
    }

    /**
     * 设置导航栏
     */
    private void setNavigator() {
        commonNavigator = new CommonNavigator(this);
        //adjust模式使title平分indicator宽度
        commonNavigator.setAdjustMode(true);
        // Tab order matters: index 0 is the prop list and index 1 the user's props in the click
        // switch below.
        listTitle.add("茶园道具");
        listTitle.add("我的道具");
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // Returns 2 as long as setNavigator runs once; a second run would append the titles
            // again.
            @Override
            public int getCount() {
                //数量
                return listTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //获取自定义的ColorTransitionPagerTitleView
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                //获取title未选中的字体颜色
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.colorBlack));
                //获取title选中的字体颜色
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.bgGradient2));
                //标题文字
                colorTransitionPagerTitleView.setText(listTitle.get(index));
                // Size is in sp, so it follows the user's font scale setting.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing else in this activity moves the indicator, so the click itself
                        // marks the tab as selected and the navigator is refreshed to redraw the
                        // titles.
                        magicIndicator.onPageSelected(index);
                        commonNavigator.notifyDataSetChanged();
                        switch (index) {
                            case 0:
                                rcyPropList.setVisibility(View.VISIBLE);
                                rcyMyProp.setVisibility(View.GONE);
                                // Returning to this tab refetches the prop list every time, so it
                                // reflects the server's current state.
                                getProp();
                                break;
                            case 1:
                                // The request starts before the lists swap, and listMy fills
                                // asynchronously, so the tab may briefly show its previous
                                // contents.
                                getMyTeaProp();
                                rcyPropList.setVisibility(View.GONE);
                                rcyMyProp.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
                //展示
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //指示器颜色
                indicator.setColors(context.getResources().getColor(R.color.bgGradient2));
                //指示器宽度随标题内容
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public int getContentView() {
        return R.layout.act_tea_garden;
    }

    /**
     * 获取我的道具
     */
    private void getMyTeaProp() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-my_tea_prop");
        map.put("token", SharedPrefUtil.getToken(this));
        // On success a null body leaves listMy unchanged; otherwise the list is replaced wholesale
        // with tea_prop. onCompleted hides the loading view shown above.
        BaseSubscriber subscriber = new BaseSubscriber<TeaBean>(this) {
            @Override
            public void onErrorMessage(String resultMsg) {
                ToastUtils.showToast(resultMsg);
            }

            @Override
            public void onSuccessMessage(TeaBean teaBean) {
                if (teaBean != null) {
                    listMy.clear();
                    listMy.addAll(teaBean.getTea_prop());
                    propAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getMyProp(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 获取道具列表
     */
    private void getProp() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        // Same request shape as getMyTeaProp with a different command; a non-null result replaces
        // listProp.
        map.put("c", "user/goods_in-tea_prop_list");
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<PropBean>(this) {
            @Override
            public void onErrorMessage(String resultMsg) {
                ToastUtils.showToast(resultMsg);
            }

            @Override
            public void onSuccessMessage(PropBean propBean) {
                if (propBean != null) {
                    listProp.clear();
                    listProp.addAll(propBean.getProp_list());
                    adapterList.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getProp(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 兑换道具
     */
    private void exChange(String propId) {
        // Sends the chosen prop id with the exchange command through the operate endpoint, which
        // collectionTea also uses with its own command.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-exchange_tea_prop");
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("prop_id", propId);
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String resultMsg) {
                ToastUtils.showToast(resultMsg);
            }

            @Override
            public void onSuccessMessage(Object o) {
                ToastUtils.showToast("兑换成功");
                // The response body is ignored; the tea weight and prop list are refetched to show
                // the result of the exchange.
                teaUserInfo();
                getProp();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 采集
     */
    private void collectionTea(String propId) {
        // Sends a prop id with the collect command; on success the owned list and the tea weight
        // are refetched to show the result.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-collection_tea");
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("prop_id", propId);
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String resultMsg) {
                ToastUtils.showToast(resultMsg);
            }

            @Override
            public void onSuccessMessage(Object o) {
                ToastUtils.showToast("采集成功");
                getMyTeaProp();
                teaUserInfo();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 茶园设置
     */
    private void teaSetting() {
        // Fetches the rule settings once per init; a null body keeps any earlier value in
        // ruleInfoBean.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-tea_setting");
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<RuleInfoBean>(this) {
            @Override
            public void onErrorMessage(String resultMsg) {
                ToastUtils.showToast(resultMsg);
            }

            @Override
            public void onSuccessMessage(RuleInfoBean teaBean) {
                if (teaBean != null) {
                    ruleInfoBean = teaBean;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getRule(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume keeps weight and avatar current after coming back from another
        // screen, such as MyTea_Act opened from onViewClicked.
        teaUserInfo();
    }

    /**
     * Unlike the other requests, this one shows no loading view and passes command and token as
     * separate arguments instead of a body map.
     */
    private void teaUserInfo() {
        BaseSubscriber subscriber = new BaseSubscriber<TeaUserInfo>(this) {
            @Override
            public void onErrorMessage(String resultMsg) {
                ToastUtils.showToast(resultMsg);
            }

            @Override
            public void onSuccessMessage(TeaUserInfo teaBean) {
                if (teaBean != null) {
                    // Weight is the server's tea_num with kg appended, so 12.5 is shown as 12.5kg.
                    tvTeaWeight.setText(teaBean.getTea_num() + "kg");
                    GlideUtils.load(teaBean.getThumb(), evTeaHead);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getTeaUserInfo("user/user_info-my_tea_info", SharedPrefUtil.getToken(this)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * The content is parsed as HTML, so tags in the rule text render as formatting; the confirm
     * button only dismisses.
     */
    public void showDialog(String content) {
        final Dialog mTelDialog = new Dialog(this, R.style.CustomConfirmDialog);
        mTelDialog.setContentView(R.layout.tea_rule_dialog);
        TextView tvRule = (TextView) mTelDialog.findViewById(R.id.tvRuleInfo);
        TextView tvSure = (TextView) mTelDialog.findViewById(R.id.tvSure);
        tvRule.setText(Html.fromHtml(content));
        tvSure.setOnClickListener(view -> mTelDialog.dismiss());
        DialogUtils.dialogWide(mTelDialog, this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRule:
                // 规则尚未加载时不弹出
                if (ruleInfoBean != null) {
                    showDialog(ruleInfoBean.getConfig_val().getTea_rule());
                }
                break;
            // Only clicks on the activity's own tvExchange reach here; the view with the same id
            // inside the exchange dialog gets its own listener in exchangeDialog.
            case R.id.tvExchange:
                toActivity(MyTea_Act.class);
                break;
        }
    }

    /**
     * Shows an owned prop with its picked weight, for example picked_num 3 as 3kg. The use button
     * calls collectionTea with this prop id and dismisses at once, without waiting for the
     * response.
     */
    private void useDialog(TeaBean.TeaPropBean bean) {
        dialog = new Dialog(this, R.style.dialog);//创建Dialog并设置样式主题
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.userdialog_view, null);//填充布局
        dialog.setContentView(view);
        TextView tvJDName = (TextView) view.findViewById(R.id.tvJDName);
        TextView tvNum = (TextView) view.findViewById(R.id.tvNum);
        TextView tvUse = (TextView) view.findViewById(R.id.tvUse);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        EaseImageView ivJD = (EaseImageView) view.findViewById(R.id.ivJD);
        tvJDName.setText(bean.getProp_title());
        tvNum.setText(bean.getPicked_num() + "kg");
        GlideUtils.loadTea(bean.getProp_img(), ivJD);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvUse.setOnClickListener(new View.OnClickListener() {//使用道具
            @Override
            public void onClick(View v) {
                collectionTea(bean.getProp_id());
                dialog.dismiss();
            }
        });
        Util.setWithDialogSet(this, dialog);//设置dialog的大小比例
    }

    /**
     * Shows what exchanging a prop costs, with the convert amount prefixed by a minus sign, so
     * convert_num 5 reads -5kg. The exchange button calls exChange and dismisses immediately.
     */
    private void exchangeDialog(PropBean.PropListBean bean) {
        dialog = new Dialog(this, R.style.dialog);//创建Dialog并设置样式主题
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.exchangedialog_view, null);//填充布局
        dialog.setContentView(view);
        TextView tvJDName = (TextView) view.findViewById(R.id.tvJDName);
        TextView tvNum = (TextView) view.findViewById(R.id.tvNum);
        TextView tvExchange = (TextView) view.findViewById(R.id.tvExchange);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        EaseImageView ivJD = (EaseImageView) view.findViewById(R.id.ivJD);
        tvJDName.setText("兑换" + bean.getProp_title() + "将消耗");
        tvNum.setText("-" + bean.getConvert_num() + "kg");
        GlideUtils.loadTea(bean.getProp_img(), ivJD);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvExchange.setOnClickListener(new View.OnClickListener() {//兑换道具
            @Override
            public void onClick(View v) {
                exChange(bean.getProp_id());
                dialog.dismiss();
            }
        });
        Util.setWithDialogSet(this, dialog);//设置dialog的大小比例
    }

}
