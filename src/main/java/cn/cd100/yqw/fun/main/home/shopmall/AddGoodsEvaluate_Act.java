/*
 * Lets the user write a review for a shop order and attach photos before submitting it. On start
 * it loads the order detail to show the first ordered goods' name and image. It also seeds the
 * photo grid with an empty-URL placeholder that acts as the add button. Tapping the placeholder
 * opens a picker, and each picked result is uploaded as multipart on a new thread; the returned
 * URL and path are inserted before the placeholder. Deleting or adding an image strips and
 * re-appends the placeholder so it stays last. Submit sends the text and the collected file paths,
 * then posts a refresh event and closes.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import cn.cd100.yqw.fun.main.home.shopmall.adapter.ImageAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ImageBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ImageUrlBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderDetialBean;
import cn.cd100.yqw.fun.widget.AlertView;
import cn.cd100.yqw.fun.widget.CustomHelper;
import cn.cd100.yqw.fun.widget.SwipeRecyclerView;
import cn.cd100.yqw.utils.GlideUtils;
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

/**
 * 商城订单评价,订单id来自"id"
 */
public class AddGoodsEvaluate_Act extends BaseActivity2 {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.srImage)
    SwipeRecyclerView srImage;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvShopTitle)
    TextView tvShopTitle;
    /**
     * The field name differs from its layout id ivFoodImg; it shows the first ordered goods'
     * image.
     */
    @BindView(R.id.ivFoodImg)
    ImageView ivGoodsImg;
    @BindView(R.id.edComment)
    EditText edComment;
    /**
     * Hidden in init and not shown again anywhere in this class.
     */
    @BindView(R.id.layEvalue)
    LinearLayout layEvalue;
    //最后一项图片地址为空,作为添加图片按钮
    private List<ImageBean> list = new ArrayList<>();
    /**
     * Built over list in init, so the grid follows list for as long as both refer to the same
     * object.
     */
    private ImageAdapter adapter;
    /**
     * Turns a picker choice into a TakePhoto request.
     */
    private CustomHelper customHelper;
    /**
     * Order under review. It is 0 when the intent carries no "id" extra, and it is sent as is with
     * both requests.
     */
    private int order_id;

    @Override
    public int getContentView() {
        return R.layout.act_add_food_evaluate;
    }

    @Override
    public void init() {
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        order_id = getIntent().getIntExtra("id", 0);
        titleText.setText("发布评价");
        customHelper = new CustomHelper();
        srImage.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter must exist before event() registers its click handlers and before addData()
        // notifies it.
        adapter = new ImageAdapter(this, list);
        srImage.setAdapter(adapter);
        layEvalue.setVisibility(View.GONE);
        event();
        addData();
        // Runs last and is asynchronous; the header fills in when the response arrives.
        qryOrderDetial();
    }

    /**
     * Appends the placeholder and redraws the whole grid. Callers that already have a placeholder
     * call removeEmpty first so that only one remains.
     */
    private void addData() {
        ImageBean bean = new ImageBean();
        bean.setIconUrl("");
        list.add(bean);
        adapter.notifyDataSetChanged();
    }

    /**
     * 去掉作为添加按钮的空项
     */
    private void removeEmpty() {
        // Walks backwards so that removing an item never shifts an index not yet checked.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(list.get(i).getIconUrl())) {
                list.remove(i);
            }
        }
    }

    private void event() {
        adapter.setOnItemClick(new ImageAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                // Re-reads the adapter's list before indexing so the position matches what is on
                // screen.
                list = adapter.getList();
                // Only the placeholder opens the picker; tapping an uploaded image does nothing.
                // The 1 is forwarded unchanged as the first argument of customHelper.onClick.
                if (TextUtils.isEmpty(list.get(position).getIconUrl())) {
                    showCheckImage(1);
                }
            }
        });
        adapter.setOnItemDelClick(new ImageAdapter.onItemDelClick() {
            @Override
            public void setPosition(final int position) {
                new AlertDialog.Builder(getActivity())
                        .setIcon(R.drawable.log72)
                        .setTitle("温馨提示")
                        .setMessage("确定删除当前数据吗？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            list = adapter.getList();
                            // Example: with [A, B, +], deleting position 0 gives [B, +],
                            // removeEmpty gives [B], and addData gives [B, +], so the placeholder
                            // stays single and last.
                            list.remove(position);
                            removeEmpty();
                            addData();
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Every picked batch goes straight to upload; the grid does not change until the server
        // answers.
        super.takeSuccess(result);
        upLoadImage(result.getImages());
    }

    private void upLoadImage(final ArrayList<TImage> images) {
        // The request is built and started on a new thread rather than the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // The token and the command name "c" travel as form fields alongside the files.
                builder.addFormDataPart("token", SharedPrefUtil.getToken(AddGoodsEvaluate_Act.this));
                builder.addFormDataPart("c", "user/user_info-upload_img");
                // With null images the request carries only the token and c.
                if (images != null) {
                    for (TImage image : images) {
                        // Uses the compressed copy of each image, and every file goes under the
                        // same part name "file".
                        File imgFile = new File(image.getCompressPath());
                        builder.addFormDataPart("file", imgFile.getName(), RequestBody.create(MediaType.parse("image/*"), imgFile));
                    }
                }
                BaseSubscriber<ImageUrlBean> subscriber = new BaseSubscriber<ImageUrlBean>(AddGoodsEvaluate_Act.this) {
                    @Override
                    public void onErrorMessage(String message) {
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onSuccessMessage(ImageUrlBean imageUrlBean) {
                        ToastUtils.showToast("图片上传成功");
                        // A null body still shows the success toast but leaves the grid untouched.
                        if (imageUrlBean != null) {
                            // Strips the placeholder, appends the new image, then re-appends the
                            // placeholder, so [A, +] becomes [A, B, +]. One entry is added per
                            // response, whatever the number of files sent.
                            removeEmpty();
                            ImageBean imageBean = new ImageBean();
                            imageBean.setIconUrl(imageUrlBean.getFile_url());
                            // The file path, not the URL, is what submit later sends.
                            imageBean.setFilePath(imageUrlBean.getFile_path());
                            list.add(imageBean);
                            addData();
                        }
                    }
                };
                // HttpResultFunc maps the raw response to its ImageUrlBean before it reaches the
                // subscriber.
                Observable<ImageUrlBean> observable = HttpRetrofit.getInstance().getServiceApi().upload(builder.build())
                        .map(new HttpRetrofit.HttpResultFunc<ImageUrlBean>());
                HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
            }
        }).start();
    }

    private void showCheckImage(final int num) {
        // Action sheet with the album at position 0 and the camera at position 1; any other
        // position does nothing. The second argument to customHelper.onClick is 1 for the album
        // and 2 for the camera.
        new AlertView(null, null, "取消", null, new String[]{"从手机相册选择", "拍照"}, this, AlertView.Style.ActionSheet, new OnItemClickListener2() {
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
        }).show();
    }

    @OnClick({R.id.iv_back, R.id.tvSend})
    public void onViewClicked(View view) {
        // Back closes without saving. Send runs submit, which validates first.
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
     * 订单详情,显示第一件商品
     */
    private void qryOrderDetial() {
        // Paired with hideLoadView in onCompleted.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-order_detail");
        map.put("order_id", order_id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<OrderDetialBean> subscriber = new BaseSubscriber<OrderDetialBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(OrderDetialBean bean) {
                // A null bean or an empty order_detail leaves the header unfilled. Only index 0 is
                // shown, even when the order has more goods.
                if (bean != null && bean.getOrder_info().getOrder_detail().size() > 0) {
                    OrderDetialBean.OrderInfoBean.OrderDetailBean goods = bean.getOrder_info().getOrder_detail().get(0);
                    tvShopTitle.setText(goods.getGoods_name());
                    GlideUtils.load(goods.getGoods_img(), ivGoodsImg);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<OrderDetialBean> observable = HttpRetrofit.getInstance().getServiceApi().getOrderDetial(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<OrderDetialBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Needs non-empty text. A whitespace-only comment still passes, since TextUtils.isEmpty checks
     * only for null or zero length.
     */
    private void submit() {
        String comment = edComment.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showToast("内容不能为空");
            return;
        }
        List<String> path = new ArrayList<>();
        // Entries with an empty file path are skipped, and in this class only uploads set a path.
        // So with uploaded images A and B, the list sent holds their two server paths in grid
        // order.
        for (ImageBean bean : list) {
            if (!TextUtils.isEmpty(bean.getFilePath())) {
                path.add(bean.getFilePath());
            }
        }
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-push_comment");
        map.put("order_id", order_id);
        // comment_img is sent only when at least one path exists, so text-only reviews carry no
        // image key.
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
                //订单列表刷新
                EventBus.getDefault().post(Constants.ISREFRESHORDER);
                // Closes only after the refresh event is posted, so the order list is told before
                // this screen goes.
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        // Uses the operate endpoint; the result payload is ignored and only success matters.
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }
}
