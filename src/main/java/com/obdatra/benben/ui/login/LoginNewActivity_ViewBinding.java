/*
 * Connects LoginNewActivity to its layout. The constructor looks up each view by id and stores it
 * in the activity's matching field, cast to its widget type. Each clickable view is also kept in a
 * private field here and given a debounced listener that calls target.onViewClicked with the
 * clicked view. unbind reverses this once: it clears the activity's fields and the listeners, and
 * a second call throws. Every lookup is required, so a layout that lacks any of these ids fails
 * during construction.
 */
package com.obdatra.benben.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;

/**
 * Binds LoginNewActivity's views; every click goes to target.onViewClicked.
 */
public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private LoginNewActivity target;

  /**
   * This field and the ten after it hold the clickable views, so unbind can still reach them to
   * remove their listeners after the activity's own fields are cleared.
   */
  private View view7f090446;

  private View view7f0901f6;

  private View view7f0904c2;

  private View view7f090481;

  private View view7f0904c7;

  private View view7f09046d;

  private View view7f0901fa;

  private View view7f0904fd;

  private View view7f0901c7;

  private View view7f0904fc;

  private View view7f0904fb;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs; otherwise the required lookups find nothing and throw.
   */
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the view tree searched for each id, and target is the activity whose fields get
   * filled.
   */
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws, naming the field, if it is
    // not; the uncast view is the one that gets the listener.
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f090446 = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // step has run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share onViewClicked, which must tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    // Views that are only read or styled get a typed lookup and no listener.
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.rlytCode = Utils.findRequiredViewAsType(source, R.id.rlyt_code, "field 'rlytCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_watch, "field 'ivWatch' and method 'onViewClicked'");
    target.ivWatch = Utils.castView(view, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.rlytPwd = Utils.findRequiredViewAsType(source, R.id.rlyt_pwd, "field 'rlytPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tvPwdLogin' and method 'onViewClicked'");
    target.tvPwdLogin = Utils.castView(view, R.id.tv_pwd_login, "field 'tvPwdLogin'", TextView.class);
    view7f0904c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f090481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_account, "field 'tvRegisterAccount' and method 'onViewClicked'");
    target.tvRegisterAccount = Utils.castView(view, R.id.tv_register_account, "field 'tvRegisterAccount'", TextView.class);
    view7f0904c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view7f09046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'onViewClicked'");
    target.ivWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // viewTop is kept as a plain View, so no type is checked for it.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_login, "field 'tvVerifyLogin' and method 'onViewClicked'");
    target.tvVerifyLogin = Utils.castView(view, R.id.tv_verify_login, "field 'tvVerifyLogin'", TextView.class);
    view7f0904fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_argument, "field 'ivArgument' and method 'onViewClicked'");
    target.ivArgument = Utils.castView(view, R.id.iv_argument, "field 'ivArgument'", ImageView.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvAgree and llytAgree are looked up but get no listener; of the agreement row, only the tick
    // image and the two agreement links respond to clicks.
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_registration_agreement, "field 'tvUserRegistrationAgreement' and method 'onViewClicked'");
    target.tvUserRegistrationAgreement = Utils.castView(view, R.id.tv_user_registration_agreement, "field 'tvUserRegistrationAgreement'", TextView.class);
    view7f0904fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy_agreement, "field 'tvUserPrivacyAgreement' and method 'onViewClicked'");
    target.tvUserPrivacyAgreement = Utils.castView(view, R.id.tv_user_privacy_agreement, "field 'tvUserPrivacyAgreement'", TextView.class);
    view7f0904fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llytAgree = Utils.findRequiredViewAsType(source, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
  }

  /**
   * Meant to be called once; afterwards the activity's view fields are null and the listeners are
   * gone.
   */
  @Override
  public void unbind() {
    LoginNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above.
    this.target = null;

    target.tvCode = null;
    target.edtCode = null;
    target.rlytCode = null;
    target.ivWatch = null;
    target.edtPwd = null;
    target.rlytPwd = null;
    target.tvPwdLogin = null;
    target.tvLogin = null;
    target.tvRegisterAccount = null;
    target.tvForgetPassword = null;
    target.ivWxLogin = null;
    target.edtPhone = null;
    target.viewTop = null;
    target.ivBack = null;
    target.tvVerifyLogin = null;
    target.ivArgument = null;
    target.tvAgree = null;
    target.tvUserRegistrationAgreement = null;
    target.tvUserPrivacyAgreement = null;
    target.llytAgree = null;

    // Removing each listener drops its reference to the activity, so a view that outlives the
    // binding no longer keeps the activity reachable.
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f0904c2.setOnClickListener(null);
    view7f0904c2 = null;
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f09046d.setOnClickListener(null);
    view7f09046d = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0904fc.setOnClickListener(null);
    view7f0904fc = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
  }
}
