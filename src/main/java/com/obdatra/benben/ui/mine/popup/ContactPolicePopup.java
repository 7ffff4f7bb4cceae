/*
 * Shows a bottom popup that lists strings in a RecyclerView and reports which row was tapped.
 * onCreateContentView builds the list, its adapter, a thin divider and a cancel button. The
 * constructor then feeds the given list into that adapter and stores the selection listener. A tap
 * passes the row position to the listener and closes the popup, but only when the stored list
 * holds at least one entry.
 */
package com.obdatra.benben.ui.mine.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.adapter.ContactPoliceAdapter;
import com.obdatra.benben.utils.AnimationUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.DensityUtil;
import com.fondesa.recyclerviewdivider.DividerBuilder;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 备注:联系警察 自定义Popup
 */
public class ContactPolicePopup extends BasePopupWindow {

    private OnSelectValueListener mOnSelectValueListener;
    private ContactPoliceAdapter mContactPoliceAdapter;
    private List<String> mList;

    public ContactPolicePopup(Context context, List<String> list, OnSelectValueListener listener) {
        super(context);
        mList = list;
        // The adapter must already exist at this point; it is created in onCreateContentView, not
        // in this constructor.
        mContactPoliceAdapter.setNewInstance(list);
        this.mOnSelectValueListener = listener;
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_contact_police);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mContactPoliceAdapter = new ContactPoliceAdapter();
        rvList.setAdapter(mContactPoliceAdapter);
        // The divider is half a dp converted to pixels, so it keeps about the same physical
        // thickness across screen densities.
        new DividerBuilder(getContext())
                .size(DensityUtil.getInstance().dip2px(getContext(), 0.5f))
                .color(Color.parseColor("#eeeeee"))
                .build()
                .addTo(rvList);
        mContactPoliceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // mList is read at tap time, so with a null or empty list taps neither report a
                // position nor close the popup.
                if (mList != null && mList.size() > 0) {
                    if (mOnSelectValueListener != null) {
                        mOnSelectValueListener.onSelect(position);
                    }
                    dismiss();
                }
            }
        });
        return view;
    }

    /**
     * Replaces the listener given to the constructor; with null, a tap only closes the popup.
     */
    public void setListener(OnSelectValueListener listener) {
        this.mOnSelectValueListener = listener;
    }

    public interface OnSelectValueListener {
        void onSelect(int index);
    }
}
