/*
 * Builds the whole popup in its constructor. It sets the title, adds one row per string in list
 * order, and wires each row to the listener. The cancel view only dismisses. The show and dismiss
 * animations come from AnimationUtils.
 */
package com.obdatra.benben.ui.mine.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.utils.AnimationUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * A titled list of choices; a tap on one reports its text and position and closes the popup.
 */
public class SelectListPopup extends BasePopupWindow {

    public SelectListPopup(String title, Activity context, List<String> list, OnSelectValueListener listener) {
        super(context);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        LinearLayout items = findViewById(R.id.ll_items);
        // An empty list adds no rows, leaving only the title and cancel.
        for (int i = 0; i < list.size(); i++) {
            // position copies i because the lambda needs an effectively final value, while i
            // changes on each pass.
            int position = i;
            // Inflating with the container as parent but not attached keeps the row's layout
            // params from item_select_list; addView below attaches it.
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_select_list, items, false);
            item.setText(list.get(i));
            item.setOnClickListener(v -> {
                // The listener runs before dismiss, so it acts while the popup is still showing.
                // SelectPhotoPopup relies on the position passed here.
                listener.onSelect(list.get(position), position);
                dismiss();
            });
            items.addView(item);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select_list);
    }

    public interface OnSelectValueListener {
        void onSelect(String title, int position);
    }
}
