/*
 * Shows production details for one shift: a row of headline figures, a three-column grid of named
 * values and a list of line rows, each shown twice, once in a normal view and once in a "_share"
 * counterpart. init only prepares the list and asks the presenter for shifts; setBanci then picks
 * a shift and requests both the headline data and the line data for its start and end times. The
 * replies arrive in setNewData, which rebuilds the header row and the grid, and in setLineData,
 * which refreshes the list and ends the loading state. createBitmapFromView renders a view into a
 * bitmap.
 */
package com.pelterio.ksgj.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.adapter.HomeProductAllStoneAdapter;
import com.pelterio.ksgj.adapter.MenuAdapter;
import com.pelterio.ksgj.base.BaseMvpActivity;
import com.pelterio.ksgj.bean.HomeProductAllStoneBean;
import com.pelterio.ksgj.bean.MenuBean;
import com.pelterio.ksgj.bean.ProductReportLineBean;
import com.pelterio.ksgj.bean.ProductReportTopBean;
import com.pelterio.ksgj.bean.ShiftBean;
import com.pelterio.ksgj.contract.HomeAllStoneProductActivityContract;
import com.pelterio.ksgj.presenter.HomeAllStoneProductActivityPresenter;
import com.pelterio.ksgj.util.MyUtilJava;
import com.pelterio.ksgj.widget.view.TimeSelectLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页生产数据
 */
public class HomeAllStoneProductActivity extends BaseMvpActivity<HomeAllStoneProductActivityPresenter> implements HomeAllStoneProductActivityContract.View {
    @BindView(com.pelterio.ksgj4.R.id.rclView)
    RecyclerView rclView;
    @BindView(R.id.rclView_share)
    RecyclerView rclView_share;
    @BindView(R.id.jin_chan_xiao_lv)
    QMUILinearLayout jinChanXiaoLv;
    @BindView(R.id.jin_chan_xiao_lv_share)
    QMUILinearLayout jin_chan_xiao_lv_share;
    @BindView(R.id.time_select_lv_share)
    TimeSelectLayout time_select_lv_share;
    @BindView(R.id.menu_rcl_view)
    RecyclerView menuRclView;
    @BindView(R.id.menu_rcl_view_share)
    RecyclerView menu_rcl_view_share;
    @BindView(R.id.screen_lv_share)
    LinearLayout screen_lv_share;
    @BindView(com.pelterio.ksgj4.R.id.time_select_lv)
    TimeSelectLayout timeSelectLv;
    @BindView(R.id.screen_lv)
    LinearLayout screen_lv;
    /**
     * Backing list of the one adapter both line lists share; it is cleared and refilled in place
     * so the adapter keeps the same reference.
     */
    private List<ProductReportLineBean.ListBean> data = new ArrayList<>();
    /**
     * Headline figures; setHeadView builds one view per entry in each header row.
     */
    private List<ProductReportTopBean.DataheadBean> datahead = new ArrayList<>();

    /**
     * Grid entries rebuilt from the databody of each setNewData reply and shown by menuAdapter in
     * both grids.
     */
    private List<MenuBean> menuBeans = new ArrayList<>();
    private HomeProductAllStoneAdapter mAdapter;
    private MenuAdapter menuAdapter;

    /**
     * Start and end of the shift currently shown, passed unchanged to both presenter requests.
     */
    private String startTime;
    private String endTime;
    private String type;

    @Override
    public HomeAllStoneProductActivityPresenter initPresenter() {
        return new HomeAllStoneProductActivityPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        timeSelectLv.setType(5);
        time_select_lv_share.setType(5);
        // One adapter drives both lists, so a single notifyDataSetChanged refreshes the normal and
        // the share copy together.
        if (mAdapter == null) {
            mAdapter = new HomeProductAllStoneAdapter(R.layout.item_home_all_stone, data);
            rclView.setLayoutManager(new LinearLayoutManager(this));
            rclView.setAdapter(mAdapter);
            rclView.setHasFixedSize(true);
            rclView.setNestedScrollingEnabled(false);

            rclView_share.setLayoutManager(new LinearLayoutManager(this));
            rclView_share.setAdapter(mAdapter);
            rclView_share.setHasFixedSize(true);
            rclView_share.setNestedScrollingEnabled(false);
        }
        right_iv.setVisibility(View.VISIBLE);
        // No report data is requested here; that waits until setBanci has a shift to take times
        // from.
        mPresenter.getBanci();
    }

