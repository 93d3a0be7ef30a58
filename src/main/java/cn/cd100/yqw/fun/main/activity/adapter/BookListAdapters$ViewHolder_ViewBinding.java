/*
 * Connects the fields of BookListAdapters.ViewHolder to views inside an inflated row, and later
 * clears them. The constructor does the lookups once per holder. unbind drops the holder reference
 * and each view field, and it can succeed only once.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cd100.yqw.R;

/**
 * ButterKnife.bind(this, view) in BookListAdapters.ViewHolder finds this class by the holder's
 * class name plus _ViewBinding and calls its constructor with the holder and the row view.
 */
public class BookListAdapters$ViewHolder_ViewBinding implements Unbinder {
  private BookListAdapters.ViewHolder target;

  /**
   * Each lookup is required: if an ID is missing from source or the view has another type, Utils
   * throws an IllegalStateException whose message includes the quoted field description, so the
   * layout must contain all fourteen IDs.
   */
  public BookListAdapters$ViewHolder_ViewBinding(BookListAdapters.ViewHolder target, View source) {
    this.target = target;

    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", TextView.class);
    target.txtLx = Utils.findRequiredViewAsType(source, R.id.txtLx, "field 'txtLx'", TextView.class);
    target.txtBh = Utils.findRequiredViewAsType(source, R.id.txtBh, "field 'txtBh'", TextView.class);
    target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.txtInData = Utils.findRequiredViewAsType(source, R.id.txtInData, "field 'txtInData'", TextView.class);
    target.txtOutData = Utils.findRequiredViewAsType(source, R.id.txtOutData, "field 'txtOutData'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    target.txtJS = Utils.findRequiredViewAsType(source, R.id.txtJS, "field 'txtJS'", TextView.class);
    target.txtHJMoney = Utils.findRequiredViewAsType(source, R.id.txtHJMoney, "field 'txtHJMoney'", TextView.class);
    target.txtPlay = Utils.findRequiredViewAsType(source, R.id.txtPlay, "field 'txtPlay'", TextView.class);
    target.txtQx = Utils.findRequiredViewAsType(source, R.id.txtQx, "field 'txtQx'", TextView.class);
    target.rlayPay = Utils.findRequiredViewAsType(source, R.id.rlayPay, "field 'rlayPay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target first means a second unbind call hits the
    // exception instead of clearing the fields again.
    BookListAdapters.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txttitle = null;
    target.txtLx = null;
    target.txtBh = null;
    target.imgUrl = null;
    target.txtName = null;
    target.txtCount = null;
    target.txtInData = null;
    target.txtOutData = null;
    target.txtMoney = null;
    target.txtJS = null;
    target.txtHJMoney = null;
    target.txtPlay = null;
    target.txtQx = null;
    target.rlayPay = null;
  }
}
