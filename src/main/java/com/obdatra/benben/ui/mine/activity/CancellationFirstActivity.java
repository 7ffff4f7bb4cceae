/*
 * Reason picker. The CancelBean from the intent supplies the list of reasons, and tapping a row
 * makes it the only selected one. Next passes the selected reason's name and the trimmed free text
 * on to the confirm step. The screen also closes on the cancel-success event.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.adapter.CancellationAdapter;
import com.obdatra.benben.ui.mine.bean.CancelBean;
import com.obdatra.benben.ui.mine.bean.CancellationBean;

/**
 * First step of cancelling the account: pick one reason and optionally describe it.
 */
public class CancellationFirstActivity extends BaseTitleActivity {
    private CancelBean mCancelBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancellation_first;
    }

    @Override
    protected String getActionBarTitle() {
        return "注销原因";
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Read under the key "cancelbean". initViewsAndEvents needs it to be non-null, because it
        // reads the reasons from it.
        mCancelBean = (CancelBean) intent.getSerializableExtra("cancelbean");
    }

    @Override
    protected void initViewsAndEvents() {
        CancellationAdapter adapter = new CancellationAdapter();
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(adapter);
        adapter.addNewData(mCancelBean.getReasons());
        adapter.setOnItemClickListener((a, view, position) -> {
            // Sets the flag on the tapped row and clears it on every other row, so at most one
            // reason is selected. For example, tapping position 2 after position 0 leaves only
            // item 2 marked.
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelect(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        EditText edtReason = findViewById(R.id.edt_reason);
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            // The first selected item is used, and the single-select rule above allows at most
            // one. An empty description is allowed and is passed on as "".
            for (CancellationBean bean : adapter.getData()) {
                if (bean.isSelect()) {
                    Goto.goCancellationSecond(mActivity, bean.getName(), edtReason.getText().toString().trim());
                    return;
                }
            }
            // Reached only when no row is selected.
            toast("请选择注销原因");
        });
    }

    @Override
    public void onEventMainThread(String event) {
        if (FusionType.EBKey.EB_CANCEL_ACCOUNT_SUCCESS.equals(event)) {
            finish();
        }
    }
}
