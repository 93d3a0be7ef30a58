/*
 * Shows the logistics for one order: the tracking number, the state text and a list of tracking
 * entries. init reads the order id from the "id" extra, sets up the list and adapter, and calls
 * getlistExpress once. That method posts the id and token, fills the shared list in place from the
 * response, and shows the empty layout with a message when there are no entries.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.ExpressDetialAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ExpressBean;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 查看物流
 */

public class ExpressDetial_Act extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txExpressState)
    TextView txExpressState;
    @BindView(R.id.txExpressNo)
    TextView txExpressNo;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.lay_empty)
    RelativeLayout layEmpty;
    @BindView(R.id.rcyLogistics)
    RecyclerView rcyLogistics;

    private ExpressDetialAdapter adapter;
    private List<ExpressBean.ExpressInfoBean> list = new ArrayList<>();
    /**
     * Taken from the "id" extra; it is 0 when the extra is missing, and that value is still sent.
     */
    private int order_id;

    @Override
    public int getContentView() {
        return R.layout.ac_express_detial;
    }


    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("物流详情");
        // Read before getlistExpress, which puts this value in the request.
        order_id = getIntent().getIntExtra("id", 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyLogistics.setLayoutManager(manager);
        adapter = new ExpressDetialAdapter(this, list);
        rcyLogistics.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        getlistExpress();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Set only when the first tracking entry's text contains the signed-for marker; it holds that
     * entry's time.
     */
    private String Submissiontime;


    private void getlistExpress() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-express_info");
        map.put("order_id", order_id);
        map.put("token", SharedPrefUtil.getToken(this));

        // Hidden again in onCompleted.
        showLoadView();
        BaseSubscriber subscriber = new BaseSubscriber<ExpressBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(ExpressBean data) {
                if (data != null) {
                    txExpressNo.setText(data.getExpress_num());
                    txExpressState.setText(data.getState_text());
                    if (list != null) {
                        list.clear();
                    }
                    list.addAll(data.getExpress_info());
                    // With entries, the empty layout is hidden. With none, it is shown with a
                    // no-logistics message.
                    if (list.size() > 0) {
                        layEmpty.setVisibility(View.GONE);
                        // Only the first entry is checked, so the result depends on the order the
                        // server returns.
                        if (list.get(0).getContext().contains("已签收")) {
                            Submissiontime = list.get(0).getTime();
                        }
                    } else {
                        layEmpty.setVisibility(View.VISIBLE);
                        tvNoData.setText("暂无物流信息");
                    }
                    // Runs in both branches, so a response that clears the list also empties the
                    // view.
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().queryExpress(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<ExpressBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

}
