/*
 * Shows a paged list of food reviews with pull-to-refresh and load-more. init binds the views,
 * attaches EvaluationAdapter to the shared list, registers the refresh listeners in event, and
 * requests page 1 through getEvaluation. Each request sends page and page_size, and on success the
 * returned comments are appended to list. Refresh resets page to 1 before requesting again, while
 * load-more increments page only when the previous page came back full. Each row shows the
 * reviewer's avatar, name, time and text, plus a four-column grid of review images.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.Takeaway.adapter.FoodEvalueImageAdapter;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodEvalueBean;
import cn.cd100.yqw.fun.widget.EaseImageView;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class EvaluationActivity extends BaseActivity {
    TextView titleText;
    ImageView ivBack;
    ImageView titleRightView;
    RecyclerView rcyView;
    ImageView ivLogo;
    TextView tvNoData;
    RelativeLayout layEmpty;
    SmartRefreshLayout smEvalua;

    private EvaluationAdapter adapter;

    /**
     * The refresh listener, the load-more check and the success callback all read or change this
     * one list, which the adapter also displays.
     */
    private List<FoodEvalueBean.CommentListBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each request; load-more increments it and refresh sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Number of items requested per page, and also the count load-more expects a full page to
     * contain.
     */
    private int page_size = 10;

    @Override
    public int getContentView() {
        return R.layout.activity_evaluation;
    }

    @Override
    public void init() {
        // ButterKnife.bind fills the view fields, so event and getEvaluation below can use
        // smEvalua and the list view.
        ButterKnife.bind(this);
        titleText.setText("评价");
        titleRightView.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        adapter = new EvaluationAdapter(R.layout.evaluation_item, list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);

        event();

        getEvaluation();
    }

    private void event() {
        smEvalua.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns load-more back on, since the load-more listener switches it off once a
                // short page shows the data has ended.
                smEvalua.setEnableLoadmore(true);
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                getEvaluation();
            }
        });

        smEvalua.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Worked example with page_size 10: after page 2 a full list holds 20, and 20 > 20
                // is false, so page 3 is requested. If the list holds 14, 20 > 14 is true, so
                // paging ends and load-more is disabled.
                if (page * page_size > list.size()) {
                    smEvalua.finishLoadmore();
                    smEvalua.setEnableLoadmore(false);
                } else {
                    page++;
                    getEvaluation();
                }
            }
        });
    }

    private class EvaluationAdapter extends BaseQuickAdapter<FoodEvalueBean.CommentListBean, BaseViewHolder> {

        public EvaluationAdapter(int layoutResId, @Nullable List<FoodEvalueBean.CommentListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FoodEvalueBean.CommentListBean item) {
            TextView txtName = (TextView) helper.itemView.findViewById(R.id.txtName);
            TextView txtTime = (TextView) helper.itemView.findViewById(R.id.txtTime);
            TextView txtCount = (TextView) helper.itemView.findViewById(R.id.txtcount);
            TextView txtTitle = (TextView) helper.itemView.findViewById(R.id.txtTile);
            EaseImageView evHead = (EaseImageView) helper.itemView.findViewById(R.id.evHead);
            RecyclerView rcyFoods = (RecyclerView) helper.itemView.findViewById(R.id.rcyFoods);

            GlideUtils.load(EvaluationActivity.this, item.getThumb(), evHead);
            txtCount.setText(item.getContent());
            txtName.setText(item.getNickname());
            txtTime.setText(item.getAdd_time());

            rcyFoods.setLayoutManager(new GridLayoutManager(EvaluationActivity.this, 4));
            FoodEvalueImageAdapter foodEvalueImageAdapter = new FoodEvalueImageAdapter(EvaluationActivity.this, item.getComment_img());
            rcyFoods.setAdapter(foodEvalueImageAdapter);
            foodEvalueImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the back arrow's id finishes the activity; clicks on the right title icon are also
     * routed here but change nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 分页加载菜品评价列表
     */
    private void getEvaluation() {
        // The loading view shown here is hidden again only in onCompleted below.
        showLoadView();
        // The "c" entry names the server action, and page and page_size select the slice;
        // RequestUtils.returnBody forms the request body from this map.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_out-food_comment");
        map.put("page", page);
        map.put("page_size", page_size);
        BaseSubscriber<FoodEvalueBean> subscriber = new BaseSubscriber<FoodEvalueBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(FoodEvalueBean ajsonBean) {
                if (ajsonBean != null) {
                    // Page 1 clears the list even after a refresh has already cleared it, so both
                    // the first load and a refresh start from an empty list.
                    if (page == 1) {
                        list.clear();
                    }

                    list.addAll(ajsonBean.getComment_list());
                    adapter.notifyDataSetChanged();
                    // The empty-state layout is hidden after any non-null response, whether or not
                    // it carried comments.
                    layEmpty.setVisibility(View.GONE);


                }
            }

            @Override
            public void onCompleted() {
                // Hides both the loading view and the refresh or load-more spinner once the stream
                // completes.
                super.onCompleted();
                hideLoadView();
                BaseActivity.hideRefreshView(smEvalua);
            }
        };
        // HttpResultFunc maps the service response to FoodEvalueBean before the subscriber sees
        // it, and toSubscriber then starts the request with that subscriber.
        Observable<FoodEvalueBean> observable = HttpRetrofit.getInstance().getServiceApi().getEvalueFood(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<FoodEvalueBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }
}
