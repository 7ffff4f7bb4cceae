/*
 * Starts the app from its manifest launcher with a mock position set, then waits two seconds for
 * start-up work. It prints each shown, non-empty, on-screen text and renders the screen into
 * target/start.png. If a dialog is showing, its texts are printed too. The dialog is drawn centred
 * over a darkened copy of the screen. Native graphics mode and the fixed 360×640dp xhdpi qualifier
 * let draw() paint real pixels at a known size.
 */
package com.obdatra.benben;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command of the README (not part of the test run): the app as Android starts it, the
 * manifest's launcher through AppApplication, with the replacement server on loopback and a
 * position set; prints the screen's visible texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        AMapLocationClient.setMockPosition(30.2741, 120.1551, "浙江省", "杭州市", "西湖区", "浙江省杭州市西湖区文三路");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Cast to plain Activity rather than NewMainActivity, so this runs whatever activity the
        // launcher names.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        long end = System.currentTimeMillis() + 2000;
        // A fixed two-second pause; await serves only as a delay here, so answers and the first
        // fix can arrive before the capture.
        Backend.await(() -> System.currentTimeMillis() > end);

        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is painted; getLatestDialog can also return one that
        // was already dismissed.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        printTexts(screen);
        // Sized from the decor view's laid-out width and height, so the image matches the
        // configured screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != null) {
            printTexts(top);
            // 0x99000000 is ARGB black at alpha 0x99 (153 of 255), which dims the screen behind
            // the dialog.
            canvas.drawColor(0x99000000);
            // Centring offset: for example, a 720 px wide screen and a 600 px wide dialog give
            // (720 − 600) / 2 = 60 px from the left.
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative, so target/ must already exist under the working directory, or
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, and Android ignores the quality argument for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    /**
     * Depth-first walk. A view that is not shown ends the walk for its whole subtree. A TextView
     * is printed only if its text is non-empty and getGlobalVisibleRect reports some part of it on
     * screen.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
