// Stand-in for BasePopup 2.x (the served 3.x has another API): a popup whose content a subclass creates.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A full-window popup over the activity: a dimmed background with the content placed by the popup
 * gravity (centre by default). A tap on the background outside the content dismisses it. The subclass
 * builds the content in {@link #onCreateContentView()}, which runs during this constructor.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final FrameLayout root;
    private final View contentView;
    private final PopupWindow window;
    private int gravity = Gravity.CENTER;
    private boolean outSideDismiss = true;
    private Animation showAnimation;

    public BasePopupWindow(Context context) {
        this.context = context;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x99000000);
        root.setOnClickListener(v -> {
            if (outSideDismiss) {
                dismiss();
            }
        });
        contentView = onCreateContentView();
        contentView.setClickable(true);
        root.addView(contentView);
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /** Creates the popup's content, usually with {@link #createPopupById(int)}. */
    public abstract View onCreateContentView();

    /** Inflates a layout as the popup's content, keeping its layout size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public View getContentView() {
        return contentView;
    }

    public Context getContext() {
        return context;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** Played on the content when the popup is shown. */
    public void setShowAnimation(Animation animation) {
        showAnimation = animation;
    }

    /** Accepted for the callers, not played: {@link #dismiss()} closes the popup at once. */
    public void setDismissAnimation(Animation animation) {
    }

    /** Where the content sits in the window, a {@link Gravity} value. */
    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Whether a tap outside the content dismisses the popup (default true). */
    public void setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
    }

    /** Whether the window resizes for the soft keyboard so an input in the content stays visible. */
    public void setAdjustInputMethod(boolean adjust) {
        window.setInputMethodMode(adjust ? PopupWindow.INPUT_METHOD_NEEDED : PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        window.setSoftInputMode(adjust ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
    }

    /** Shows the popup over the activity this popup was created with. */
    public void showPopupWindow() {
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        window.showAtLocation(activityOf(context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        if (showAnimation != null) {
            contentView.startAnimation(showAnimation);
        }
    }

    /** Closes the popup at once (the dismiss animation is not played). */
    public void dismiss() {
        window.dismiss();
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
