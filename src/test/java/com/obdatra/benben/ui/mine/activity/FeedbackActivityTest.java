/*
 * Drives the feedback screen end to end under Robolectric against the Backend rule's server. It
 * waits for the four feedback types, checks the two validation toasts, attaches a picked photo and
 * text, submits, and then reads the new record back from the records list. The submit button is
 * clicked three times, and each click gets further only because the step before it filled in what
 * the screen had rejected. A final rebinding of a row checks that one record's photo does not
 * carry over to a recycled row showing another record.
 */
package com.obdatra.benben.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.adapter.FeedbackRecordsAdapter;
import com.obdatra.benben.ui.mine.bean.FeedbackRecordsBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Feedback with a photo, submitted and then listed in the records. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void submittedFeedbackAppearsInTheRecordsWithItsPhoto() throws IOException {
        backend.signIn("13800000001");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView types = feedback.findViewById(R.id.rv_type);
        // The types arrive from the server, so clicks on them mean something only once the adapter
        // holds all four.
        Backend.await(() -> types.getAdapter().getItemCount() == 4);

        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        // Measuring and laying out gives the list its child rows; before that, getChildAt(2) would
        // return null.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        // The third type is the one the record later reports as its type in the assertions below.
        types.getChildAt(2).performClick();
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // A small file is written into the cache directory so that the picked path points at a
        // real file for the upload to read.
        File photo = new File(feedback.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Hands the selection to the activity in the form the picture picker returns it, without
        // starting a picker.
        feedback.onActivityResult(101, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        ((EditText) feedback.findViewById(R.id.edt_body)).setText("接单页面偶尔卡顿");
        ((EditText) feedback.findViewById(R.id.edt_contact)).setText("13800000001");
        feedback.findViewById(R.id.tv_submit).performClick();
        // The screen finishing is the sign that the submit went through.
        Backend.await(feedback::isFinishing);

        Activity records = AccountActivityTest.start(feedback);
        FeedbackRecordsAdapter adapter = (FeedbackRecordsAdapter) ((RecyclerView) records.findViewById(R.id.rv_list)).getAdapter();
        Backend.await(() -> adapter.getItemCount() == 1);
        FeedbackRecordsBean.DataInfo row = adapter.getItem(0);
        assertEquals("接单页面偶尔卡顿", row.getBody());
        assertEquals("订单问题", row.getType());
        assertEquals("13800000001", row.getContact());
        // The stored photo address points into the server's uploads, so the file itself was sent
        // rather than only its local path kept.
        assertTrue(row.getThumb().get(0).startsWith(backend.server.baseUrl() + "uploads/"));

        // The row's holder bound again to a record without photos shows none.
        adapter.addData(new FeedbackRecordsBean.DataInfo());
        // Position 1 is the empty record just added, and binding it into the holder that showed
        // the photo record reuses that holder's views.
        View rebound = MyOrderScreensTest.rebindFirstRow(records.findViewById(R.id.rv_list), 1);
        assertEquals(0, ((ViewGroup) rebound.findViewById(R.id.ngv_view)).getChildCount());
    }
}
