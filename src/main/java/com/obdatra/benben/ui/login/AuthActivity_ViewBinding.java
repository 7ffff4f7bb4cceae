/*
 * Binds AuthActivity's layout views to its fields and wires its click handling, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by id under a root view,
 * casts it to the field's type and stores it on the activity. Twenty of those views also get a
 * debouncing click listener that forwards every click to the single AuthActivity.onClick, so the
 * activity tells clicks apart by view id. Each clickable view is also kept in a private field so
 * that unbind can later detach its listener and drop the reference. After one unbind the object
 * cannot be unbound again.
 */
package com.obdatra.benben.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.obdatra.benben.widget.CustomImageView65;

/**
 * Implements Unbinder so the owner can release everything the constructor set up with a single
 * unbind call.
 */
public class AuthActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null also marks the
     * bindings as already cleared.
     */
    private AuthActivity target;

    /**
     * Each viewSource field holds one view that received a click listener, in the order the
     * constructor binds them, so unbind can remove exactly those listeners; views bound only as
     * fields, such as etName or lin_info, have no slot here.
     */
    private View viewSource;
    private View viewSource1;
    private View viewSource2;
    private View viewSource3;
    private View viewSource4;
    private View viewSource5;
    private View viewSource6;
    private View viewSource7;
    private View viewSource8;
    private View viewSource9;
    private View viewSource10;
    private View viewSource11;
    private View viewSource12;
    private View viewSource13;
    private View viewSource14;
    private View viewSource15;
    private View viewSource16;
    private View viewSource17;
    private View viewSource18;
    private View viewSource19;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist somewhere in
     * the activity's inflated content; it has to be called after the content view is set, or the
     * required lookups below throw.
     */
    public AuthActivity_ViewBinding(AuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs top to bottom and stops at the first failing lookup: findRequiredView and
     * findRequiredViewAsType throw IllegalStateException naming the field or method from the
     * description string when an id is absent, and castView throws when the view is not of the
     * requested class, leaving the fields assigned before that point already set on the target.
     */
    public AuthActivity_ViewBinding(final AuthActivity target, View source) {
        this.target = target;

        View view;
        // Pattern repeated below for each clickable field: find the view once, cast it into the
        // activity field, remember it in the matching viewSource slot, then attach the listener;
        // the description text only feeds the error message on failure.
        view = Utils.findRequiredView(source, R.id.iv_coutry, "field 'ivCoutry' and method 'onClick'");
        target.ivCoutry = Utils.castView(view, R.id.iv_coutry, "field 'ivCoutry'", CustomImageView65.class);
        viewSource = view;
        // DebouncingOnClickListener suppresses a rapid repeat click before it reaches doClick, so
        // a double tap triggers onClick once; target is final because the anonymous class captures
        // it, which also keeps the activity reachable from the view until unbind removes the
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'onClick'");
        target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", CustomImageView65.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_face, "field 'iv_face' and method 'onClick'");
        target.iv_face = Utils.castView(view, R.id.iv_face, "field 'iv_face'", ImageView.class);
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onClick'");
        target.ivCar = Utils.castView(view, R.id.iv_car, "field 'ivCar'", CustomImageView65.class);
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cars, "field 'ivCars' and method 'onClick'");
        target.ivCars = Utils.castView(view, R.id.iv_cars, "field 'ivCars'", CustomImageView65.class);
        viewSource4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Plain fields with no click handling: etName and et_class_name are looked up and cast in
        // one call and get no viewSource slot.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.et_class_name = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'et_class_name'", EditText.class);
        // etSex takes clicks as well as text, and llSex further down also has a listener; onClick
        // receives the exact view that was tapped, so each id reaches the handler separately.
        view = Utils.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'onClick'");
        target.etSex = Utils.castView(view, R.id.et_sex, "field 'etSex'", EditText.class);
        viewSource5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etCardType = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'etCardType'", EditText.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_card_time, "field 'etCardTime' and method 'onClick'");
        target.etCardTime = Utils.castView(view, R.id.et_card_time, "field 'etCardTime'", EditText.class);
        viewSource6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etCardType2 = Utils.findRequiredViewAsType(source, R.id.et_card_type2, "field 'etCardType2'", EditText.class);
        target.etCardNumber2 = Utils.findRequiredViewAsType(source, R.id.et_card_number2, "field 'etCardNumber2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_card_time2, "field 'etCardTime2' and method 'onClick'");
        target.etCardTime2 = Utils.castView(view, R.id.et_card_time2, "field 'etCardTime2'", EditText.class);
        viewSource7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewSource8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
        target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        viewSource9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_area, "field 'etArea' and method 'onClick'");
        target.etArea = Utils.castView(view, R.id.et_area, "field 'etArea'", EditText.class);
        viewSource10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
        target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        viewSource11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card_time, "field 'llCardTime' and method 'onClick'");
        target.llCardTime = Utils.castView(view, R.id.ll_card_time, "field 'llCardTime'", LinearLayout.class);
        viewSource12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card_time2, "field 'llCardTime2' and method 'onClick'");
        target.llCardTime2 = Utils.castView(view, R.id.ll_card_time2, "field 'llCardTime2'", LinearLayout.class);
        viewSource13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_class, "field 'iv_class' and method 'onClick'");
        target.iv_class = Utils.castView(view, R.id.iv_class, "field 'iv_class'", ImageView.class);
        viewSource14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_phone_name = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tv_phone_name'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        // lin_info is declared as a NestedScrollView while the other lin_ containers are
        // LinearLayouts; the class passed here must match the layout's real view type or the cast
        // throws.
        target.lin_info = Utils.findRequiredViewAsType(source, R.id.lin_info, "field 'lin_info'", NestedScrollView.class);
        target.lin_state = Utils.findRequiredViewAsType(source, R.id.lin_state, "field 'lin_state'", LinearLayout.class);
        target.lin_start = Utils.findRequiredViewAsType(source, R.id.lin_start, "field 'lin_start'", LinearLayout.class);
        target.lin_examine = Utils.findRequiredViewAsType(source, R.id.lin_examine, "field 'lin_examine'", LinearLayout.class);
        target.lin_success = Utils.findRequiredViewAsType(source, R.id.lin_success, "field 'lin_success'", LinearLayout.class);
        target.lin_refuse = Utils.findRequiredViewAsType(source, R.id.lin_refuse, "field 'lin_refuse'", LinearLayout.class);
        target.tv_refuse_reason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tv_refuse_reason'", TextView.class);
        // The last five listeners (lin_select, tv_sure, tv_success_sure, tv_apply, tv_fail_sure)
        // bind a method only: each view is stored in viewSource15 to viewSource19 for unbind but
        // never assigned to an activity field.
        view = Utils.findRequiredView(source, R.id.lin_select, "method 'onClick'");
        viewSource15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        viewSource16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_success_sure, "method 'onClick'");
        viewSource17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
        viewSource18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fail_sure, "method 'onClick'");
        viewSource19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is copied to a local before the field is cleared so the activity's view fields
        // below can still be nulled through it.
        AuthActivity target = this.target;
        // A second unbind call finds target already null and throws, instead of touching listeners
        // that were already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all 31 view fields drops the activity's references to its views, so they can be
        // collected even while the activity object itself is still referenced.
        target.ivCoutry = null;
        target.ivPerson = null;
        target.iv_face = null;
        target.ivCar = null;
        target.ivCars = null;
        target.etName = null;
        target.et_class_name = null;
        target.etSex = null;
        target.etCardType = null;
        target.etCardNumber = null;
        target.etCardTime = null;
        target.etCardType2 = null;
        target.etCardNumber2 = null;
        target.etCardTime2 = null;
        target.et_phone = null;
        target.tvSubmit = null;
        target.llSex = null;
        target.etArea = null;
        target.llArea = null;
        target.llCardTime = null;
        target.llCardTime2 = null;
        target.iv_class = null;
        target.tv_phone_name = null;
        target.et_address = null;
        target.lin_info = null;
        target.lin_state = null;
        target.lin_start = null;
        target.lin_examine = null;
        target.lin_success = null;
        target.lin_refuse = null;
        target.tv_refuse_reason = null;

        // Removing each listener breaks the link from the view back to the activity held by the
        // anonymous listener; every viewSource field is non-null here because the constructor
        // either assigns all 20 or throws, so no null checks are needed.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
        viewSource5.setOnClickListener(null);
        viewSource5 = null;
        viewSource6.setOnClickListener(null);
        viewSource6 = null;
        viewSource7.setOnClickListener(null);
        viewSource7 = null;
        viewSource8.setOnClickListener(null);
        viewSource8 = null;
        viewSource9.setOnClickListener(null);
        viewSource9 = null;
        viewSource10.setOnClickListener(null);
        viewSource10 = null;
        viewSource11.setOnClickListener(null);
        viewSource11 = null;
        viewSource12.setOnClickListener(null);
        viewSource12 = null;
        viewSource13.setOnClickListener(null);
        viewSource13 = null;
        viewSource14.setOnClickListener(null);
        viewSource14 = null;
        viewSource15.setOnClickListener(null);
        viewSource15 = null;
        viewSource16.setOnClickListener(null);
        viewSource16 = null;
        viewSource17.setOnClickListener(null);
        viewSource17 = null;
        viewSource18.setOnClickListener(null);
        viewSource18 = null;
        viewSource19.setOnClickListener(null);
        viewSource19 = null;
    }
}
