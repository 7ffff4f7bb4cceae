/*
 * Connects an AreaPop to the views of its content layout. It looks up the three wheels by id and
 * assigns them to the popup's fields. It then attaches debounced click handlers to the two cancel
 * controls and the confirm control, and all three forward to setClick. Each clickable view is kept
 * in a field so unbind can detach its listener.
 */
package com.obdatra.benben.ui.mine.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.contrarywind.view.WheelView;

public class AreaPop_ViewBinding implements Unbinder {
  private AreaPop target;

  private View view7f0901ce;

  private View view7f090437;

  private View view7f09044b;

  public AreaPop_ViewBinding(AreaPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or has the
    // wrong type, so the layout must contain all three wheels.
    target.wheel_province = Utils.findRequiredViewAsType(source, R.id.wheel_province, "field 'wheel_province'", WheelView.class);
    target.wheel_city = Utils.findRequiredViewAsType(source, R.id.wheel_city, "field 'wheel_city'", WheelView.class);
    target.wheel_district = Utils.findRequiredViewAsType(source, R.id.wheel_district, "field 'wheel_district'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'setClick'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'setClick'");
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'setClick'");
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AreaPop target = this.target;
    // A second unbind throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheel_province = null;
    target.wheel_city = null;
    target.wheel_district = null;

    // Listeners are removed so the views no longer hold a reference back to the popup.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
  }
}
