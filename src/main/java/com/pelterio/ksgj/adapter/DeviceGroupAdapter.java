/*
 * Lists device groups with their name and size, highlighting both texts of the one row whose
 * layout position equals selectedPosition. setSelectPosition moves the highlight and rebinds all
 * rows; until then the first row is highlighted.
 */
package com.pelterio.ksgj.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.DevGroupBean;

import java.util.List;

public class DeviceGroupAdapter extends BaseQuickAdapter<DevGroupBean.ListBean, BaseViewHolder> {


    public DeviceGroupAdapter(int layoutResId, @Nullable List<DevGroupBean.ListBean> data) {
        super(layoutResId, data);
    }

    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, DevGroupBean.ListBean item) {
        // The number is turned into a string by concatenation so that it is set as text rather
        // than read as a string resource id.
        helper.setText(R.id.dev_type_size_tv, item.getGroupNumber() + "");
        helper.setText(R.id.dev_type_name_tv, item.getGroupName());

        TextView devSizeTv = helper.getView(R.id.dev_type_size_tv);
        TextView devNameTv = helper.getView(R.id.dev_type_name_tv);

        if (selectedPosition == helper.getLayoutPosition()) {
            devSizeTv.setSelected(true);
            devNameTv.setSelected(true);
        } else {
            devSizeTv.setSelected(false);
            devNameTv.setSelected(false);
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        notifyDataSetChanged();
    }
}
