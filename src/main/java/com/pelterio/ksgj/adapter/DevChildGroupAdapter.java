/*
 * Binds one device card per group entry: its name, logo, power state, favourite flag and a
 * two-column grid of its readings. A fresh DevValueAdapter is built for that grid on every bind. A
 * card counts as selected when its device id equals the id given to setSelectDevId, and that flag
 * is passed down so the grid cells highlight too. Touches on the inner grid are caught and re-sent
 * as clicks on the whole card, while the favourite icon reports through the child-click listener.
 */
package com.pelterio.ksgj.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.bean.DevGroupBean;

import java.util.ArrayList;
import java.util.List;

public class DevChildGroupAdapter extends BaseQuickAdapter<DevGroupBean.ListBean.GroupListBean, BaseViewHolder> {


    public DevChildGroupAdapter(int layoutResId, @Nullable List<DevGroupBean.ListBean.GroupListBean> data) {
        super(layoutResId, data);
    }

    DevValueAdapter devValueAdapter;
    /**
     * Shared by every card's touch listener. Any move sets it and each finger lift resets it, so a
     * drag followed by a lift never counts as a tap.
     */
    boolean isMove = false;
    /**
     * Scratch list reused by every bind: it is cleared and refilled with the current item's
     * records, then copied in setAdapter, so each inner adapter is unaffected by later refills.
     */
    List<DevGroupBean.ListBean.GroupListBean.RecordListBean> recordListBeans = new ArrayList<>();
    /**
     * Null means no card is selected; otherwise it is compared with each item's device id during
     * bind.
     */
    private String selectDevId = null;

    @Override
    protected void convert(final BaseViewHolder helper, DevGroupBean.ListBean.GroupListBean item) {

        final RelativeLayout itemRv = helper.getView(R.id.item_rv);
        helper.setText(R.id.dev_name_tv, item.getDevice());
        ImageView deviceLogoIv = helper.getView(R.id.dev_logo_iv);
        final ImageView devState = helper.getView(R.id.dev_state_iv);

        Glide.with(mContext).load(item.getDevice_logo())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_dev_logo))
                .error(R.mipmap.ic_dev_logo)
                .into(deviceLogoIv);

        ImageView collectionIv = helper.getView(R.id.collect_iv);
        LinearLayout rlvLayout = helper.getView(R.id.dev_rcl_lv);
        RecyclerView valueRv = helper.getView(R.id.dev_value_rcl_view);
        valueRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        isMove = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isMove) {
                            itemRv.setSelected(true);
                            setOnItemClick(helper.getConvertView(), helper.getLayoutPosition());
                        }
                        isMove = false;
                        break;
                }
                // Returning true consumes every event, so the inner grid neither scrolls nor
                // handles its own clicks. A lift with no move before it marks the card selected
                // and fires the adapter's item click for this row's position.
                return true;
            }
        });
        boolean isSelect = false;
        if (selectDevId != null && selectDevId.equals(item.getDeviceId())) {
            isSelect = true;
        }
        itemRv.setSelected(isSelect);

        //设备开关机状态
        if (item.getDevice_status().equals("1")) {
            devState.setSelected(true);
        } else {
            devState.setSelected(false);
        }

        // Must run before setAdapter, which copies this list into the new inner adapter.
        recordListBeans.clear();
        recordListBeans.addAll(item.getRecordList());
        setAdapter(valueRv, isSelect);

        if (item.getFocus().equals("0")) {
            collectionIv.setSelected(false);
        } else {
            collectionIv.setSelected(true);
        }

        // Clicks on the favourite icon go to the adapter's child-click listener, not the item
        // click.
        helper.addOnClickListener(R.id.collect_iv);
    }

    private void setAdapter(RecyclerView valueRv, boolean isSelecte) {
        // The selection flag is set before the adapter is attached so the cells draw highlighted
        // on their first bind, because DevValueAdapter does not refresh itself when the flag
        // changes.
        devValueAdapter = new DevValueAdapter(R.layout.item_dev_value, new ArrayList<>(recordListBeans));
        valueRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        devValueAdapter.setIsSelect(isSelecte);
        valueRv.setAdapter(devValueAdapter);
    }

    /**
     * Rebinds every row, so the previously selected card loses its highlight and the matching card
     * gains it.
     */
    public void setSelectDevId(String selectDevId) {
        this.selectDevId = selectDevId;
        notifyDataSetChanged();
    }


}
