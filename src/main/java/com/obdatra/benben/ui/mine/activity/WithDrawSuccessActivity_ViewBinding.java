/*
 * Binds the two text views of the withdrawal success screen to the activity's fields and clears
 * them again on unbind.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatra.benben.R;

public class WithDrawSuccessActivity_ViewBinding implements Unbinder {
  private WithDrawSuccessActivity target;

  public WithDrawSuccessActivity_ViewBinding(WithDrawSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawSuccessActivity_ViewBinding(WithDrawSuccessActivity target, View source) {
    this.target = target;

    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawSuccessActivity target = this.target;
    // A second call to unbind throws because target was already set to null, so the fields are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStyle = null;
    target.tvMoney = null;
  }
}
