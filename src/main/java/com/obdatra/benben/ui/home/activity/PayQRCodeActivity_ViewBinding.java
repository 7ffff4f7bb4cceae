/*
 * Butter Knife binding for PayQRCodeActivity. It finds iv_select and tv_sure in the given root
 * view, assigns them to the activity's fields, and sends tv_sure clicks through a debouncing
 * listener to onClick. unbind reverses all of this.
 */
package com.obdatra.benben.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PayQRCodeActivity_ViewBinding implements Unbinder {
  private PayQRCodeActivity target;

  private View viewTvSure;

  public PayQRCodeActivity_ViewBinding(PayQRCodeActivity target) {
    // With no root given, the window's decor view is used, so the views are searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayQRCodeActivity_ViewBinding(final PayQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", RoundedImageView.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method only for that error message.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayQRCodeActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvSure = null;

    // Removing the listener drops the listener's reference to the activity, because the listener
    // calls target.onClick.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
