/*
 * Shows the feed report as three head fragments hosted inside a shift tab fragment, with a tab bar
 * above them that broadcasts the chosen display type. Both a tab pick and the startup default go
 * out as sticky SaleReportFormChangeShowTypeMsg events over RxBus, so subscribers still receive
 * the latest type if they register after it was posted.
 */
package com.pelterio.ksgj.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.base.BaseMvpActivity;
import com.pelterio.ksgj.base.BaseMvpFragment;
import com.pelterio.ksgj.contract.FeedStoneReportFormActivityContract;
import com.pelterio.ksgj.fragment.FeedStoneReportFormHeadFragment;
import com.pelterio.ksgj.fragment.ShiftTabFragment;
import com.pelterio.ksgj.msg.SaleReportFormChangeShowTypeMsg;
import com.pelterio.ksgj.presenter.FeedStoneReportFormActivityPresenter;
import com.pelterio.ksgj.widget.view.TitleGoldTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 进料报表
 */
public class FeedStoneReportFormActivity extends BaseMvpActivity<FeedStoneReportFormActivityPresenter> implements FeedStoneReportFormActivityContract.View {

    @BindView(R.id.tab_layout)
    TitleGoldTabLayout tabLayout;

    /**
     * Filled once in init with three instances, created with 0, 1 and 2, and handed to
     * shiftTabFragment as its pages.
     */
    private List<BaseMvpFragment> fragments = new ArrayList<>();
    private ShiftTabFragment shiftTabFragment;

    @Override
    public FeedStoneReportFormActivityPresenter initPresenter() {
        return new FeedStoneReportFormActivityPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fragments.add(FeedStoneReportFormHeadFragment.newInstance(0));
        fragments.add(FeedStoneReportFormHeadFragment.newInstance(1));
        fragments.add(FeedStoneReportFormHeadFragment.newInstance(2));

        shiftTabFragment = ShiftTabFragment.newInstance();
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setOnItemSelectListener(new TitleGoldTabLayout.OnItemSelectListener() {
            @Override
            public void onItemListener(int position) {
                // The tab position itself is sent as the show type, so tapping tab 1 posts a
                // message carrying 1.
                RxBus.getDefault().postSticky(new SaleReportFormChangeShowTypeMsg(position));
            }
        });

        // The fragment returned by setFragments is what gets placed in frame_lv; commit is
        // asynchronous, so the calls below may run before it is attached.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_lv, shiftTabFragment.setFragments(fragments));
        transaction.commit();
        // Passes index 2, which in the list is the head fragment created with 2.
        shiftTabFragment.setCurrentFragment(2);
        // Sticky, so the default type 0 still reaches subscribers that register only once the
        // pending transaction has run.
        RxBus.getDefault().postSticky(new SaleReportFormChangeShowTypeMsg(0));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_stone_report_form;
    }

    @Override
    protected String getTitleStr() {
        return "进料报表";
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

}
