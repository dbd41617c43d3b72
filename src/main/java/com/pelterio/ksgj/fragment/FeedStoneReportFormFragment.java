/*
 * Shows a feed-stone report: a title, a trend chart in one web view, a second chart switchable
 * between two series, a three-column grid of summary items and a table. The `type` argument picks
 * the title, the time-selector mode and the chart page, and decides when data is first requested.
 * Types 3 to 7 query at once. Types 0 and 1 wait until a range arrives through `setJiaoJieBan` or
 * `setShiftBean`. `getData` sends four presenter requests using the shared `startTime`/`endTime`,
 * whose results return through `setWebViewData`, `setTopData` and `setTableData`. A sticky RxBus
 * message switches between the chart content and the table.
 */
package com.pelterio.ksgj.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxTimeTool;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.activity.FeedStoneRecordActivity;
import com.pelterio.ksgj.activity.FeedStoneReportFormActivity;
import com.pelterio.ksgj.adapter.MenuAdapter;
import com.pelterio.ksgj.adapter.SaleReportFormTableAdapter;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BaseMvpFragment;
import com.pelterio.ksgj.bean.FeedReportFormTableBean;
import com.pelterio.ksgj.bean.JiaoJieBanBean;
import com.pelterio.ksgj.bean.MenuBean;
import com.pelterio.ksgj.bean.MenuObj;
import com.pelterio.ksgj.bean.ShiftBean;
import com.pelterio.ksgj.contract.FeedStoneReportFormFragmentContract;
import com.pelterio.ksgj.msg.SaleReportFormChangeShowTypeMsg;
import com.pelterio.ksgj.presenter.FeedStoneReportFormFragmentPresenter;
import com.pelterio.ksgj.widget.view.ProgressWebview2;
import com.pelterio.ksgj.widget.view.TimeSelectLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedStoneReportFormFragment extends BaseMvpFragment<FeedStoneReportFormFragmentPresenter> implements FeedStoneReportFormFragmentContract.View {

    @BindView(R.id.time_select_lv)
    TimeSelectLayout timeSelectLv;
    @BindView(R.id.menu_rcl_view)
    RecyclerView menuRclView;
    @BindView(R.id.head1_tv)
    TextView head1Tv;
    @BindView(R.id.q_web_view)
    ProgressWebview2 qWebView;
    @BindView(R.id.q_sale_web_view)
    ProgressWebview2 qSaleWebView;
    @BindView(R.id.feed_tab_tv)
    TextView feedTabTv;
    @BindView(R.id.feed_tab_lv)
    QMUILinearLayout feedTabLv;
    @BindView(R.id.money_tab_tv)
    TextView moneyTabTv;
    @BindView(R.id.money_tab_lv)
    QMUILinearLayout moneyTabLv;
    @BindView(R.id.feed_stone_b_lv)
    LinearLayout feedStoneBLv;
    @BindView(R.id.see_feed_stone_rv)
    RelativeLayout seeFeedStoneRv;
    @BindView(R.id.c_lv)
    LinearLayout cLv;
    @BindView(R.id.content_rv)
    LinearLayout contentRv;
    @BindView(R.id.table_rv)
    RelativeLayout tableRv;
    @BindView(R.id.sale_table_rcl_view)
    RecyclerView sale_table_rcl_view;

    /**
     * Report mode copied from the arguments in `init`; it is passed to every presenter request,
     * and only values 0 to 7 change the layout.
     */
    private int type=0;
    /**
     * Current query range shared by all four requests and by the record screen; both stay null
     * until `init`, the selector or a handover/shift result sets them.
     */
    private String startTime, endTime;
    /**
     * The same list instance is handed to `menuAdapter`, so it must be refilled in place rather
     * than replaced or the adapter would keep showing the old rows.
     */
    private List<MenuBean> menuBeans = new ArrayList<>();
    MenuAdapter menuAdapter;
    /**
     * JSON strings for the two series of the second chart, filled by a `which == 1` response and
     * re-rendered by the tab clicks without a new request; null until that response.
     */
    private String feedWeight;
    private String feedFreight;
    /**
     * Rows shown by the table adapter, also one shared list instance: a synthetic header row
     * first, then the data rows.
     */
    private List<FeedReportFormTableBean.ListBean> reportFormTableBeans=new ArrayList<>();
    private SaleReportFormTableAdapter saleReportFormTableAdapter;

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refreData() {

    }

    /**
     * Stores `type` in the arguments under the key "type", which `init` reads back; arguments
     * survive fragment recreation where a constructor parameter would not.
     */
    public static FeedStoneReportFormFragment newInstance(int type){
        FeedStoneReportFormFragment feedStoneReportFormFragment=new FeedStoneReportFormFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        feedStoneReportFormFragment.setArguments(bundle);
        return feedStoneReportFormFragment;

    }
    @Override
    protected int getLayout() {
        return R.layout.fragment_feed_stone_report_form;
    }

    @Override
    protected FeedStoneReportFormFragmentPresenter initPresenter() {
        return new FeedStoneReportFormFragmentPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The feed tab starts selected, matching `setWebViewData`, which first renders
        // `feedWeight`.
        feedTabLv.setSelected(true);
        feedTabTv.setSelected(true);
        moneyTabLv.setSelected(false);
        moneyTabTv.setSelected(false);
        type=getArguments().getInt("type");
        // Types 0 and 1 defer `getData` until a handover (0) or shift (1) range is delivered.
        // Types 3 to 7 read the selector's default range and query immediately. Type 2 only sets
        // the title.
        switch (type){
            case 0:
                head1Tv.setText("各时段进料量趋势");
                timeSelectLv.setType(4);
                qWebView.loadUrl("http://charts.example/#/timeOneLine");
                mPresenter.getJiaojie();
                break;
            case 1:
                head1Tv.setText("各时段进料量趋势");
                timeSelectLv.setType(5);
                mPresenter.getShift();
                qWebView.loadUrl("http://charts.example/#/timeOneLine");
                break;
            case 2:
                head1Tv.setText("各日进料量趋势");
                break;
            case 3:
                head1Tv.setText("各时段进料量趋势");
                timeSelectLv.setType(0);
                qWebView.loadUrl("http://charts.example/#/timeOneLine");
                // The range is read after `setType`, so the first query uses whatever range the
                // selector holds in the mode just set.
                startTime=timeSelectLv.getStartTime();
                endTime=timeSelectLv.getEndTime();
                getData();
                break;
            case 4:
                head1Tv.setText("各日进料量趋势");
                timeSelectLv.setType(1);
                qWebView.loadUrl("http://charts.example/#/dayOneLine");
                startTime=timeSelectLv.getStartTime();
                endTime=timeSelectLv.getEndTime();
                getData();
                break;
            case 5:
                head1Tv.setText("各日进料量趋势");
                timeSelectLv.setType(2);
                qWebView.loadUrl("http://charts.example/#/dayOneLine");
                startTime=timeSelectLv.getStartTime();
                endTime=timeSelectLv.getEndTime();
                getData();
                break;
            case 6:
                head1Tv.setText("各时段进料量趋势");
                timeSelectLv.setType(3);
                qWebView.loadUrl("http://charts.example/#/timeOneLine");
                startTime=timeSelectLv.getStartTime();
                endTime=timeSelectLv.getEndTime();
                getData();
                break;
            case 7:
                head1Tv.setText("各月进料量趋势");
                timeSelectLv.setType(2);
                qWebView.loadUrl("http://charts.example/#/dayOneLine");
                startTime=timeSelectLv.getStartTime();
                endTime=timeSelectLv.getEndTime();
                getData();
                break;

        }

        // A user-picked range replaces the shared range; for type 6 it may also swap the chart
        // page before the new data is fetched.
        timeSelectLv.setOnTimeChangeListener(new TimeSelectLayout.OnTimeChangeListener() {
            @Override
            public void onTimeChange(String startTime, String endTime) {
                FeedStoneReportFormFragment.this.startTime = startTime;
                FeedStoneReportFormFragment.this.endTime = endTime;
                changeViewOfSelectTime(FeedStoneReportFormFragment.this.startTime, FeedStoneReportFormFragment.this.endTime);
                getData();
            }
        });
        // Choosing a shift takes that shift's start and end as the range. Unlike a picked time, it
        // never swaps the chart page.
        timeSelectLv.setOnShiftSelectListener(new TimeSelectLayout.OnShiftSelectListener() {
            @Override
            public void onShiftSelect(ShiftBean.ListBean bean) {
                FeedStoneReportFormFragment.this.startTime=bean.getStart_time();
                FeedStoneReportFormFragment.this.endTime=bean.getEnd_time();
                getData();
            }
        });
        // The second chart page is loaded once for every type; its data arrives later through
        // `renderChart`.
        qSaleWebView.loadUrl("http://pie-charts.example/pie1");

        // Sticky subscription, so a show-type message posted before this fragment subscribed is
        // still delivered. Position 0 shows the chart content; any other position shows the table.
        RxBus.getDefault().subscribeSticky(this, new RxBus.Callback<SaleReportFormChangeShowTypeMsg>() {
            @Override
            public void onEvent(SaleReportFormChangeShowTypeMsg o) {
                if (o.getPosition() == 0){
                    contentRv.setVisibility(View.VISIBLE);
                    tableRv.setVisibility(View.GONE);
                }else {
                    contentRv.setVisibility(View.GONE);
                    tableRv.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Starts four independent requests; only the table request hides the loading indicator, so
     * the indicator stays up until the table arrives or its request fails.
     */
    private void getData() {
        ((FeedStoneReportFormActivity)getActivity()).showLoading();
        // `which` 0 feeds the trend chart and `which` 1 the two series of the second chart;
        // `setWebViewData` tells them apart by this value.
        mPresenter.getWebData(type,startTime,endTime,0);
        mPresenter.getWebData(type,startTime,endTime,1);
        mPresenter.getMenu(type,startTime,endTime);
        mPresenter.getSaleReportFormTableData(type,startTime,endTime);
    }

    /**
     * Only type 6 adapts its chart to the length of the picked range, and an empty start or end
     * leaves the chart as it is.
     */
    private void changeViewOfSelectTime(String startTime, String endTime) {
        if (startTime.isEmpty() || endTime.isEmpty())
            return;
        if (type != 6)
            return;
        // Both ends are parsed with the same pattern, so only their difference in milliseconds
        // matters below.
        long startTimel = RxTimeTool.string2Milliseconds(startTime, new SimpleDateFormat(AppConstant.customTimeFormat));
        long endTimel = RxTimeTool.string2Milliseconds(endTime, new SimpleDateFormat(AppConstant.customTimeFormat));
        // a range of up to one day is charted per time slot, longer ranges per day
        if ((endTimel - startTimel) <= (24 * 60 * 60 * 1000)) {
            head1Tv.setText("各时段进料量趋势");
            qWebView.loadUrl("http://charts.example/#/timeOneLine");
        } else {
            head1Tv.setText("各日进料量趋势");
            qWebView.loadUrl("http://charts.example/#/dayOneLine");
        }
    }


    @OnClick({R.id.feed_tab_tv, R.id.feed_tab_lv, R.id.money_tab_tv, R.id.money_tab_lv, R.id.see_feed_stone_rv})
    public void onViewClicked(View view) {
        // The text and the layout of each tab share a case, so tapping either one updates the
        // selected state of both and re-renders from the cached string.
        switch (view.getId()) {
            case R.id.feed_tab_tv:
            case R.id.feed_tab_lv:
                feedTabLv.setSelected(true);
                feedTabTv.setSelected(true);
                moneyTabLv.setSelected(false);
                moneyTabTv.setSelected(false);
                qSaleWebView.renderChart(feedWeight);
                break;
            case R.id.money_tab_lv:
            case R.id.money_tab_tv:
                feedTabLv.setSelected(false);
                feedTabTv.setSelected(false);
                moneyTabLv.setSelected(true);
                moneyTabTv.setSelected(true);
                qSaleWebView.renderChart(feedFreight);
                break;
            case R.id.see_feed_stone_rv:
                // The record screen receives the range currently shown here, whichever way it was
                // last set.
                Bundle bundle = new Bundle();
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                RxActivityTool.skipActivity(getContext(), FeedStoneRecordActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    /**
     * The bean goes to the selector even when it is null or empty; only a non-empty list moves the
     * range to the first shift and starts a fetch.
     */
    public void setShiftBean(ShiftBean bean) {
        timeSelectLv.setShiftBean(bean);
        if (bean!=null&&bean.getList()!=null&&bean.getList().size()>0){
            startTime=bean.getList().get(0).getStart_time();
            endTime=bean.getList().get(0).getEnd_time();
            mPresenter.getWebData(type,startTime,endTime,1);
            getData();
        }
    }

    /**
     * Routes a chart response by `which`; any other value is ignored.
     */
    public void setWebViewData(String res, int which) {
        switch (which) {
            case 0:
                // If `res` is not an object with a "list" field, the exception leaves `res`
                // unchanged and the raw response is rendered instead.
                try {
                    JSONObject object = new JSONObject(res);
                    res = object.getString("list");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                qWebView.renderChart(res);
                break;
            case 1:
                // If "feedWeight" is missing, neither cached string changes. If only "feedFreight"
                // is missing, `feedWeight` updates and `feedFreight` keeps its previous value.
                try {
                    JSONObject object = new JSONObject(res);
                    feedWeight = object.getString("feedWeight").toString();
                    feedFreight = object.getString("feedFreight").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                qSaleWebView.renderChart(feedWeight);
                break;
        }
    }

    /**
     * Clears and refills the shared list so the existing adapter sees the new items.
     */
    public void setTopData(MenuObj menuObj) {

        menuBeans.clear();
        menuBeans.addAll(menuObj.getList());
        setMenuAdapter();
    }


    /**
     * The first call creates the adapter and a three-column grid; later calls only notify, because
     * the adapter already holds `menuBeans`.
     */
    private void setMenuAdapter() {
        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter(R.layout.item_menu1, menuBeans);
            menuRclView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            menuRclView.setAdapter(menuAdapter);
        }else {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null handover result is ignored. Otherwise its start and end become the range and all data
     * is fetched again.
     */
    public void setJiaoJieBan(JiaoJieBanBean jiaoJieBanBean) {
        if (jiaoJieBanBean==null)
            return;
        timeSelectLv.setJiaoJieBan(jiaoJieBanBean);
        startTime=jiaoJieBanBean.getStart_time();
        endTime=jiaoJieBanBean.getEnd_time();
        getData();
    }

    /**
     * Rebuilds the table. A null result returns early and leaves the loading indicator up.
     */
    @Override
    public void setTableData(FeedReportFormTableBean feedReportFormTableBean) {
        if (feedReportFormTableBean==null)
            return;
        reportFormTableBeans.clear();
        // The header row is added only when there is data. An empty list leaves
        // `reportFormTableBeans` empty, so the adapter's empty view shows instead of a lone
        // header. Example: 3 data rows become 4 adapter items.
        if (feedReportFormTableBean.getList().size() != 0) {
            // header row of the table
            FeedReportFormTableBean.ListBean headData=new FeedReportFormTableBean.ListBean();
            headData.setSupplier_name("平台方");
            headData.setCarNumber("车次");
            headData.setFreight("运费(元)");
            headData.setTotalWeight("总重(吨)");
            reportFormTableBeans.add(headData);
        }
        reportFormTableBeans.addAll(feedReportFormTableBean.getList());
        if (saleReportFormTableAdapter==null){
            saleReportFormTableAdapter = new SaleReportFormTableAdapter(R.layout.item_sale_report_form_table, reportFormTableBeans);
            sale_table_rcl_view.setLayoutManager(new LinearLayoutManager(getContext()));
            saleReportFormTableAdapter.setEmptyView(R.layout.layout_empty, sale_table_rcl_view);
            sale_table_rcl_view.setAdapter(saleReportFormTableAdapter);
        }else {
            saleReportFormTableAdapter.notifyDataSetChanged();
        }
        ((FeedStoneReportFormActivity)getActivity()).hideLoading();
    }

    /**
     * Any failed request hides the indicator, even if other requests from the same `getData` call
     * are still running.
     */
    @Override
    public void onError(Throwable e) {
        ((FeedStoneReportFormActivity)getActivity()).hideLoading();
    }
}
