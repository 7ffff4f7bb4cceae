/*
 * Wires MineInfoActivity's view fields to activity_mine_info and sends the clicks of six views to
 * its onClick, and unbind undoes both. The constructor must run after the activity's layout is
 * set, because it looks views up from the decor view. unbind may run only once per binding.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obdatra.benben.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds MineInfoActivity's fields to the views of activity_mine_info and routes the clicks of the
 * avatar, real name, sex, birthday, phone and save rows to onClick. Every lookup is required.
 */
public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  /** The views whose click listener unbind removes. */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // The whole window is the search root, so every id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent, and castView then checks the view's type.
    target.rlytHeader = Utils.castView(click(source, R.id.rlyt_header, "field 'rlytHeader' and method 'onClick'"), R.id.rlyt_header, "field 'rlytHeader'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvName = Utils.castView(click(source, R.id.tv_name, "field 'tvName' and method 'onClick'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.tvSex = Utils.castView(click(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'"), R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.castView(click(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'"), R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSave = Utils.castView(click(source, R.id.tv_save, "field 'tvSave' and method 'onClick'"), R.id.tv_save, "field 'tvSave'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_platform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tv_platform'", TextView.class);
    // The contact-phone row has a click but no field, so only clickViews keeps hold of it for
    // unbind.
    click(source, R.id.rl_contact_phone, "method 'onClick'");
  }

  /** Looks the view up and routes its (debounced) clicks to target.onClick. */
  private View click(View source, int id, String who) {
    // who names the field and method in the exception thrown when the id is missing.
    View view = Utils.findRequiredView(source, id, who);
    // Recorded so unbind can clear the listener, since the listener reads the target field, which
    // unbind sets to null.
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeat call hits the check above.
    this.target = null;

    target.rlytHeader = null;
    target.ivHeader = null;
    target.tvId = null;
    target.tvName = null;
    target.etNickName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvSave = null;
    target.mTvContactPhone = null;
    target.tv_contact = null;
    target.tv_platform = null;

    // Removes every listener that click added, then empties the list so the views are no longer
    // held here.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
