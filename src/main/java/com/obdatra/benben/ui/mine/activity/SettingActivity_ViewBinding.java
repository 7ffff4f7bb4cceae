/*
 * Binds SettingActivity's views from a root view into its fields and sends clicks on eight of them
 * to the activity's single onClick(View), then undoes all of it in unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one looks each id up, failing
 * at once if a view is missing or has the wrong type. Each clickable view is also kept in a field
 * of its own, so that unbind can detach its listener after the activity's fields are nulled.
 * unbind may run only once, and a second call throws.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, and a null here marks the binding
   * as already cleared.
   */
  private SettingActivity target;

  /**
   * Each ...ClickView field holds the view that got a listener, so unbind can still reach it after
   * it has nulled the matching activity field.
   */
  private View rlAccountClickView;
  private View rlFeedbackClickView;
  private View rlAboutusClickView;
  private View rlAgreementClickView;
  private View rlPrivacyClickView;
  private View rlClearClickView;
  private View rlCheckUpdateClickView;
  private View tvLoginoutClickView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the typed activity field,
    // stored in its holder field and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text only names the field in that error.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // Looked up as a plain View first, so the same object serves both the RelativeLayout field and
    // the listener holder.
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onClick'");
    target.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    rlAccountClickView = view;
    // ButterKnife's DebouncingOnClickListener drops quick repeat clicks; every row forwards to the
    // same target.onClick, so the activity tells rows apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onClick'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAboutus = Utils.findRequiredViewAsType(source, R.id.tv_aboutus, "field 'tvAboutus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "field 'rlAboutus' and method 'onClick'");
    target.rlAboutus = Utils.castView(view, R.id.rl_aboutus, "field 'rlAboutus'", RelativeLayout.class);
    rlAboutusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'rlAgreement' and method 'onClick'");
    target.rlAgreement = Utils.castView(view, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
    rlAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onClick'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    rlPrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear row binds three inner views as fields, but only the row itself gets a listener.
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.ivClearArrow = Utils.findRequiredViewAsType(source, R.id.iv_clear_arrow, "field 'ivClearArrow'", ImageView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onClick'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    rlClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.tv_check_update, "field 'tvCheckUpdate'", TextView.class);
    target.ivCheckUpdateArrow = Utils.findRequiredViewAsType(source, R.id.iv_check_update_arrow, "field 'ivCheckUpdateArrow'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onClick'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    rlCheckUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Logout is the only clickable view bound as a TextView rather than a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tvLoginout' and method 'onClick'");
    target.tvLoginout = Utils.castView(view, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
    tvLoginoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy keeps the activity reachable for the nulling below after the field itself is
    // cleared.
    SettingActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the layout it bound.
    target.tvAccount = null;
    target.rlAccount = null;
    target.tvFeedback = null;
    target.rlFeedback = null;
    target.tvAboutus = null;
    target.rlAboutus = null;
    target.tvAgreement = null;
    target.rlAgreement = null;
    target.tvPrivacy = null;
    target.rlPrivacy = null;
    target.tvClear = null;
    target.ivClearArrow = null;
    target.tvSize = null;
    target.rlClear = null;
    target.tvCheckUpdate = null;
    target.ivCheckUpdateArrow = null;
    target.tvVersion = null;
    target.rlCheckUpdate = null;
    target.tvLoginout = null;

    // The anonymous listeners capture target, so removing them and nulling the holders stops the
    // views from keeping the activity reachable.
    rlAccountClickView.setOnClickListener(null);
    rlAccountClickView = null;
    rlFeedbackClickView.setOnClickListener(null);
    rlFeedbackClickView = null;
    rlAboutusClickView.setOnClickListener(null);
    rlAboutusClickView = null;
    rlAgreementClickView.setOnClickListener(null);
    rlAgreementClickView = null;
    rlPrivacyClickView.setOnClickListener(null);
    rlPrivacyClickView = null;
    rlClearClickView.setOnClickListener(null);
    rlClearClickView = null;
    rlCheckUpdateClickView.setOnClickListener(null);
    rlCheckUpdateClickView = null;
    tvLoginoutClickView.setOnClickListener(null);
    tvLoginoutClickView = null;
  }
}
