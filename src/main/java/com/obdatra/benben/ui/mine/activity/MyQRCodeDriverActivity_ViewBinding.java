/*
 * Binds MyQRCodeDriverActivity's annotated fields to views found by id under a root view, and
 * forwards taps on the save button to the activity's onClick. Every lookup is required, so a
 * layout missing one of these ids fails at bind time. unbind reverses this, clearing the fields
 * and the click listener, and may run only once.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyQRCodeDriverActivity_ViewBinding implements Unbinder {
  private MyQRCodeDriverActivity target;

  /**
   * Kept so unbind can detach the listener after the activity field has been cleared.
   */
  private View tvSaveView;

  public MyQRCodeDriverActivity_ViewBinding(MyQRCodeDriverActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyQRCodeDriverActivity_ViewBinding(final MyQRCodeDriverActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", RelativeLayout.class);

    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.lin_code = Utils.findRequiredViewAsType(source, R.id.lin_code, "field 'lin_code'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyQRCodeDriverActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.ivQrcode = null;
    target.tvSave = null;
    target.llQrcode = null;
    target.tv_code = null;
    target.lin_code = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
