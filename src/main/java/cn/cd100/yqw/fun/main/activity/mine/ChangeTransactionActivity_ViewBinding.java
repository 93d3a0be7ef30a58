/*
 * Connects ChangeTransactionActivity's views and clicks and later disconnects them. The
 * constructor looks up each view by id in the source view and stores it in the activity's field.
 * The back, save and get-code views also get a listener that forwards to target.onClick, and they
 * are kept in fields so unbind can remove those listeners. unbind nulls every field and can run
 * only once.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

public class ChangeTransactionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks a binding that is already cleared.
     */
    private ChangeTransactionActivity target;
    /**
     * Kept only so unbind can remove the back button's listener; the next two fields do the same
     * for save and get-code.
     */
    private View view2131296621;
    private View view2131297391;
    private View view2131297127;

    public ChangeTransactionActivity_ViewBinding(ChangeTransactionActivity target) {
        // The one-argument form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeTransactionActivity_ViewBinding(final ChangeTransactionActivity target, View source) {
        this.target = target;
        View view;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain every id used here.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // The description text names the field and method and is used only in the failure message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296621 = view;
        // The debouncing listener ignores rapid repeat taps, then passes the view to onClick,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleRightView = Utils.findRequiredViewAsType(source, R.id.titleRightView, "field 'titleRightView'", ImageView.class);
        target.edtNew = Utils.findRequiredViewAsType(source, R.id.edtNew, "field 'edtNew'", EditText.class);
        target.edtAgin = Utils.findRequiredViewAsType(source, R.id.edtAgin, "field 'edtAgin'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onClick'");
        target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", TextView.class);
        view2131297391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edTel = Utils.findRequiredViewAsType(source, R.id.edTel, "field 'edTel'", TextView.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        view2131297127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeTransactionActivity target = this.target;
        // A second unbind call fails here instead of touching fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.ivBack = null;
        target.titleRightView = null;
        target.edtNew = null;
        target.edtAgin = null;
        target.txtSave = null;
        target.edTel = null;
        target.edCode = null;
        target.tvGetCode = null;

        // Removing the listeners drops their references to the activity, which each forwarding
        // listener holds.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131297391.setOnClickListener(null);
        view2131297391 = null;
        view2131297127.setOnClickListener(null);
        view2131297127 = null;
    }
}
