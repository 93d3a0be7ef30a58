/*
 * Screen with two tabs, hotel booking and dining, that swap fragments inside one container. init
 * binds the views and opens tab 0; clicks on the tab labels call showTab, which hides the shown
 * fragment, shows or creates the chosen one, and colours the selected label. Fragments are tagged
 * "tab0" and "tab1" so ones the fragment manager already holds, such as after recreation, are
 * reused rather than added twice.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.fun.main.activity.Fragment.DishesFragment;
import cn.cd100.yqw.fun.main.activity.Fragment.HotelFragment;

/**
 * 酒店住宿: 酒店预订与餐饮预约两个页签
 */
public class BookOrderActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.txtHotel)
    TextView txtHotel;
    @BindView(R.id.txtDishes)
    TextView txtDishes;

    /**
     * Indexed by tab number; an entry stays null until that tab is first shown or found by tag.
     */
    private Fragment[] fragments = new Fragment[2];
    /**
     * -1 means no tab shown yet, which makes showTab look up the other tab's fragment by tag.
     */
    private int current = -1;

    @Override
    public int getContentView() {
        return R.layout.activity_book_order;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("酒店住宿");
        showTab(0);
    }

    @OnClick({R.id.iv_back, R.id.txtHotel, R.id.txtDishes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtHotel:
                showTab(0);
                break;
            case R.id.txtDishes:
                showTab(1);
                break;
        }
    }

    /**
     * 页签第一次显示时才创建其Fragment,之后只切换显示
     */
    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        } else {
            // With nothing shown yet, a fragment for the other tab may still be attached, so it is
            // picked up and hidden; for index 0 this looks up "tab1".
            Fragment other = getSupportFragmentManager().findFragmentByTag("tab" + (1 - index));
            if (other != null) {
                fragments[1 - index] = other;
                transaction.hide(other);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = getSupportFragmentManager().findFragmentByTag("tab" + index);
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new HotelFragment() : new DishesFragment();
            transaction.add(R.id.layContent, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        current = index;
        txtHotel.setTextColor(getResources().getColor(index == 0 ? R.color.bgGradient2 : R.color.colorBlack));
        txtDishes.setTextColor(getResources().getColor(index == 1 ? R.color.bgGradient2 : R.color.colorBlack));
    }
}
