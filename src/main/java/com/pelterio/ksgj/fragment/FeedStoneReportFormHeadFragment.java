/*
 * Container fragment that fills `frame_lv` with report content chosen by its `type` argument.
 * Types 0 and 1 pass the same type to one `FeedStoneReportFormFragment`. Type 2 builds report
 * fragments of types 3 to 6 and hands them to a `DateTabFragment`. Children go through the child
 * fragment manager, so their lifecycle follows this fragment.
 */
package com.pelterio.ksgj.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.base.BaseFragment;
import com.pelterio.ksgj.base.BaseMvpFragment;
import com.pelterio.ksgj.contract.FeedStoneReportFormHeadFragmentContract;

import java.util.ArrayList;
import java.util.List;

public class FeedStoneReportFormHeadFragment extends BaseMvpFragment<FeedStoneReportFormHeadFragmentPresenter> implements FeedStoneReportFormHeadFragmentContract.View {


    @BindView(R.id.frame_lv)
    FrameLayout frameLv;
    @BindView(R.id.screen_lv)
    LinearLayout screenLv;

    /**
     * Copied from the arguments in `init`; it chooses which child content is shown.
     */
    private int type=0;

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refreData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_feed_stone_report_form_head;
    }

    /**
     * The type is stored under "type", which `init` reads back.
     */
    public static FeedStoneReportFormHeadFragment newInstance(int type) {
        FeedStoneReportFormHeadFragment feedStoneReportFormFragment = new FeedStoneReportFormHeadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        feedStoneReportFormFragment.setArguments(bundle);
        return feedStoneReportFormFragment;

    }

    @Override
    protected FeedStoneReportFormHeadFragmentPresenter initPresenter() {
        return new FeedStoneReportFormHeadFragmentPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type=getArguments().getInt("type");
        // The transaction is committed only in the handled cases, so any other type leaves the
        // frame empty.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch(type) {
            case 0:
            case 1:
                transaction.replace(R.id.frame_lv, FeedStoneReportFormFragment.newInstance(type));
                transaction.commit();
                break;
            case 2:
                // Their order sets the order `DateTabFragment` receives them in.
                List<BaseFragment> fragments = new ArrayList<>();
                fragments.add(FeedStoneReportFormFragment.newInstance(3));
                fragments.add(FeedStoneReportFormFragment.newInstance(4));
                fragments.add(FeedStoneReportFormFragment.newInstance(5));
                fragments.add(FeedStoneReportFormFragment.newInstance(6));
                transaction.replace(R.id.frame_lv, DateTabFragment.newInstance().setFragments(fragments));
                transaction.commit();
                break;
        }
    }



    @Override
    public void onError(Throwable e) {

    }
}
