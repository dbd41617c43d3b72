/*
 * Renders one reading cell per record as its name and value joined with no separator; for example,
 * name "Temp:" with value "30" shows "Temp:30". A single selection flag colours every cell alike.
 */
package com.pelterio.ksgj.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.DevGroupBean;

import java.util.List;

public class DevValueAdapter extends BaseQuickAdapter<DevGroupBean.ListBean.GroupListBean.RecordListBean, BaseViewHolder> {


    public DevValueAdapter(int layoutResId, @Nullable List<DevGroupBean.ListBean.GroupListBean.RecordListBean> data) {
        super(layoutResId, data);
    }

    private boolean isSelected ;

    @Override
    protected void convert(BaseViewHolder helper, DevGroupBean.ListBean.GroupListBean.RecordListBean item) {

        TextView valueTv = (TextView)helper.getView(R.id.value_tv);
        valueTv.setText(item.getName() + item.getValue());
        valueTv.setSelected(isSelected);

    }

    /**
     * Does not refresh the list, so call it before the adapter is attached, or the new flag only
     * appears on the next bind.
     */
    public void setIsSelect(boolean isSelect){
        this.isSelected = isSelect;
    }
}
