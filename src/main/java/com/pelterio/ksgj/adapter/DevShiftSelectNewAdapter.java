/*
 * ListView adapter for a single-choice list of names. A row's text view is marked selected when
 * its position equals selectPosition, and setSelectPosition moves that mark and redraws the list.
 * Rows are recycled through a holder kept in the view's tag.
 */
package com.pelterio.ksgj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.DeviceStateLineTitleBean;

import java.util.List;

public class DevShiftSelectNewAdapter extends BaseAdapter {

    private Context context;
    private List<DeviceStateLineTitleBean> shiftBean;
    /**
     * Starts at 0, so the first entry shows as selected until setSelectPosition is called.
     */
    private int selectPosition = 0;

    public DevShiftSelectNewAdapter(Context context, List<DeviceStateLineTitleBean> shiftBean) {
        this.context = context;
        this.shiftBean = shiftBean;
    }

    @Override
    public int getCount() {
        return shiftBean.size();
    }

    @Override
    public Object getItem(int i) {
        return shiftBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Hanlder hanlder;

        // A row is inflated and its holder stored in the tag only once. Recycled rows read the
        // holder back instead of looking the view up again.
        if (view == null) {
            view = View.inflate(context, R.layout.item_custom_select_time, null);
            hanlder = new Hanlder();
            hanlder.textView = (TextView) view.findViewById(R.id.name_tv);
            view.setTag(hanlder);
        } else {
            hanlder = (Hanlder) view.getTag();
        }

        if (selectPosition == i) {
            hanlder.textView.setSelected(true);
        } else {
            hanlder.textView.setSelected(false);
        }

        hanlder.textView.setText(shiftBean.get(i).getName());

        return view;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    class Hanlder {
        TextView textView;
    }

}
