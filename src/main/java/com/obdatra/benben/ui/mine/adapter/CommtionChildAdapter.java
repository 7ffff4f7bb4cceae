/*
 * Binds one commission entry inside a day group: the customer's avatar and nickname, the finished
 * order number, its time and a fee breakdown.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.widget.ImageView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.CommitionBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.ArithUtils;

public class CommtionChildAdapter extends CommonQuickAdapter<CommitionBean.CommitionChildBean> {
    public CommtionChildAdapter() {
        super(R.layout.item_commition_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommitionBean.CommitionChildBean item) {
        ImageView img_head = helper.getView(R.id.iv_cus_header);
        ImageLoaderUtils.display(getContext(), img_head, item.getHead_img(), R.mipmap.ic_default_header);

        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_is_open, "订单" + item.getOrder_sn() + "完成");
        helper.setText(R.id.tv_time, item.getCreate_time());
        // The amount view shows the insurance fee passed through ArithUtils.saveSecond, while the
        // breakdown below prints the raw values.
        helper.setText(R.id.tv_money, ArithUtils.saveSecond(item.getSafe_money()));
        //保险费 信息费 总费用
        String s = "保险费:" + item.getSafe_money();
        String i = "信息费：" + item.getInfo_money();
        String t = "合计：" + item.getDriver_money();

        // Insurance and information fees share the first line, and the total sits on a second line
        // after the newline.
        helper.setText(R.id.tv_show_tree_money, s + " " + i + " \n" + t);


    }
}
