/*
 * Shows a sales report for one report type: a time selector drives six presenter requests, and
 * their results fill three chart web views, a menu grid and a ranking list. init marks the sales
 * tab selected, picks the revenue-trend chart page by type, wires the selector and runs the first
 * fetch. Each later range change refetches behind a loading indicator. startTime, endTime and type
 * are shared by every request and by the two screens opened on click. Chart results arrive by
 * position through setWebViewData, where the sales/money tab selection decides whether a reply for
 * the first chart is drawn or dropped.
 */
package com.pelterio.ksgj.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxTimeTool;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.activity.SalePieAllActivity;
import com.pelterio.ksgj.activity.SaleRecordActivity;
import com.pelterio.ksgj.adapter.MenuAdapter;
import com.pelterio.ksgj.adapter.SaleRankAdapter;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BaseMvpFragment;
import com.pelterio.ksgj.bean.MenuBean;
import com.pelterio.ksgj.bean.SaleRankBean;
import com.pelterio.ksgj.contract.SaleReportFormFragmentContract;
import com.pelterio.ksgj.presenter.SaleReportFormFragmentPresenter;
import com.pelterio.ksgj.widget.view.ProgressWebview2;
import com.pelterio.ksgj.widget.view.TimeSelectLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleReportFormFragment extends BaseMvpFragment<SaleReportFormFragmentPresenter> implements SaleReportFormFragmentContract.View {


    @BindView(com.pelterio.ksgj4.R.id.time_select_lv)
    TimeSelectLayout timeSelectLv;
    @BindView(R.id.see_sale_order_rv)
    RelativeLayout seeSaleOrderRv;
    @BindView(R.id.menu_rcl_view)
    RecyclerView menuRclView;
    @BindView(R.id.sale_tab_tv)
    TextView saleTabTv;
    @BindView(R.id.sale_tab_lv)
    QMUILinearLayout saleTabLv;
    @BindView(R.id.money_tab_tv)
    TextView moneyTabTv;
    @BindView(R.id.money_tab_lv)
    QMUILinearLayout moneyTabLv;
    @BindView(R.id.q_sale_web_view)
    ProgressWebview2 qSaleWebView;
    @BindView(R.id.head1_tv)
    TextView head1Tv;
    @BindView(R.id.q_in_web_view)
    ProgressWebview2 qInWebView;
    @BindView(R.id.q_pay_web_view)
    ProgressWebview2 qPayWebView;
    @BindView(R.id.shop_rank_rcl_view)
    RecyclerView shopRankRclView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Current range as strings from the time selector; an empty value makes changeViewOfSelectTime
     * skip its chart switch.
     */
    private String startTime;
    private String endTime;
    /**
     * Backing list for the menu grid; setMenuBeans clears and refills it in place, so the object
     * handed to menuAdapter stays the same.
     */
    private List<MenuBean> menuBeans = new ArrayList<>();
    /**
     * Both adapters stay null until their first data arrives, which is how setMenuAdapter and
     * setSaleRankAdapter tell a first fill from a refresh.
     */
    MenuAdapter menuAdapter;
    SaleRankAdapter saleRankAdapter;
    /**
     * Report type from the arguments: 0 and 3 start on the per-time-slot trend chart and 1 and 2
     * on the per-day chart; only 3 switches between them as the range changes.
     */
    int type = 0;

    /**
     * Stores type under the key init reads back; a fragment made without that key reads 0.
     */
    public static SaleReportFormFragment newInstance(int type) {
        Bundle args = new Bundle();
        SaleReportFormFragment fragment = new SaleReportFormFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sale_report_form;
    }

    @Override
    protected SaleReportFormFragmentPresenter initPresenter() {
        return new SaleReportFormFragmentPresenter();
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // The sales tab starts selected, so the first fetch draws the reply for chart position 0
        // and ignores the one for position 1.
        saleTabLv.setSelected(true);
        saleTabTv.setSelected(true);
        moneyTabLv.setSelected(false);
        moneyTabTv.setSelected(false);

        type = getArguments().getInt("type");
        // Values outside 0 to 3 leave the heading and the trend chart page unset.
        switch (type) {
            case 0:
                head1Tv.setText("各时段营收趋势");
                qInWebView.loadUrl("http://charts-one.example/#/timeOneLine");
                break;
            case 1:
            case 2:
                head1Tv.setText("各日营收趋势");
                qInWebView.loadUrl("http://charts-one.example/#/dayOneLine");
                break;
            case 3:
                head1Tv.setText("各时段营收趋势");
                qInWebView.loadUrl("http://charts-one.example/#/timeOneLine");
                break;
        }
        // Each range change stores the new bounds, lets type 3 pick its trend chart, then
        // refetches with the loading indicator that setMenuBeans hides.
        timeSelectLv.setOnTimeChangeListener(new TimeSelectLayout.OnTimeChangeListener() {
            @Override
            public void onTimeChange(String start, String end) {
                startTime = start;
                endTime = end;
                changeViewOfSelectTime(startTime, endTime);
                showLoading();
                getData();
            }
        });
        // Start and end are read from the selector only after its type is set, and this first
        // fetch runs without showLoading.
        timeSelectLv.setType(type);
        startTime = timeSelectLv.getStartTime();
        endTime = timeSelectLv.getEndTime();
        // The sales and payment charts load the same pie page; setWebViewData decides which data
        // each one draws.
        qSaleWebView.loadUrl("http://charts-two.example/pie1");
        qPayWebView.loadUrl("http://charts-two.example/pie1");
        getData();

    }

    /**
     * Requests chart data for positions 0 to 3, then the ranking and the menu, all with the same
     * type and range; positions 0 and 1 are both requested, though only the one matching the
     * selected tab is drawn.
     */
    private void getData() {
        mPresenter.getWebData(type, startTime, endTime, 0);
        mPresenter.getWebData(type, startTime, endTime, 1);
        mPresenter.getWebData(type, startTime, endTime, 2);
        mPresenter.getWebData(type, startTime, endTime, 3);
        mPresenter.getSaleRank(type, startTime, endTime);
        mPresenter.getSaleMenu(type, startTime, endTime);
    }

    //根据所选时间跨度切换营收趋势折线图
    private void changeViewOfSelectTime(String startTime, String endTime) {

        if (startTime.isEmpty() || endTime.isEmpty()) {
            return;
        }
        // Only type 3 switches chart pages here; other types keep the page chosen in init.
        if (type == 3) {
            SimpleDateFormat format = new SimpleDateFormat(AppConstant.customTimeFormat);
            long mStartTime = RxTimeTool.string2Milliseconds(startTime, format);
            long mEndTime = RxTimeTool.string2Milliseconds(endTime, format);
            // Example: 08:00 to 20:00 on the same day gives 43,200,000 ms and the time-slot chart;
            // exactly 86,400,000 ms is not more than a day, so it also stays on the time-slot
            // chart.
            long duration = mEndTime - mStartTime;
            //超过一天时，显示为各日营收趋势，否则显示为各时段营收趋势
            if (duration > 24 * 60 * 60 * 1000) {
                head1Tv.setText("各日营收趋势");
                qInWebView.loadUrl("http://charts-one.example/#/dayOneLine");
            } else {
                head1Tv.setText("各时段营收趋势");
                qInWebView.loadUrl("http://charts-one.example/#/timeOneLine");
            }
        }

    }


    /**
     * The first call builds the adapter over menuBeans in a three-column grid; later calls only
     * notify it, because setMenuBeans has already refilled the same list.
     */
    private void setMenuAdapter() {
        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter(R.layout.item_menu1, menuBeans);
            menuRclView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            menuRclView.setAdapter(menuAdapter);
        } else {
            menuAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Tab clicks set the selection before requesting, because setWebViewData checks that selection
     * when the reply arrives; a reply for the other tab that comes back afterwards is dropped.
     */
    @OnClick({R.id.see_sale_order_rv, R.id.sale_tab_lv, R.id.sale_tab_tv, R.id.money_tab_lv, R.id.money_tab_tv, com.pelterio.ksgj4.R.id.tv_all})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // Passes the range, plus type turned into a string, to the full pie screen.
            case com.pelterio.ksgj4.R.id.tv_all:
                bundle = new Bundle();
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("type", type + "");
                RxActivityTool.skipActivity(getContext(), SalePieAllActivity.class, bundle);
                break;
            case R.id.money_tab_lv:
            case R.id.money_tab_tv:
                saleTabLv.setSelected(false);
                saleTabTv.setSelected(false);
                moneyTabLv.setSelected(true);
                moneyTabTv.setSelected(true);
                mPresenter.getWebData(type, startTime, endTime, 1);
                break;
            case R.id.sale_tab_lv:
            case R.id.sale_tab_tv:
                saleTabLv.setSelected(true);
                saleTabTv.setSelected(true);
                moneyTabLv.setSelected(false);
                moneyTabTv.setSelected(false);
                mPresenter.getWebData(type, startTime, endTime, 0);
                break;
            // The order record screen gets only the range, not the type.
            case R.id.see_sale_order_rv:
                bundle = new Bundle();
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                RxActivityTool.skipActivity(getContext(), SaleRecordActivity.class, bundle);
                break;
        }
    }

    /**
     * Unwraps the list field of the reply; if the text is not a JSON object or has no list field,
     * the raw json is rendered as is. Positions 0 and 1 share the sales chart and are drawn only
     * while their tab is selected; 2 goes to the trend chart, 3 to the payment chart, and any
     * other position is ignored.
     */
    public void setWebViewData(String json, int pos) {
        String newString = json;
        try {
            JSONObject jsonObject = new JSONObject(json);
            newString = jsonObject.getString("list");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        switch (pos) {
            case 0:
                if (saleTabLv.isSelected()) {
                    qSaleWebView.renderChart(newString);
                }
                break;
            case 1:
                if (moneyTabLv.isSelected()) {
                    qSaleWebView.renderChart(newString);
                }
                break;
            case 2:
                qInWebView.renderChart(newString);
                break;
            case 3:
                qPayWebView.renderChart(newString);
                break;
        }

    }

    private List<SaleRankBean.ListBean> saleRankBeans = new ArrayList<>();

    /**
     * A null reply or null list leaves the previous ranking on screen; otherwise the list is
     * replaced in place and the adapter is built or refreshed.
     */
    public void setSaleRankBean(SaleRankBean saleRankBean) {
        if (saleRankBean == null || saleRankBean.getList() == null) {
            return;
        }
        saleRankBeans.clear();
        saleRankBeans.addAll(saleRankBean.getList());
        setSaleRankAdapter();
    }

    /**
     * Built once with a vertical list and an empty-state layout shown while saleRankBeans has no
     * items; later calls only notify.
     */
    private void setSaleRankAdapter() {
        if (saleRankAdapter == null) {
            saleRankAdapter = new SaleRankAdapter(R.layout.item_sale_rank, saleRankBeans);
            shopRankRclView.setLayoutManager(new LinearLayoutManager(getContext()));
            saleRankAdapter.setEmptyView(R.layout.layout_empty, shopRankRclView);
            shopRankRclView.setAdapter(saleRankAdapter);
        } else {
            saleRankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable msg) {

    }

    /**
     * The menu reply is where the loading indicator is hidden; its items are copied into menuBeans
     * before the grid is built or refreshed.
     */
    public void setMenuBeans(List<MenuBean> menuBeans) {
        hideLoading();
        this.menuBeans.clear();
        this.menuBeans.addAll(menuBeans);
        setMenuAdapter();
    }

    @Override
    protected void refreData() {

    }

    @Override
    protected void loadMore() {

    }
}
