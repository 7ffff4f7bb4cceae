/*
 * Connects MoneyQRCodeActivity to its layout. The constructor looks up the image, the upload and
 * save buttons and the hint label by id, and stores them in the activity. Clicks on the first
 * three are routed to the activity's single onClick, which tells them apart by view id. unbind
 * clears the fields and the listeners and may run only once.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MoneyQRCodeActivity_ViewBinding implements Unbinder {
  private MoneyQRCodeActivity target;

  /**
   * These views are kept so unbind can remove their click listeners after the activity fields are
   * cleared.
   */
  private View ivSelectView;
  private View tvUploadView;
  private View tvSaveView;

  @UiThread
  public MoneyQRCodeActivity_ViewBinding(MoneyQRCodeActivity target) {
    // With only an activity given, ids are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyQRCodeActivity_ViewBinding(final MoneyQRCodeActivity target, View source
  ) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing id fails at bind
    // time with a readable error.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", RoundedImageView.class);
    ivSelectView = view;
    // Debouncing means a fast double tap calls onClick once, for example sending a single upload
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hint label gets no click handler, so only its field is set.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyQRCodeActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvUpload = null;
    target.tvSave = null;
    target.tvHint = null;

    // Removing the listeners drops the views' references to the activity.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
