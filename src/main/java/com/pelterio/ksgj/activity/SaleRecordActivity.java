/*
 * Lists sales records page by page for a time range and a search keyword. Changes from the tab,
 * the selector or a search go through refreData to request page 1. loadMore asks for the next page
 * only while the last reply was full. setSaleRecordBean replaces or appends depending on the
 * current page, and onError rolls back a failed later page so that the next scroll asks for it
 * again. The totals row of the shared layout is hidden because no sums are shown.
 */
package com.pelterio.ksgj.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.adapter.SaleRecordAdapter;
import com.pelterio.ksgj.base.BaseMvpActivity;
import com.pelterio.ksgj.bean.SaleRecordBean;
import com.pelterio.ksgj.contract.SaleRecordActivityContract;
import com.pelterio.ksgj.presenter.SaleRecordActivityPresenter;
import com.pelterio.ksgj.widget.view.GoldTabLayout;
import com.pelterio.ksgj.widget.view.TimeSelectLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售记录: the sales of the range picked by the date tab (day, week, month, custom) and the time
 * selector, narrowed by the search text, 20 a page. The sales report opens it with its own range in
 * "startTime" and "endTime".
 */
public class SaleRecordActivity extends BaseMvpActivity<SaleRecordActivityPresenter> implements SaleRecordActivityContract.View {

    /**
     * Has to equal the number of rows the server sends per page; if the server sent fewer, every
     * reply would look short and paging would stop after page 1.
     */
    private static final int PAGE_SIZE = 20;
    private TimeSelectLayout timeSelectLv;
    private EditText searchEt;
    private int type = 0;
    /**
     * The page of the request in flight or last answered, counted from 1; setSaleRecordBean reads
     * it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * False until a reply arrives, so loadMore is refused before the first page has loaded.
     */
    private boolean hasMore = false;
    private String startTime, endTime;
    private List<SaleRecordBean.ListBean> records = new ArrayList<>();
    private SaleRecordAdapter adapter;

    @Override
    public SaleRecordActivityPresenter initPresenter() {
        return new SaleRecordActivityPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        GoldTabLayout dateTabLv = findViewById(R.id.date_tab_lv);
        timeSelectLv = findViewById(R.id.time_select_lv);
        searchEt = findViewById(R.id.search_et);
        findViewById(R.id.ll_sum).setVisibility(View.GONE);
        RecyclerView rclView = findViewById(R.id.rclView);
        adapter = new SaleRecordAdapter(R.layout.item_sale_record, records);
        rclView.setLayoutManager(new LinearLayoutManager(this));
        rclView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty, rclView);

        // The report's range, if it handed one on: tab and selector show it before any listener
        // is set, and the selector steps from it.
        type = timeSelectLv.setRange(getIntent().getStringExtra("startTime"), getIntent().getStringExtra("endTime"));
        dateTabLv.getChildAt(type).performClick();
        // The bounds are read after setRange, so the first query uses the range handed on when
        // there is one.
        startTime = timeSelectLv.getStartTime();
        endTime = timeSelectLv.getEndTime();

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
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreData();
                RxKeyboardTool.hideSoftInput(this);
            }
            // Returning false lets the default editor-action handling run after the query starts.
            return false;
        });
        getData();
    }

    private void getData() {
        // The date tab index goes to the server along with the bounds; the keyword is trimmed
        // first.
        mPresenter.getRecord(searchEt.getText().toString().trim(), type, startTime, endTime, page);
    }

    @Override
    protected void refreData() {
        // Page 1 makes the reply replace the list.
        page = 1;
        getData();
    }

    /**
     * The reply has no page count: a full page means there may be another.
     */
    @Override
    protected void loadMore() {
        if (!hasMore) {
            RxToast.showToast("没有更多记录了");
            return;
        }
        // The page is raised before the request so the reply is appended; onError undoes this if
        // the request fails.
        page++;
        getData();
    }

    /**
     * Page 1 replaces the list, later pages add to it.
     */
    public void setSaleRecordBean(SaleRecordBean bean) {
        if (page == 1) {
            records.clear();
        }
        // A null list counts as empty, which also sets hasMore to false.
        List<SaleRecordBean.ListBean> list = bean.getList() == null ? new ArrayList<>() : bean.getList();
        // Example: 20 rows set hasMore and allow page 2, while 7 rows end paging; a last page of
        // exactly 20 rows leads to one more request, which comes back empty and stops.
        hasMore = list.size() >= PAGE_SIZE;
        records.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // Example: a failed page 4 returns page to 3, so the next loadMore asks for page 4 again;
        // page 1 stays as it is.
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
        return "销售记录";
    }
}
