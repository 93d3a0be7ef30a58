/*
 * Connects the view fields of DishesInfoActivity to views found in its layout, and sends taps on
 * ten of those views to the activity's single onClick method. The constructor finds each view by
 * id, casts it into the activity's field and, for each clickable view, also keeps that view in a
 * private field here before attaching a debounced listener. unbind reverses this: it clears the
 * activity's fields, then uses the private fields to detach every listener. unbind can run only
 * once per binding, and only after construction has finished.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class DishesInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and a second unbind call detects that and
     * throws.
     */
    private DishesInfoActivity target;

    /**
     * Each field holds a view that was given a click listener, so unbind can still remove that
     * listener after the activity's own field is cleared. For layDate, the last field is the only
     * reference, because the activity has no field for it.
     */
    private View view2131296621;
    private View view2131297036;
    private View view2131297336;
    private View view2131297386;
    private View view2131296681;
    private View view2131297421;
    private View view2131297377;
    private View view2131297322;
    private View view2131297177;
    private View view2131296661;

    /**
     * Searches the window's decor view, so the activity's layout must already be set, for example
     * by setContentView. Otherwise the required lookups below throw.
     */
    public DishesInfoActivity_ViewBinding(DishesInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. findRequiredView throws if an id is missing and
     * castView throws on a wrong type. A failure midway leaves the earlier activity fields set and
     * the later ones unset.
     */
    public DishesInfoActivity_ViewBinding(final DishesInfoActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: fetched once, cast into the activity field, saved in the
        // matching private field, then given its listener.
        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296621 = view;
        // The debounced listener drops rapid repeat taps. All ten listeners call the same
        // target.onClick, so that method must tell the views apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // titleRightView is clickable in this binding, so its taps also reach onClick.
        view = Utils.findRequiredView(source, R.id.titleRightView, "field 'titleRightView' and method 'onClick'");
        target.titleRightView = Utils.castView(view, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
        view2131297036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtInfo, "field 'txtInfo' and method 'onClick'");
        target.txtInfo = Utils.castView(view, R.id.txtInfo, "field 'txtInfo'", TextView.class);
        view2131297336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtRule, "field 'txtRule' and method 'onClick'");
        target.txtRule = Utils.castView(view, R.id.txtRule, "field 'txtRule'", TextView.class);
        view2131297386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtModel = Utils.findRequiredViewAsType(source, R.id.txtModel, "field 'txtModel'", TextView.class);
        target.txtMode2 = Utils.findRequiredViewAsType(source, R.id.txtMode2, "field 'txtMode2'", TextView.class);
        target.txtModelNum = Utils.findRequiredViewAsType(source, R.id.txtModelNum, "field 'txtModelNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layModer, "field 'layModer' and method 'onClick'");
        target.layModer = Utils.castView(view, R.id.layModer, "field 'layModer'", LinearLayout.class);
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rlayRZ, edtRZ and the other views in this run are looked up without a listener, so they
        // only fill activity fields.
        target.txtRz = Utils.findRequiredViewAsType(source, R.id.txtRz, "field 'txtRz'", TextView.class);
        target.rlayRZ = Utils.findRequiredViewAsType(source, R.id.rlayRZ, "field 'rlayRZ'", RelativeLayout.class);
        target.edtRZ = Utils.findRequiredViewAsType(source, R.id.edtRZ, "field 'edtRZ'", EditText.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditText.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtYh, "field 'txtYh' and method 'onClick'");
        target.txtYh = Utils.castView(view, R.id.txtYh, "field 'txtYh'", TextView.class);
        view2131297421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name and the id differ here: tvMoney is filled from R.id.txtMoney, so a rename
        // on either side must keep this pairing.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtPlay, "field 'txtPlay' and method 'onClick'");
        target.txtPlay = Utils.castView(view, R.id.txtPlay, "field 'txtPlay'", TextView.class);
        view2131297377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtDetail, "field 'txtDetail' and method 'onClick'");
        target.txtDetail = Utils.castView(view, R.id.txtDetail, "field 'txtDetail'", TextView.class);
        view2131297322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvPaySide is the ninth view given a listener. layDate below is the tenth.
        view = Utils.findRequiredView(source, R.id.tvPaySide, "field 'tvPaySide' and method 'onClick'");
        target.tvPaySide = Utils.castView(view, R.id.tvPaySide, "field 'tvPaySide'", TextView.class);
        view2131297177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layDate is bound only for its click. No activity field receives the view, so unbind
        // reaches it only through view2131296661.
        view = Utils.findRequiredView(source, R.id.layDate, "method 'onClick'");
        view2131296661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local and clears this.target before anything else, so a repeated
        // call hits the null check instead of clearing again.
        DishesInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views, so the views are no longer held through
        // the activity object.
        target.titleText = null;
        target.ivBack = null;
        target.titleRightView = null;
        target.txtType = null;
        target.txtInfo = null;
        target.txtRule = null;
        target.txtModel = null;
        target.txtMode2 = null;
        target.txtModelNum = null;
        target.layModer = null;
        target.txtRz = null;
        target.rlayRZ = null;
        target.edtRZ = null;
        target.txtPhone = null;
        target.txtDate = null;
        target.txtYh = null;
        target.tvMoney = null;
        target.txtPlay = null;
        target.txtDetail = null;
        target.tvPaySide = null;

        // Removes each listener before forgetting the view. Each listener refers to target, so a
        // listener left attached would keep the activity reachable from its view.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131297036.setOnClickListener(null);
        view2131297036 = null;
        view2131297336.setOnClickListener(null);
        view2131297336 = null;
        view2131297386.setOnClickListener(null);
        view2131297386 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
        view2131297421.setOnClickListener(null);
        view2131297421 = null;
        view2131297377.setOnClickListener(null);
        view2131297377 = null;
        view2131297322.setOnClickListener(null);
        view2131297322 = null;
        view2131297177.setOnClickListener(null);
        view2131297177 = null;
        view2131296661.setOnClickListener(null);
        view2131296661 = null;
    }
}
