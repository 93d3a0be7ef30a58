/*
 * Hosts four shop sections (mall, classify, cart and order) as fragments in one container and
 * switches between them with the four tab labels. showTab keeps each fragment once it is created:
 * it hides the current one, shows or creates the chosen one, and colours the active tab. The
 * starting tab comes from the "type" extra. The activity also listens on EventBus and closes
 * itself when the string "finsh" is posted; it registers in init and unregisters in onDestroy.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.fun.main.home.shopmall.fragrament.ClassifyMallFra;
import cn.cd100.yqw.fun.main.home.shopmall.fragrament.OrderFra;
import cn.cd100.yqw.fun.main.home.shopmall.fragrament.ShopCarFra;
import cn.cd100.yqw.fun.main.home.shopmall.fragrament.ShopMallFra;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城: type 0商城 1分类 2购物车 3订单
 */
public class ShoppingMall_Act extends BaseActivity {
    @BindView(R.id.tvMall)
    TextView tvMall;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.tvShopCar)
    TextView tvShopCar;
    @BindView(R.id.tvOrder)
    TextView tvOrder;

    /**
     * Indexed like the tabs; an entry stays null until that tab is first shown.
     */
    private Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * -1 means nothing is shown yet, which makes the first showTab look up fragments by tag.
     */
    private int current = -1;

    @Override
    public int getContentView() {
        return R.layout.act_shopping_mall;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        tabs = new TextView[]{tvMall, tvClassify, tvShopCar, tvOrder};
        showTab(getIntent().getIntExtra("type", 0));
    }

    @OnClick({R.id.tvMall, R.id.tvClassify, R.id.tvShopCar, R.id.tvOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMall:
                showTab(0);
                break;
            case R.id.tvClassify:
                showTab(1);
                break;
            case R.id.tvShopCar:
                showTab(2);
                break;
            case R.id.tvOrder:
                showTab(3);
                break;
        }
    }

    private void showTab(int index) {
        // Re-tapping the active tab does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        } else {
            // First call only: fragments that the fragment manager kept under the tags "tab0" to
            // "tab3", for example after the activity is recreated, are picked up and hidden so
            // they do not overlap the chosen one.
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
        }
        if (fragments[index] == null) {
            switch (index) {
                case 1:
                    fragments[index] = new ClassifyMallFra();
                    break;
                case 2:
                    fragments[index] = new ShopCarFra();
                    break;
                case 3:
                    fragments[index] = new OrderFra();
                    break;
                // Index 0 lands here and builds ShopMallFra.
                default:
                    fragments[index] = new ShopMallFra();
                    break;
            }
            // Example: type 2 on a fresh start finds no tags, adds ShopCarFra as "tab2" and sets
            // current to 2. Tapping tvMall then hides it and adds ShopMallFra as "tab0".
            transaction.add(R.id.layContent, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab gets bgGradient2 and all others get colorBlack.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.bgGradient2 : R.color.colorBlack));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 商品/秒杀详情打开新的商城页前发出"finsh",关闭这一个
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventBus(String event) {
        // Any other string posted on the bus is ignored here.
        if ("finsh".equals(event)) {
            finish();
        }
    }
}
