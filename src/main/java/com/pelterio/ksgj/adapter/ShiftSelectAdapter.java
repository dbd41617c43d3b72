/*
 * ListView adapter for choosing a shift. Each row shows a shift's display time, and the row at
 * selectPosition is drawn selected. Rows reuse their inflated view through a holder stored as the
 * view's tag. Callers change the highlighted row with setSelectPosition, which redraws the list.
 */
package com.pelterio.ksgj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.ShiftBean;

public class ShiftSelectAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts at 0, so the first shift is highlighted before any choice; a position outside the
     * list highlights nothing.
     */
    private int selectPosition = 0;//选中的位置
    private ShiftBean shiftBean;

    public ShiftSelectAdapter(Context context, ShiftBean shiftBean) {
        this.context = context;
        this.shiftBean = shiftBean;
    }

    @Override
    public int getCount() {
        // Requires a non-null bean and list. The count is read live, so changes to the bean's list
        // appear after the next refresh.
        return shiftBean.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return shiftBean.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Hanlder hanlder;
        // A new row is inflated and its text view cached in the tag only once; recycled rows fetch
        // the cached holder instead of searching again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_custom_select_time, null);
            hanlder = new Hanlder();
            hanlder.textView = convertView.findViewById(R.id.name_tv);
            convertView.setTag(hanlder);
        } else {
            hanlder = (Hanlder) convertView.getTag();
        }
        // The selected state is set explicitly either way, because a recycled view may still carry
        // the selected state from another row.
        if (selectPosition == position) {
            hanlder.textView.setSelected(true);
        } else {
            hanlder.textView.setSelected(false);
        }
        hanlder.textView.setText(shiftBean.getList().get(position).getShowTime());
        return convertView;
    }

    class Hanlder {
        TextView textView;
    }
    public void setSelectPosition(int position){
        this.selectPosition=position;
        //刷新界面
        notifyDataSetChanged();
    }
}
