package com.obdatra.benben.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obdatra.benben.R;

/**
 * A screen with the app's title bar (back button, centred title, right text or image) above its
 * content. The title comes from getActionBarTitle(), read after getIntentData.
 */
public abstract class BaseTitleActivity extends BaseActivity {
    protected TitleBar actionBar;

    protected abstract String getActionBarTitle();

    @Override
    public void setContentView(int layoutResID) {
        View root = getLayoutInflater().inflate(R.layout.layout_title_bar, null);
        getLayoutInflater().inflate(layoutResID, root.findViewById(R.id.title_content), true);
        super.setContentView(root);
        actionBar = new TitleBar(root);
        root.findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onIntentDataRead() {
        actionBar.setCenterText(getActionBarTitle());
    }

    /** The views of the title bar. The right text and image stay hidden until set. */
    public static class TitleBar {
        private final TextView center;
        private final TextView rightTxt;
        private final ImageView rightImg;

        TitleBar(View root) {
            center = root.findViewById(R.id.title_center);
            rightTxt = root.findViewById(R.id.right_txt);
            rightImg = root.findViewById(R.id.right_img);
        }

        public void setCenterText(String text) {
            center.setText(text);
        }

        public void setRightRes(int drawableRes) {
            rightImg.setImageResource(drawableRes);
            rightImg.setVisibility(View.VISIBLE);
        }

        public View getRightRes() {
            return rightImg;
        }

        public void setRightText(String text) {
            rightTxt.setText(text);
            rightTxt.setVisibility(View.VISIBLE);
        }

        public void setRightTextColor(int colorRes) {
            rightTxt.setTextColor(ContextCompat.getColor(rightTxt.getContext(), colorRes));
        }

        public TextView getRightTxt() {
            return rightTxt;
        }
    }
}
