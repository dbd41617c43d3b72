/*
 * Builds four report fragments, one per date tab, and hands them to a DateTabFragment placed in
 * the frame container, which switches between them. The activity holds no data of its own, so its
 * paging, refresh and error hooks are empty.
 */
package com.pelterio.ksgj.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.base.BaseFragment;
import com.pelterio.ksgj.base.BaseMvpActivity;
import com.pelterio.ksgj.contract.SaleReportFormActivityContract;
import com.pelterio.ksgj.fragment.DateTabFragment;
import com.pelterio.ksgj.fragment.SaleReportFormFragment;
import com.pelterio.ksgj.presenter.SaleReportFormActivityPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售报表
 */
public class SaleReportFormActivity extends BaseMvpActivity<SaleReportFormActivityPresenter> implements SaleReportFormActivityContract.View {

    /**
     * Filled once in init; each fragment's index matches the tab position it serves.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public SaleReportFormActivityPresenter initPresenter() {
        return new SaleReportFormActivityPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // One report per date tab: 0 day, 1 week, 2 month, 3 custom, the order DateTabFragment shows.
        for (int i = 0; i < 4; i++) {
            // newInstance(i) gives each fragment its own tab index, for example 2 for the month
            // report.
            fragments.add(SaleReportFormFragment.newInstance(i));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace puts the tab host into frame_lv and removes anything already there; setFragments
        // returns the fragment that is placed.
        transaction.replace(R.id.frame_lv, DateTabFragment.newInstance().setFragments(fragments));
        // commit only schedules the transaction, so the fragments attach after init has returned.
        transaction.commit();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_date_report_form;
    }

    @Override
    protected String getTitleStr() {
        return "销售报表";
    }

    @Override
    protected void refreData() {

    }

    @Override
    protected void loadMore() {

    }
}
