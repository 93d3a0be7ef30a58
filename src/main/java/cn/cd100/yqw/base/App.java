/*
 * Keeps the Application instance in a static field once onCreate has run, and a static list of
 * registered activities that finishAllActivity closes in one pass before emptying it.
 */
package cn.cd100.yqw.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口:保存全局上下文和打开的页面
 */
public class App extends Application {

    private static App app;
    private static List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static App getApp() {
        return app;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    //页面销毁时移出列表
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    //关闭所有页面
    public static void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared after the loop rather than inside it, so it is never changed while
        // it is being iterated.
        activities.clear();
    }
}