    private void setMenuAdapter() {
        // Created on the first reply and attached to both grids with three columns; later replies
        // only notify, since menuBeans is edited in place.
        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter(R.layout.item_menu1, menuBeans);
            menuRclView.setLayoutManager(new GridLayoutManager(this, 3));
            menuRclView.setAdapter(menuAdapter);

            menu_rcl_view_share.setLayoutManager(new GridLayoutManager(this, 3));
            menu_rcl_view_share.setAdapter(menuAdapter);
        } else {
            menuAdapter.notifyDataSetChanged();
        }
    }

    private void setHeadView() {
        // Both rows are emptied first, so each reply replaces the header instead of appending to
        // it.
        jinChanXiaoLv.removeAllViews();
        jin_chan_xiao_lv_share.removeAllViews();
        for (int i = 0; i < datahead.size(); i++) {
            View converView = View.inflate(this, R.layout.layout_real_time_production_and_sale_top, null);
            TextView valueTv = converView.findViewById(R.id.value_tv);
            TextView nameTv = converView.findViewById(R.id.name_tv);
            valueTv.setText(datahead.get(i).getValue());
            // Each value must be text Float.parseFloat accepts, such as "12.5"; otherwise a
            // NumberFormatException ends the rebuild.
            MyUtilJava.setTvAnimation(valueTv, Float.parseFloat(datahead.get(i).getValue()));
            nameTv.setText(datahead.get(i).getName());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // All entries get the same weight of 1, so space the row divides by weight is shared
            // evenly, a third each when there are three entries.
            params.weight = 1;
            jinChanXiaoLv.addView(converView, i, params);
        }
        // Same build for the share row with fresh views, since one view cannot have two parents.
        for (int i = 0; i < datahead.size(); i++) {
            View converView = View.inflate(this, R.layout.layout_real_time_production_and_sale_top, null);
            TextView valueTv = converView.findViewById(R.id.value_tv);
            TextView nameTv = converView.findViewById(R.id.name_tv);
            valueTv.setText(datahead.get(i).getValue());
            MyUtilJava.setTvAnimation(valueTv, Float.parseFloat(datahead.get(i).getValue()));
            nameTv.setText(datahead.get(i).getName());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            jin_chan_xiao_lv_share.addView(converView, i, params);
        }
    }

    public void setBanci(ShiftBean value) {
        timeSelectLv.setShiftBean(value);
        time_select_lv_share.setShiftBean(value);
        // Only the normal selector gets a listener; a pick there is mirrored onto the share
        // selector by the shift's index in value's list, which is -1 if indexOf finds no equal
        // element.
        timeSelectLv.setOnShiftSelectListener(new TimeSelectLayout.OnShiftSelectListener() {
            @Override
            public void onShiftSelect(ShiftBean.ListBean listBean) {
                startTime = listBean.getStart_time();
                endTime = listBean.getEnd_time();
                // One loading state covers both requests, but only setLineData hides it, so it
                // ends when the line data arrives.
                showLoading();
                mPresenter.getNewData(startTime, endTime);
                mPresenter.getLineData(startTime, endTime);
                time_select_lv_share.setCurrent(value.getList().indexOf(listBean));
            }
        });
        // With no shifts, nothing is requested and no loading is shown; otherwise the first shift
        // is loaded by default.
        if (value != null && value.getList() != null && value.getList().size() > 0) {
            startTime = value.getList().get(0).getStart_time();
            endTime = value.getList().get(0).getEnd_time();
            showLoading();
            mPresenter.getNewData(startTime, endTime);
            mPresenter.getLineData(startTime, endTime);
        }
    }

    public void setNewData(ProductReportTopBean value) {
        datahead.clear();
        // Replaces rather than merges, so a shift change drops the previous shift's figures.
        datahead.addAll(value.getDatahead());

        setHeadView();

        menuBeans.clear();
        // Each body entry becomes a MenuBean carrying only its name and value.
        for (ProductReportTopBean.DatabodyBean bean : value.getDatabody()) {
            MenuBean menuBean = new MenuBean();
            menuBean.setName(bean.getName());
            menuBean.setValue(bean.getValue());
            menuBeans.add(menuBean);
        }
        setMenuAdapter();
    }

    @Override
    public void setData(HomeProductAllStoneBean value) {

    }

    public void setLineData(ProductReportLineBean value) {
        data.clear();
        data.addAll(value.getList());
        // Refreshes both lists at once, as they share mAdapter.
        mAdapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home_all_stone;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected String getTitleStr() {
        return "生产详情";
    }

    @Override
    protected void onTopRightIvListener() {

    }

    @Override
    protected void refreData() {

    }

    @Override
    protected void loadMore() {

    }

    /**
     * Returns an ImageView's own bitmap when it holds a BitmapDrawable, ignoring scale; otherwise
     * draws the view into a new bitmap sized by scale, so a 300 by 200 view at 0.5 gives 150 by
     * 100.
     */
    public static Bitmap createBitmapFromView(View view, float scale) {
        Canvas canvas = new Canvas();
        if (view instanceof ImageView) {
            Drawable bgDrawable = ((ImageView) view).getDrawable();
            if (bgDrawable != null && (bgDrawable instanceof BitmapDrawable)) {
                return ((BitmapDrawable) bgDrawable).getBitmap();
            }
        }
        view.clearFocus();
        int targetWidth = (int) (view.getWidth() * scale);
        int targetHeight = (int) (view.getHeight() * scale);
        Bitmap bitmap = QMUIDrawableHelper.createBitmapSafely(targetWidth, targetHeight, Bitmap.Config.ARGB_8888, 1);
        // A null bitmap from the allocation is handed back as is, with nothing drawn.
        if (bitmap != null) {
            synchronized (canvas) {
                canvas.setBitmap(bitmap);
                canvas.save();
                // White goes down first, so transparent parts of the view come out white rather
                // than clear.
                canvas.drawColor(Color.WHITE);
                // Scaling the canvas lets the view draw at its own size yet fill the scaled bitmap
                // exactly.
                canvas.scale(scale, scale);
                view.draw(canvas);
                canvas.restore();
                // Detaches the bitmap from the canvas once drawing is done; restore has already
                // undone the scale.
                canvas.setBitmap(null);
            }
        }
        return  bitmap;
    }
}
