/*
 * Drives the driver certification screen against the test server. popup returns the newest popup
 * window's content, where the sex, relation and area pickers appear. awaitRequests treats the
 * latest dialog as the loading indicator. One test checks that changing a province or city resets
 * the wheels below it. The other fills every field, returns six photos and submits, then checks
 * both the screen state and the server account.
 */
package com.obdatra.benben.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.obdatra.benben.ui.login.LoginNewActivityTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.Account;

/** Filling in and submitting the driver certification. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** The content of the popup shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void awaitRequests() {
        // Done when no dialog has been shown or the latest one has closed; a dialog still showing
        // means a request is running.
        Backend.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens the date dialog for a field and accepts 5 March 2030; DatePicker months count from
     * zero, so month 2 is March, which the screen shows as 2030.3.5.
     */
    private static void pickDate(Activity screen, int id) {
        click(screen.findViewById(id));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2030, 2, 5);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aNewProvinceOrCityStartsTheWheelsBelowItAtTheirFirstEntry() {
        // The account is put at certified -1 before the screen opens, as in the submission test
        // below.
        backend.signIn("13800000005").certified = -1;
        Intent intent = new Intent().putExtra("isEdit", false).putExtra("type", -1);
        AuthActivity screen = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        // The screen's startup requests must finish before the area field is used.
        awaitRequests();
        EditText area = screen.findViewById(R.id.et_area);

        click(area);
        ((WheelView) popup().findViewById(R.id.wheel_province)).selectItem(2);
        ((WheelView) popup().findViewById(R.id.wheel_city)).selectItem(1);
        ((WheelView) popup().findViewById(R.id.wheel_district)).selectItem(1);
        ((WheelView) popup().findViewById(R.id.wheel_city)).selectItem(0);
        // Province 2 gets city 1 and district 1, then the city moves back to 0; that resets the
        // district to its first entry, so the result is city 0's first district, not entry 1.
        click(popup().findViewById(R.id.tv_confirm));
        assertEquals("广东省-广州市-天河区", area.getText().toString());

        click(area);
        ((WheelView) popup().findViewById(R.id.wheel_city)).selectItem(1);
        ((WheelView) popup().findViewById(R.id.wheel_district)).selectItem(1);
        ((WheelView) popup().findViewById(R.id.wheel_province)).selectItem(0);
        // City and district are set to 1 and the province is then changed to 0, which resets both
        // lower wheels to their first entries.
        click(popup().findViewById(R.id.tv_confirm));
        assertEquals("北京市-北京市-东城区", area.getText().toString());
    }

    @Test
    public void aDriverFillsInAndSubmitsTheCertificationWithSixPhotos() throws IOException {
        Account account = backend.signIn("13800000005");
        account.certified = -1;
        Intent intent = new Intent().putExtra("isEdit", false).putExtra("type", -1);
        AuthActivity screen = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        awaitRequests();
        // lin_start shows while nothing is submitted; lin_state takes its place after the
        // submission.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_start).getVisibility());

        click(screen.findViewById(R.id.iv_coutry));
        // iv_coutry opens the picker with request code 101, the first of the six photo codes 101
        // to 106 answered below.
        assertEquals(101, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        File photo = File.createTempFile("card", ".png");
        // Only a PNG signature is written, and the same file answers all six photo requests.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The six photos come back as the picker answers them, and each is uploaded at once.
        for (int request = 101; request <= 106; request++) {
            // onActivityResult is called directly for each code instead of opening the picker six
            // times.
            screen.onActivityResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
            // Each upload finishes before the next answer arrives, so the uploads run one at a
            // time.
            awaitRequests();
        }

        click(screen.findViewById(R.id.et_sex));
        // Child 1 of the sex list gives 女, asserted below.
        click(((ViewGroup) popup().findViewById(R.id.ll_items)).getChildAt(1));
        click(screen.findViewById(R.id.lin_select));
        // Child 1 of the relation list gives 配偶, which is read back from tv_phone_name.
        click(((ViewGroup) popup().findViewById(R.id.ll_items)).getChildAt(1));
        click(screen.findViewById(R.id.et_area));
        ((WheelView) popup().findViewById(R.id.wheel_province)).selectItem(2);
        ((WheelView) popup().findViewById(R.id.wheel_city)).selectItem(1);
        ((WheelView) popup().findViewById(R.id.wheel_district)).selectItem(1);
        // Province 2, city 1 and district 1 give 广东省-深圳市-南山区.
        click(popup().findViewById(R.id.tv_confirm));
        pickDate(screen, R.id.et_card_time);
        pickDate(screen, R.id.et_card_time2);
        ((EditText) screen.findViewById(R.id.et_name)).setText("李四");
        ((EditText) screen.findViewById(R.id.et_address)).setText("科技园1号");
        ((EditText) screen.findViewById(R.id.et_card_number)).setText("44030519900307123X");
        ((EditText) screen.findViewById(R.id.et_card_number2)).setText("44030519900307123X");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13700000000");
        assertEquals("女", ((EditText) screen.findViewById(R.id.et_sex)).getText().toString());
        assertEquals("配偶", ((TextView) screen.findViewById(R.id.tv_phone_name)).getText().toString());
        assertEquals("广东省-深圳市-南山区", ((EditText) screen.findViewById(R.id.et_area)).getText().toString());
        assertEquals("2030.3.5", ((EditText) screen.findViewById(R.id.et_card_time)).getText().toString());

        TextView submit = screen.findViewById(R.id.tv_submit);
        click(submit);
        // The submit button's label turning to 确定 marks that the submission answered; the same
        // button then closes the screen.
        Backend.await(() -> "确定".contentEquals(submit.getText()));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_state).getVisibility());
        // The server now holds the submission: certified 0, the typed name, and sex 2 from the
        // second sex option.
        assertEquals(0, account.certified);
        assertEquals("李四", account.realName);
        assertEquals(2, account.sex);
        // A second tap on the relabelled button finishes the screen at once, with no request to
        // wait for.
        click(submit);
        assertTrue(screen.isFinishing());
    }
}
