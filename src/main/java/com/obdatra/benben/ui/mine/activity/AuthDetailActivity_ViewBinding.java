/*
 * Connects AuthDetailActivity's annotated fields to views from its layout and routes the update
 * button and the action-bar right text to the activity's onClick. The constructor looks up every
 * view by id and assigns it directly into the activity's package-visible fields. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind may run only once: it clears
 * the fields and listeners, and a second call throws.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.obdatra.benben.widget.CustomImageView65;

public class AuthDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AuthDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on the update button.
   */
  private View tvUpdateView;

  /**
   * Same role for the action-bar right text, which has no matching field in the activity.
   */
  private View rightTxtView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window, including the
   * action bar's right_txt, can be found.
   */
  public AuthDetailActivity_ViewBinding(AuthDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthDetailActivity_ViewBinding(final AuthDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvCardNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_card_number2, "field 'tvCardNumber2'", TextView.class);
    target.tvCardTime2 = Utils.findRequiredViewAsType(source, R.id.tv_card_time2, "field 'tvCardTime2'", TextView.class);
    // The update button needs both a field and a click handler, so the view is fetched once, then
    // cast and stored.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    // DebouncingOnClickListener drops a click that follows too soon after one it has already
    // handled, so a double tap opens the editing screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCoutry = Utils.findRequiredViewAsType(source, R.id.iv_coutry, "field 'ivCoutry'", CustomImageView65.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", CustomImageView65.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", CustomImageView65.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_phone_name = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tv_phone_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_txt, "method 'onClick'");
    rightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthDetailActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvType = null;
    target.tvCardNumber = null;
    target.tvCardTime = null;
    target.tvType2 = null;
    target.tvCardNumber2 = null;
    target.tvCardTime2 = null;
    target.tvUpdate = null;
    target.ivCoutry = null;
    target.ivPerson = null;
    target.ivCar = null;
    target.tvArea = null;
    target.tv_phone = null;
    target.tv_phone_name = null;
    target.tv_address = null;

    // Removing the listeners breaks the link from the views back to the activity.
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
  }
}
