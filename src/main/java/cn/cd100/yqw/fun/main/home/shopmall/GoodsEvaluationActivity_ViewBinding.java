/*
 * Connects GoodsEvaluationActivity's view fields to views found by ID under a root view, and sends
 * clicks on the back and right-title views to its onClick through debounced listeners. The
 * constructor must run before the activity uses those fields. unbind then clears each field and
 * removes both listeners, and it may be called only once.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsEvaluationActivity_ViewBinding implements Unbinder {
    private GoodsEvaluationActivity target;

    /**
     * Kept so unbind can remove the back view's click listener.
     */
    private View view2131296621;
    /**
     * Kept so unbind can remove the right-title view's click listener.
     */
    private View view2131297036;

    public GoodsEvaluationActivity_ViewBinding(GoodsEvaluationActivity target) {
        // Uses the window's decor view as the root, so IDs are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsEvaluationActivity_ViewBinding(final GoodsEvaluationActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // The same view both fills the field and gets a listener, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onClick'");
        target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
        view2131297036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcyView, "field 'rcyView'", RecyclerView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
        target.smEvalua = Utils.findRequiredViewAsType(source, R.id.smEvalua, "field 'smEvalua'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoodsEvaluationActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.ivBack = null;
        target.titleRightView = null;
        target.rcyView = null;
        target.ivLogo = null;
        target.tvNoData = null;
        target.layEmpty = null;
        target.smEvalua = null;

        // Removing the listeners drops their references to the activity.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131297036.setOnClickListener(null);
        view2131297036 = null;
    }
}
