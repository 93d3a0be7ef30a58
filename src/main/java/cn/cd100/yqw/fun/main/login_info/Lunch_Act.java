/*
 * Full-screen launch screen that waits 800 ms, then opens HomeNewActivity and finishes so back
 * cannot return to it.
 */
package cn.cd100.yqw.fun.main.login_info;

import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.fun.main.home.HomeNewActivity;

public class Lunch_Act extends BaseActivity {


    @Override
    public int getContentView() {
        // Android requires requestWindowFeature before any content is set, and here it runs while
        // the layout id is being fetched.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.lunch_activity;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);

        // A Handler created without a Looper posts to the current thread's looper, so the delayed
        // run happens on the thread that calls init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toActivity(HomeNewActivity.class);
                finish();
            }
        }, 800);
    }
}
