/*
 * Shows a paged list of comments for one product, fetched from the server ten at a time into a
 * pull-to-refresh list. init wires the views, event installs the refresh and load-more listeners,
 * and every path ends in getEvaluation, which posts the current page and goods_id and adds the
 * response to the list the adapter renders. The page counter and that list are the shared state:
 * refresh resets page to 1, load-more advances it, and each response either replaces the list
 * (page 1) or extends it.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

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
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsEvalueBean;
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

/**
 * @描述: 商品评价列表
 */

public class GoodsEvaluationActivity extends BaseActivity {

    TextView titleText;
    ImageView ivBack;
    ImageView titleRightView;
    RecyclerView rcyView;
    ImageView ivLogo;
    TextView tvNoData;
    RelativeLayout layEmpty;
    SmartRefreshLayout smEvalua;

    /**
     * Handed to the adapter by reference, so changes made here appear after notifyDataSetChanged.
     */
    private List<GoodsEvalueBean.CommentListBean> list = new ArrayList<>();
    private EvaluationAdapter adapter;
    private int page = 1;
    private int page_size = 10;
    private int goods_id;

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("评价");
        // A missing extra yields 0, which is still sent as goods_id.
        goods_id = getIntent().getIntExtra("id", 0);
        titleRightView.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        adapter = new EvaluationAdapter(R.layout.evaluation_item,list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);
        event();
        // The first page is requested right away with page = 1.
        getEvaluation();
    }

    private void event() {
        smEvalua.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on, since onLoadmore may have switched it off after the
                // last page.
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
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A short last page means no more data: on page 2 with page_size 10 the list
                // should hold 20 rows; if it holds 17, then 20 > 17, so load-more stops instead of
                // requesting page 3.
                if (page * page_size > list.size()) {
                    smEvalua.finishLoadmore();
                    smEvalua.setEnableLoadmore(false);
                    return;
                }
                page++;
                getEvaluation();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_evaluation;
    }

    /**
     * Only the back button acts here; clicks on titleRightView, which the binding also routes
     * here, match no case.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private class EvaluationAdapter extends BaseQuickAdapter<GoodsEvalueBean.CommentListBean,BaseViewHolder>{

        public EvaluationAdapter(int layoutResId, List<GoodsEvalueBean.CommentListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsEvalueBean.CommentListBean item) {
            TextView txtName = helper.itemView.findViewById(R.id.txtName);
            TextView txtTime = helper.itemView.findViewById(R.id.txtTime);
            TextView txtcount = helper.itemView.findViewById(R.id.txtcount);
            TextView txtTile = helper.itemView.findViewById(R.id.txtTile);
            EaseImageView evHead = helper.itemView.findViewById(R.id.evHead);
            RecyclerView rcyFoods = helper.itemView.findViewById(R.id.rcyFoods);
            GlideUtils.load(GoodsEvaluationActivity.this,item.getThumb(),evHead);
            txtcount.setText(item.getContent());
            txtName.setText(item.getNickname());
            txtTime.setText(item.getAdd_time());
            // Each bind builds a new four-column grid and image adapter for this row's comment
            // images.
            rcyFoods.setLayoutManager(new GridLayoutManager(GoodsEvaluationActivity.this,4));
            FoodEvalueImageAdapter adapter1 = new FoodEvalueImageAdapter(GoodsEvaluationActivity.this,item.getComment_img());
            rcyFoods.setAdapter(adapter1);
            adapter1.notifyDataSetChanged();

        }
    }

    private void getEvaluation(){
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        // "c" carries the server route for the comment query, and page, goods_id and page_size
        // select the slice.
        map.put("c", "user/goods_out-get_goods_comment");
        map.put("page", page);
        map.put("goods_id", goods_id);
        map.put("page_size", page_size);
        BaseSubscriber subscriber = new BaseSubscriber<GoodsEvalueBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(GoodsEvalueBean bean) {
                if(bean != null){
                    // A first-page response replaces the list instead of appending, so a refresh
                    // never shows duplicates.
                    if(page == 1){
                        list.clear();
                    }
                    list.addAll(bean.getComment_list());
                    adapter.notifyDataSetChanged();
                    // The empty-state layout shows only when no comments have been loaded at all.
                    layEmpty.setVisibility(list.size()>0?View.GONE:View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Hides both the loading overlay and the refresh or load-more spinner once the
                // request finishes.
                hideLoadView();
                hideRefreshView(smEvalua);
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getEvalueGood(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }
}
