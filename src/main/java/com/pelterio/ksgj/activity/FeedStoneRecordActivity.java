/*
 * Lists feed records page by page for a time range and a search keyword, and shows the row count,
 * total weight and freight that the server returns. A change from the date tab, the time selector
 * or a search action resets to page 1 through refreData, and loadMore moves to the next page only
 * while pages remain within totalPage. The presenter answers through setFeedStoneRecordBean, which
 * reads the current page to decide whether to replace the list or append to it. onError rolls back
 * a failed later page so that it can be asked for again.
 */
package com.pelterio.ksgj.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.adapter.FeedStoneRecordAdapter;
import com.pelterio.ksgj.base.BaseMvpActivity;
import com.pelterio.ksgj.bean.FeedStoneRecordBean;
import com.pelterio.ksgj.contract.FeedStoneRecordActivityContract;
import com.pelterio.ksgj.presenter.FeedStoneRecordActivityPresenter;
import com.pelterio.ksgj.widget.view.GoldTabLayout;
import com.pelterio.ksgj.widget.view.TimeSelectLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 进料记录: the feed records of the range picked by the date tab (day, week, month, custom) and the
 * time selector, narrowed by the search text, 20 a page. The feed-stone report opens it with its own
 * range in "startTime" and "endTime".
 */
public class FeedStoneRecordActivity extends BaseMvpActivity<FeedStoneRecordActivityPresenter> implements FeedStoneRecordActivityContract.View {

    private TimeSelectLayout timeSelectLv;
    private EditText searchEt;
    private TextView listCountTv, tonSumTv, moneySumTv;
    /**
     * The date tab index, also sent to the server; setRange in init can change it from 0.
     */
    private int type = 0;
    /**
     * The page last requested, counted from 1; the reply handler reads it to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * The page count from the last reply; it is 0 until a reply arrives, so loadMore only shows
     * its toast before page 1 has loaded (1 >= 0).
     */
    private int totalPage = 0;
    private String startTime, endTime;
    /**
     * Shared by reference with the adapter, so it is changed in place and never reassigned.
     */
    private List<FeedStoneRecordBean.ListBean> records = new ArrayList<>();
    private FeedStoneRecordAdapter adapter;

    @Override
    public FeedStoneRecordActivityPresenter initPresenter() {
        return new FeedStoneRecordActivityPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        timeSelectLv = findViewById(R.id.time_select_lv);
        searchEt = findViewById(R.id.search_et);
        listCountTv = findViewById(R.id.list_count_tv);
        tonSumTv = findViewById(R.id.ton_sum_tv);
        moneySumTv = findViewById(R.id.money_sum_tv);
        RecyclerView rclView = findViewById(R.id.rclView);
        adapter = new FeedStoneRecordAdapter(R.layout.item_sale_record, records);
        rclView.setLayoutManager(new LinearLayoutManager(this));
        rclView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty, rclView);

        // The report's range, if it handed one on: tab and selector show it before any listener
        // is set, and the selector steps from it.
        GoldTabLayout dateTabLv = findViewById(R.id.date_tab_lv);
        type = timeSelectLv.setRange(getIntent().getStringExtra("startTime"), getIntent().getStringExtra("endTime"));
        dateTabLv.getChildAt(type).performClick();
        // A new tab switches the selector's mode and queries its default range from page 1.
        dateTabLv.setOnItemSelectListener(position -> {
            type = position;
            timeSelectLv.setType(type);
            startTime = timeSelectLv.getStartTime();
            endTime = timeSelectLv.getEndTime();
            refreData();
        });
        timeSelectLv.setOnTimeChangeListener((start, end) -> {
            startTime = start;
            endTime = end;
            refreData();
        });
        // Only the keyboard's search action starts a query; typing alone does not.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreData();
                RxKeyboardTool.hideSoftInput(this);
            }
            // Returning false lets the default editor-action handling run as well.
            return false;
        });
        // The bounds are read after setRange, so the first query covers the range handed on when
        // there is one.
        startTime = timeSelectLv.getStartTime();
        endTime = timeSelectLv.getEndTime();
        getData();
    }

    private void getData() {
        // The keyword is trimmed, so surrounding spaces never change the query, and an empty box
        // sends an empty keyword.
        mPresenter.getRecord(searchEt.getText().toString().trim(), type, startTime, endTime, page);
    }

    @Override
    protected void refreData() {
        // Setting page 1 first makes the reply replace the list instead of adding to it.
        page = 1;
        getData();
    }

    @Override
    protected void loadMore() {
        // Example: with totalPage 3, pages 2 and 3 can still load; on page 3 a further scroll only
        // shows the toast.
        if (page >= totalPage) {
            RxToast.showToast("没有更多记录了");
            return;
        }
        // The page is raised before the request so the reply is appended; onError lowers it again
        // if the request fails.
        page++;
        getData();
    }

    /**
     * Page 1 replaces the list, later pages add to it.
     */
    public void setFeedStoneRecordBean(FeedStoneRecordBean bean) {
        if (page == 1) {
            records.clear();
        }
        // Read from every reply, so a narrower search that yields fewer pages also lowers the
        // limit.
        totalPage = (int) bean.getTotalPage();
        // A null list adds nothing, so page 1 stays cleared and the empty view shows.
        if (bean.getList() != null) {
            records.addAll(bean.getList());
        }
        listCountTv.setText("共" + bean.getTotalRow() + "条记录");
        tonSumTv.setText("合计吨数:" + bean.getTotalWeight() + "吨");
        moneySumTv.setText("合计运费:" + bean.getFreight() + "元");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // Example: a failed page 3 sets page back to 2, so the next loadMore asks for page 3
        // again; page 1 never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_stone_record;
    }

    @Override
    protected String getTitleStr() {
        return "进料记录";
    }
}
