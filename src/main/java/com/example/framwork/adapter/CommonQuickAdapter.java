package com.example.framwork.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-layout list adapter whose rows are bound in convert.
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected abstract void convert(BaseViewHolder helper, T item);

    /** Replaces all rows with a copy of data, so the caller's list is never the adapter's own. */
    public void addNewData(List<T> data) {
        setNewInstance(data == null ? new ArrayList<>() : new ArrayList<>(data));
    }
}
