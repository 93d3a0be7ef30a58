/*
 * Screen for posting a review of a food order. On start it loads the order detail to show the
 * first item's title and cover. It keeps an image grid whose last entry, with an empty icon URL,
 * acts as the add button. Tapping that entry opens an album or camera chooser; picked photos are
 * uploaded, and each returned URL and path is inserted before the add entry. Sending validates the
 * text, collects the uploaded file paths, posts the comment, broadcasts an order-refresh event and
 * closes.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity2;
import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.bttomdialog.view.OnItemClickListener2;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.TakeWayOrderDetialBean;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.ImageAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ImageBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ImageUrlBean;
import cn.cd100.yqw.fun.widget.AlertView;
import cn.cd100.yqw.fun.widget.CustomHelper;
import cn.cd100.yqw.fun.widget.SwipeRecyclerView;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.GsonUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class AddFoodsEvaluate_Act extends BaseActivity2 {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.srImage)
    SwipeRecyclerView srImage;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvShopTitle)
    TextView tvShopTitle;
    @BindView(R.id.ivFoodImg)
    ImageView ivFoodImg;
    @BindView(R.id.edComment)
    EditText edComment;
    @BindView(R.id.layEvalue)
    LinearLayout layEvalue;
    /**
     * Shared with the adapter. An entry with an empty iconUrl is the add placeholder; uploaded
     * entries carry both a URL and a server file path.
     */
    private List<ImageBean> list = new ArrayList<>();
    private ImageAdapter adapter;
    private CustomHelper customHelper;

    /**
     * Read from the "id" extra and defaults to 0 when absent. It is sent with both the detail
     * query and the comment.
     */
    private int order_id;

    @Override
    public int getContentView() {
        return R.layout.act_add_food_evaluate;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        order_id = getIntent().getIntExtra("id", 0);

        titleText.setText("发布评价");
        customHelper = new CustomHelper();

        // Four image cells per grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        srImage.setLayoutManager(layoutManager);
        adapter = new ImageAdapter(this, list);
        srImage.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        layEvalue.setVisibility(View.GONE);

        // Handlers are registered before addData puts in the first placeholder, so the grid starts
        // as a single add cell.
        event();
        addData();

        qryOrderDetial();
    }

    /**
     * Appends an empty-URL entry, the add cell, and refreshes the grid. Callers strip any old
     * placeholder first so only one stays at the end.
     */
    private void addData() {
        ImageBean bean = new ImageBean();
        bean.setIconUrl("");
        list.add(bean);

        adapter.notifyDataSetChanged();
        System.out.println(GsonUtils.toJson(list));

    }

    private void event() {
        adapter.setOnItemClick(new ImageAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                // The list is re-read from the adapter before indexing. Only the placeholder opens
                // the chooser, with a limit of one image; tapping an uploaded image does nothing.
                list = adapter.getList();
                if (TextUtils.isEmpty(list.get(position).getIconUrl())) {
                    showCheckImage(1);
                }

            }
        });

        adapter.setOnItemDelClick(new ImageAdapter.onItemDelClick() {
            @Override
            public void setPosition(final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(R.drawable.log72);
                builder.setTitle("温馨提示");
                builder.setMessage("确定删除当前数据吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tapped entry is removed, then empty-URL entries are stripped and a
                        // fresh placeholder is appended, so the add cell ends up last again.
                        list = adapter.getList();
                        list.remove(position);
                        adapter.notifyDataSetChanged();

                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.isEmpty(list.get(i).getIconUrl())) {
                                list.remove(i);
                            }
                        }

                        addData();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Photos returned by the picker go straight to upload.
        upLoadImage(result.getImages());
    }

    private void upLoadImage(final ArrayList<TImage> images) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The multipart form holds the token, the command in "c", and one "file" part per
                // image read from its compressed path. It is built on a new thread so file access
                // stays off the UI thread.
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("token", SharedPrefUtil.getToken(AddFoodsEvaluate_Act.this));
                builder.addFormDataPart("c", "user/user_info-upload_img");
                /**
                 * 循环添加图片文件
                 */
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        String imagPath = images.get(i).getCompressPath();
                        File imgFile = new File(imagPath);
                        Log.i("imagUrl", imgFile.length() + "new");
                        builder.addFormDataPart("file", imgFile.getName(), RequestBody.create(MediaType.parse("image/*"), imgFile));
                    }
                }

                MultipartBody build = builder.build();
                System.out.println("build" + GsonUtils.toJson(build));
                BaseSubscriber<ImageUrlBean> subscriber = new BaseSubscriber<ImageUrlBean>(AddFoodsEvaluate_Act.this) {
                    @Override
                    public void onErrorMessage(String message) {
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onSuccessMessage(ImageUrlBean imageUrlBean) {
                        ToastUtils.showToast("图片上传成功");
                        if (imageUrlBean != null) {

                            for (int i = 0; i < list.size(); i++) {
                                if (TextUtils.isEmpty(list.get(i).getIconUrl())) {
                                    list.remove(i);
                                }
                            }

                            ImageBean imageBean = new ImageBean();
                            imageBean.setIconUrl(imageUrlBean.getFile_url());
                            imageBean.setFilePath(imageUrlBean.getFile_path());

                            list.add(imageBean);

                            addData();

                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                };
                Observable<ImageUrlBean> observable = HttpRetrofit.getInstance().getServiceApi().upload(build)
                        .map(new HttpRetrofit.HttpResultFunc<ImageUrlBean>());
                HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

            }
        });
        thread.start();
    }

    private void showCheckImage(final int num) {
        // Action sheet item 0 (album) passes mode 1 to the helper and item 1 (camera) passes mode
        // 2, each with the same image limit num.
        final AlertView mAlertView = new AlertView(null, null, "取消", null, new String[]{"从手机相册选择", "拍照"}, AddFoodsEvaluate_Act.this, AlertView.Style.ActionSheet, new OnItemClickListener2() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    //从相册
                    customHelper.onClick(num, 1, getTakePhoto());
                } else if (position == 1) {
                    //拍照
                    customHelper.onClick(num, 2, getTakePhoto());
                }
            }
        });
        mAlertView.show();
    }


    @OnClick({R.id.iv_back, R.id.tvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSend:
                submit();
                break;
        }
    }

    /**
     * 查看订单详情
     */
    private void qryOrderDetial() {
        // The loading view shown here is hidden in onCompleted.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_in-order_detail");
        map.put("order_id", order_id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<TakeWayOrderDetialBean> subscriber = new BaseSubscriber<TakeWayOrderDetialBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(TakeWayOrderDetialBean bean) {
                if (bean != null) {

                    // Only the first order_detail entry is shown, so this expects at least one
                    // item in the order.
                    tvShopTitle.setText(bean.getFood_info().getOrder_detail().get(0).getTitle());
                    GlideUtils.load(bean.getFood_info().getOrder_detail().get(0).getCover(), ivFoodImg);

                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<TakeWayOrderDetialBean> observable = HttpRetrofit.getInstance().getServiceApi().getTakeWayOrderDetial(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<TakeWayOrderDetialBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Builds and sends the review. An empty comment stops here with a toast.
     */
    private void submit() {

        String comment = edComment.getText().toString();
        List<String> path = new ArrayList<>();

        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showToast("内容不能为空");
            return;
        }

        // The placeholder and any entry without a server path are skipped; only uploaded file
        // paths are sent.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getFilePath())) {
                path.add(list.get(i).getFilePath());
            }
        }

        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_in-push_comment");
        map.put("order_id", order_id);

        // comment_img is added only when at least one image was uploaded, so text-only reviews
        // omit the key.
        if (path.size() > 0) {
            map.put("comment_img", path);
        }
        map.put("comment", comment);
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(Object o) {
                ToastUtils.showToast("评价成功");
                // The refresh constant is posted on the default EventBus before finishing, so
                // listeners can reload the order.
                EventBus.getDefault().post(Constants.ISREFRESHORDER);
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
