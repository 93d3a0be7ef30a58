/*
 * Binds OrderFra's view fields to the views with matching IDs in source and routes clicks on
 * iv_back to onViewClicked through a debouncing listener. unbind reverses this by nulling each
 * bound field and removing the click listener; a second call throws IllegalStateException because
 * target has already been cleared.
 */
package cn.cd100.yqw.fun.main.home.shopmall.fragrament;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderFra_ViewBinding implements Unbinder {
    private OrderFra target;

    /**
     * Kept so unbind can detach the click listener set in the constructor.
     */
    private View ivBackView;

    @UiThread
    public OrderFra_ViewBinding(final OrderFra target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the ID is missing from source or the view is not of the
        // given type; the quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.magicIndicatorOrder = Utils.findRequiredViewAsType(source, R.id.magicIndicatorOrder, "field 'magicIndicatorOrder'", MagicIndicator.class);
        target.rcyOrder = Utils.findRequiredViewAsType(source, R.id.rcyOrder, "field 'rcyOrder'", RecyclerView.class);
        target.smOrder = Utils.findRequiredViewAsType(source, R.id.smOrder, "field 'smOrder'", SmartRefreshLayout.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderFra target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.magicIndicatorOrder = null;
        target.rcyOrder = null;
        target.smOrder = null;
        target.layEmpty = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
