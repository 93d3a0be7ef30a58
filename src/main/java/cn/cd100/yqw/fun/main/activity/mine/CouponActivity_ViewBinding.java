/*
 * Connects CouponActivity's views and clicks and later disconnects them. The constructor looks up
 * each view by id in the source view and stores it in the activity's field. Six views (confirm,
 * back, the title's right icon and the three tabs) also get a listener that forwards to
 * target.onClick. Those six views are kept in fields so unbind can remove their listeners. unbind
 * nulls every field and can run only once.
 */
package cn.cd100.yqw.fun.main.activity.mine;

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

public class CouponActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private CouponActivity target;
    /**
     * Kept only so unbind can detach the confirm button's listener; the next five fields do the
     * same for back, the right icon and the three tabs.
     */
    private View view2131297364;
    private View view2131296621;
    private View view2131297036;
    private View view2131297410;
    private View view2131297327;
    private View view2131297411;

    public CouponActivity_ViewBinding(CouponActivity target) {
        // The one-argument form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        this.target = target;
        View view;

        // Every lookup throws if the id is absent or the type differs, so the layout must hold all
        // of these ids.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtOk, "field 'txtOk' and method 'onClick'");
        target.txtOk = Utils.castView(view, R.id.txtOk, "field 'txtOk'", TextView.class);
        view2131297364 = view;
        // The debouncing listener ignores rapid repeat taps, then passes the view to onClick,
        // which picks the branch by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onClick'");
        target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
        view2131297036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three tab views forward here as well, so each tab tap reloads page 1 for its status.
        view = Utils.findRequiredView(source, R.id.txtUnused, "field 'txtUnused' and method 'onClick'");
        target.txtUnused = Utils.castView(view, R.id.txtUnused, "field 'txtUnused'", TextView.class);
        view2131297410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtExpired, "field 'txtExpired' and method 'onClick'");
        target.txtExpired = Utils.castView(view, R.id.txtExpired, "field 'txtExpired'", TextView.class);
        view2131297327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtUsed, "field 'txtUsed' and method 'onClick'");
        target.txtUsed = Utils.castView(view, R.id.txtUsed, "field 'txtUsed'", TextView.class);
        view2131297411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The tab indicators are bound as plain View with no cast, since only their visibility is
        // used.
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
        target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
        // The remaining views are lookups only, with no click handling.
        target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcyView, "field 'rcyView'", RecyclerView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
        target.smCounpon = Utils.findRequiredViewAsType(source, R.id.smCounpon, "field 'smCounpon'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // A second unbind call fails here instead of touching fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.txtOk = null;
        target.ivBack = null;
        target.titleRightView = null;
        target.txtUnused = null;
        target.txtExpired = null;
        target.txtUsed = null;
        target.v1 = null;
        target.v2 = null;
        target.v3 = null;
        target.rcyView = null;
        target.ivLogo = null;
        target.tvNoData = null;
        target.layEmpty = null;
        target.smCounpon = null;

        // Each listener holds the activity, so removing them drops those references before the
        // kept views are nulled.
        view2131297364.setOnClickListener(null);
        view2131297364 = null;
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131297036.setOnClickListener(null);
        view2131297036 = null;
        view2131297410.setOnClickListener(null);
        view2131297410 = null;
        view2131297327.setOnClickListener(null);
        view2131297327 = null;
        view2131297411.setOnClickListener(null);
        view2131297411 = null;
    }
}
