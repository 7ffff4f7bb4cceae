/*
 * Fills the seven view fields of SettingWithdrawPwdFirstActivity from a root view and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view, and each lookup
 * throws if the id is missing or the view has another type. No listeners are set, so unbind only
 * has to clear the fields; it throws if it is called a second time.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.obdatra.benben.widget.PasswordInputView;

public class SettingWithdrawPwdFirstActivity_ViewBinding implements Unbinder {
  private SettingWithdrawPwdFirstActivity target;

  public SettingWithdrawPwdFirstActivity_ViewBinding(SettingWithdrawPwdFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingWithdrawPwdFirstActivity_ViewBinding(SettingWithdrawPwdFirstActivity target,
      View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when a view cannot be found.
    target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point1, "field 'tvPoint1'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_point2, "field 'tvPoint2'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.tvPoint3 = Utils.findRequiredViewAsType(source, R.id.tv_point3, "field 'tvPoint3'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.pivView = Utils.findRequiredViewAsType(source, R.id.piv_view, "field 'pivView'", PasswordInputView.class);
  }

  @Override
  public void unbind() {
    SettingWithdrawPwdFirstActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint1 = null;
    target.tvLine1 = null;
    target.tvPoint2 = null;
    target.tvLine2 = null;
    target.tvPoint3 = null;
    target.tvPhone = null;
    target.pivView = null;
  }
}
