/*
 * Shows the cart in an editable list. init binds the views through ButterKnife, sets the title,
 * shows the right title icon and fills the list with five empty AddressManagmentBean entries. It
 * then attaches a vertical RecyclerView whose EditShopAdapter reads that same list and inflates
 * each row from edit_hop_cart_item. The only click that leads to an action closes the screen.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.fun.bean.newbean.AddressManagmentBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：购物车编辑状态activity</p>
 */
public class EditShopCartActivity extends BaseActivity {

    TextView titleText;
    ImageView ivBack;
    ImageView titleRightView;
    TextView txtModify;
    RecyclerView rcyView;
    CheckBox checkSelect;
    TextView txtPlay;

    private EditShopAdapter adapter;

    /**
     * Rows for the adapter, which is handed this same list, so any change here appears only after
     * the adapter is notified.
     */
    private List<AddressManagmentBean> list = new ArrayList<>();

    @Override
    public void init() {
        // Binding must come first, because every view field used below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        titleText.setText("购物车");
        titleRightView.setVisibility(View.VISIBLE);


        // Five placeholder beans, each created with no data set, give the RecyclerView five rows
        // to draw.
        for (int i = 0; i < 5; i++) {
            AddressManagmentBean addressManagmentBean = new AddressManagmentBean();
            list.add(addressManagmentBean);
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        adapter = new EditShopAdapter(R.layout.edit_hop_cart_item, list);
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);

    }

    private class EditShopAdapter extends BaseQuickAdapter<AddressManagmentBean, BaseViewHolder> {

        public EditShopAdapter(int layoutResId, @Nullable List<AddressManagmentBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AddressManagmentBean item) {
            CheckBox check_selectALL = (CheckBox) helper.itemView.findViewById(R.id.check_selectALL);
            TextView txttitle = (TextView) helper.itemView.findViewById(R.id.txttitle);
            CheckBox check_selectList = (CheckBox) helper.itemView.findViewById(R.id.check_selectList);
            ImageView imgUrl = (ImageView) helper.itemView.findViewById(R.id.imgUrl);
            TextView txtNum = (TextView) helper.itemView.findViewById(R.id.txtNum);
            TextView txtNum1 = (TextView) helper.itemView.findViewById(R.id.txtNum);
            TextView txtYJMoney = (TextView) helper.itemView.findViewById(R.id.txtYJMoney);
            TextView txtMoney = (TextView) helper.itemView.findViewById(R.id.txtMoney);


        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_edit_shop_cart;
    }

    /**
     * The binding class routes clicks from the back arrow, txtModify and txtPlay here, but only
     * the back arrow's id leads to an action, which is finishing the activity.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
