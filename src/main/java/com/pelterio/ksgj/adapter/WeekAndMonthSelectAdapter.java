/*
 * ListView adapter for picking a weekly or monthly report period. Each row converts the period's
 * timestamps, given as yyyy-MM-dd HH:mm:ss, into a week range or a month label depending on type,
 * and draws the row at selectPosition as selected. Rows reuse their view through a holder kept in
 * the view tag, and setSelectPosition moves the highlight and redraws.
 */
package com.pelterio.ksgj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.bean.AppDateSelectBean;
import com.pelterio.ksgj.util.MyTimeUtil;

import java.util.List;

public class WeekAndMonthSelectAdapter extends BaseAdapter {
    private Context context;
    private List<AppDateSelectBean.DataBean.ListBean> items;
    private int selectPosition = 0;//选中的位置
    /**
     * 1 means weekly and 2 means monthly; any other value leaves every row's text empty.
     */
    private int type;//当前选择查询的是周还是月的报表

    public WeekAndMonthSelectAdapter(Context context, AppDateSelectBean appDateSelectBean,int type) {
        this.context = context;
        // The list reference is taken once here, so a null data object throws at construction.
        items = appDateSelectBean.getData().getList();
        this.type=type;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its text view cached in the tag only once; recycled rows read
        // the cached holder back.
        Hanlder hanlder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_custom_select_time, null);
            hanlder = new Hanlder();
            hanlder.textView = convertView.findViewById(R.id.name_tv);
            convertView.setTag(hanlder);
        } else {
            hanlder = (Hanlder) convertView.getTag();
        }
        //判断一下 当前是否点击位置
        if (selectPosition == position) {
            hanlder.textView.setSelected(true);
        } else {
            hanlder.textView.setSelected(false);
        }
        String timeStr="";

        switch (type){
            //周
            case 1:
                String timeStart=MyTimeUtil.changeTimeStr(items.get(position).getStartTime(),"yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatWeek);
                String timeEnd=MyTimeUtil.changeTimeStr(items.get(position).getEndTime(),"yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatWeek);


                // Each endpoint drops its first five characters before the two are joined with a
                // tilde. A formatted string shorter than five characters would make substring
                // throw.
                timeStr=timeStart.substring(5,timeStart.length())+" ~ "+timeEnd.substring(5,timeEnd.length());
                break;
            //月
            case 2:
                // Month rows show only the start time, in the month format.
                timeStr=MyTimeUtil.changeTimeStr(items.get(position).getStartTime(),"yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatMonth);
                MyTimeUtil.changeTimeStr(items.get(position).getEndTime(),"yyyy-MM-dd HH:mm:ss", AppConstant.timeFormatMonth);
                break;
        }

        hanlder.textView.setText(timeStr);
        return convertView;
    }

    class Hanlder {
        TextView textView;
    }

    //设置选中的那个position
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        //刷新界面
        notifyDataSetChanged();
    }
}
