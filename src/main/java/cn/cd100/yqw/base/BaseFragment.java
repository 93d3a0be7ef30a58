/*
 * Abstract base fragment that inflates getContentView(), caches the host activity and hands the
 * root view to init(view). It then runs loadData() once both the view exists and
 * setUserVisibleHint has marked the fragment visible. Dialog and logout calls are forwarded to the
 * host by casting it to BaseActivity, so the host must be one. Static helpers end
 * SmartRefreshLayout refresh and load-more and hide the keyboard; the lifecycle overrides only
 * log.
 */
package cn.cd100.yqw.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import cn.cd100.yqw.base.request.IBase;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseFragment extends Fragment implements IBase {

    /**
     * Host activity, set in onCreateView just before init(view); it is null before the first view
     * is created.
     */
    protected Activity mActivity;
    //fragment是否可见--供懒加载使用
    private boolean isUIVisible = false;
    //fragmeng视图是否被创建
    private boolean isViewCreated = false;

    //允许从资源中加载矢量图
    static {
        // Runs once at class load so views in every subclass can use vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 公共的初始化View的方法
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化fragment的根布局
        View rootView = inflater.inflate(getContentView(), container, false);
        //获取mActivity
        mActivity = getActivity();
        //初始化View以及View事件的方法
        init(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready; lazyLoad then loads if the fragment was already marked visible.
        isViewCreated = true;
        lazyLoad();
    }

    //可见时触发懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager may call this before the view exists; the flag is kept so that onViewCreated can
        // trigger the load later.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    //懒加载:视图已创建且可见时才加载数据

    protected void lazyLoad() {
        // Example: the hint arrives first (isUIVisible true, view not yet created, so it returns),
        // then onViewCreated sets isViewCreated true and loadData runs once; a later hint of true
        // finds isViewCreated false and does nothing.
        if (!isViewCreated || !isUIVisible) return;
        //延迟加载的View
        loadData();
        //防止重复加载，将变量置位false
        isViewCreated = false;
        // Both flags are reset, so a recreated view loads again only after another visible hint.
        isUIVisible = false;
    }

    /**
     * Invoked from lazyLoad, at most once per created view.
     */
    protected abstract void loadData();

    /**
     * Forwards to the host, which must be a BaseActivity because of the cast, and mActivity must
     * already be set by onCreateView.
     */
    @Override
    public void logout(String userMessage) {
        ((BaseActivity) mActivity).logout(userMessage);
    }

    public void showLoadView() {
        ((BaseActivity) mActivity).showLoadView();
    }

    public void hideLoadView() {
        ((BaseActivity) mActivity).hideLoadView();
    }



    /**
     * This overload ends SmartRefreshLayout refresh and load-more exactly like hideRefreshView; it
     * does not touch the loading dialog.
     */
    public static void hideLoadView(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 跳转页面
     *
     * @param mClass 待跳转的activity
     */
    protected void toActivity(Class mClass) {
        // Uses mActivity as the context, so it only works after onCreateView.
        Intent intent = new Intent(mActivity, mClass);
        startActivity(intent);
    }


    /**
     * 隐藏键盘
     *
     * @param activity 上下文
     */
    public static void hideKeyboard(Activity activity) {
        // The decor view's token hides the keyboard whichever view has focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void hideRefreshView(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 获得该fragment的ContentView
     */
    public abstract int getContentView();


    /**
     * 初始化View
     */

    public abstract void init(View view);

    //以下为生命周期，上面为工具类

    @Override
    public void onStart() {
        // The lifecycle overrides from here on only add log lines under the 生命周期 tag around the
        // default behaviour.
        super.onStart();
        Log.i("生命周期", "f onStart");
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("生命周期", "f onResume");
    }


    @Override
    public void onPause() {
        super.onPause();
        com.tencent.mm.opensdk.utils.Log.i("生命周期", "f onPause");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.tencent.mm.opensdk.utils.Log.i("生命周期", "f onStop");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        com.tencent.mm.opensdk.utils.Log.i("生命周期", "f onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.tencent.mm.opensdk.utils.Log.i("生命周期", "f onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        com.tencent.mm.opensdk.utils.Log.i("生命周期", "f onDetach");
    }
}
