/*
 * Binds the seven view fields of MyQRCodeActivity by id and wires the save view to the activity's
 * onClick. Lookups are required, so a missing id or a wrong type fails at bind time, and the
 * message names the field. unbind first nulls the target, so a second call throws. It then clears
 * the fields and removes the save view's click listener.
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

public class MyQRCodeActivity_ViewBinding implements Unbinder {
    private MyQRCodeActivity target;

    /**
     * Kept so unbind can still remove the click listener after the target's tvSave field is
     * cleared.
     */
    private View tvSaveView;

    public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyQRCodeActivity_ViewBinding(final MyQRCodeActivity target, View source) {
        this.target = target;

        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        // DebouncingOnClickListener ignores clicks until the previous one has been posted back to
        // the main thread, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", RelativeLayout.class);
        target.tv_code = Utils.findRequiredViewAsType(source,R.id.tv_code,"field 'tv_code'",TextView.class);
        target.lin_code=Utils.findRequiredViewAsType(source,R.id.lin_code,"field 'lin_code'",LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyQRCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvName = null;
        target.ivQrcode = null;
        target.tvSave = null;
        target.llQrcode = null;
        target.tv_code=null;
        target.lin_code=null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
