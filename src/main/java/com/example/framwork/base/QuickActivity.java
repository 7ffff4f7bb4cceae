/*
 * Builds the whole web screen in code in onCreate from the launching intent's extras: a bar with a
 * back icon that finishes the activity and a centred title, stacked over a WebView that takes the
 * remaining height. The content extra is loaded as a URL when the is-url flag is set, otherwise as
 * HTML text.
 */
package com.example.framwork.base;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The web page screen: a title bar (colour and back icon from the extras) over a WebView showing
 * the given HTML text, or the given URL when EXTRA_IS_URL is set.
 */
public class QuickActivity extends AppCompatActivity {
    /**
     * These keys are the extra names toWebView writes and onCreate reads; changing one on only one
     * side makes that value fall back to its default.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_COLOR = "color_res";
    public static final String EXTRA_ICON = "icon_res";
    public static final String EXTRA_IS_URL = "is_url";

    /** The two buttons of a two-button dialog; right is the confirm button. */
    public interface IDialogListener {
        void rightClick();

        void leftClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 48dp in pixels for this screen's density, e.g. 144 px at density 3.0; it is both the bar
        // height and the side of the square back button.
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());

        FrameLayout bar = new FrameLayout(this);
        // Without a colour extra the bar background falls back to white.
        bar.setBackgroundResource(getIntent().getIntExtra(EXTRA_COLOR, android.R.color.white));
        ImageView back = new ImageView(this);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setImageResource(getIntent().getIntExtra(EXTRA_ICON, 0));
        back.setOnClickListener(v -> finish());
        bar.addView(back, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START));
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        bar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        WebView webView = new WebView(this);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        // The flag defaults to false, so content is treated as HTML unless the caller asked for a
        // URL.
        if (getIntent().getBooleanExtra(EXTRA_IS_URL, false)) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        // Height 0 with weight 1 lets the WebView fill all the space the bar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
