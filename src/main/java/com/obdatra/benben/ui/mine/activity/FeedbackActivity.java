/*
 * Feedback form. The types come from FeedbackPresenter.getType into a three-column grid.
 * Submitting requires a selected type and non-empty text. With no image, submit runs at once with
 * an empty photo path. Otherwise the images are uploaded first, and submit runs from uploadSuccess
 * with the first returned path. Success opens the records and closes the form.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.selectgvimage.CustomSelectImageView;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.home.presenter.UploadImgPresenter;
import com.obdatra.benben.ui.manage.model.UploadImgBean;
import com.obdatra.benben.ui.mine.adapter.FeedbackItemTypeAdapter;
import com.obdatra.benben.ui.mine.bean.FeedbackTypeInfo;
import com.obdatra.benben.ui.mine.presenter.FeedbackPresenter;

import java.util.List;

/**
 * 意见反馈: a type, the text, an optional photo (uploaded first) and a contact; the title bar
 * opens the records.
 */
public class FeedbackActivity extends BaseTitleActivity implements FeedbackPresenter.IGetType,
        FeedbackPresenter.ISubmit, UploadImgPresenter.IUploadImg {
    private FeedbackItemTypeAdapter mAdapter;
    private EditText edtBody;
    private EditText edtContact;
    private CustomSelectImageView ivSelect;
    private FeedbackPresenter mSubmitPresenter;
    /**
     * Set on each submit tap and read by submit, which may run later from uploadSuccess, so the
     * type read at the last tap is the one sent.
     */
    private String mType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected String getActionBarTitle() {
        return "意见反馈";
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        actionBar.setRightText("反馈记录");
        actionBar.getRightTxt().setOnClickListener(v -> Goto.goFeedbackRecord(mActivity));
        edtBody = findViewById(R.id.edt_body);
        edtContact = findViewById(R.id.edt_contact);
        ivSelect = findViewById(R.id.iv_select);
        // The picker is set without the camera and with request code 101, and its results are
        // routed back through onActivityResult.
        ivSelect.setCamera(false);
        ivSelect.setRequestCode(101);
        mAdapter = new FeedbackItemTypeAdapter();
        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvType.setAdapter(mAdapter);
        mSubmitPresenter = new FeedbackPresenter(mActivity, (FeedbackPresenter.ISubmit) this);
        UploadImgPresenter uploadPresenter = new UploadImgPresenter(mActivity, this);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // A null title means no type is selected, and it stops the submit.
            mType = mAdapter.getSelectedTitle();
            if (mType == null) {
                toast("请选择反馈类型");
                return;
            }
            if (StringUtils.isEmpty(edtBody.getText().toString().trim())) {
                toast("请输入反馈内容");
                return;
            }
            if (ivSelect.getSelectsImageList().isEmpty()) {
                // With no picture chosen, the thumb is sent as an empty string.
                submit("");
            } else {
                // The upload's answer arrives in uploadSuccess, which then sends the form.
                uploadPresenter.imgListUpload(ivSelect.getSelectsImageList(), 1);
            }
        });
        new FeedbackPresenter(mActivity, (FeedbackPresenter.IGetType) this).getType();
    }

    private void submit(String thumb) {
        mSubmitPresenter.submit(mType, edtBody.getText().toString().trim(), thumb, edtContact.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to ivSelect, so the picker receives the images picked
        // under the request code set above.
        ivSelect.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getTypeSuccess(List<FeedbackTypeInfo> feedbackTypeInfos) {
        mAdapter.addNewData(feedbackTypeInfos);
    }

    @Override
    public void uploadSuccess(List<UploadImgBean> beans, int type) {
        // Only the first returned path is sent, however many images were uploaded.
        submit(beans.get(0).getPath());
    }

    @Override
    public void submitSuccess(BaseResponseBean bean) {
        toast("提交成功");
        // The records screen opens and the form finishes, so back does not return to the sent
        // form.
        Goto.goFeedbackRecord(mActivity);
        finish();
    }
}
