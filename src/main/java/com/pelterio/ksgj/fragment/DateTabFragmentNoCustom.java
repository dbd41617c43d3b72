package com.pelterio.ksgj.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.base.BaseFragment;
import com.pelterio.ksgj.base.BaseMvpFragment;
import com.pelterio.ksgj.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Same tab-and-frame host as the custom variant but with three tabs, day 0, week 1 and month 2,
 * over its own layout. setFragments supplies the content list before init, init selects the day
 * pair and shows entry 0, and each click selects one pair, commits a transaction through
 * setCurrentItem and then informs the optional listener. currentItem records the shown index for
 * getCurrentFragment.
 */
public class DateTabFragmentNoCustom extends BaseMvpFragment {


    /**
     * Assigned in init from getChildFragmentManager; setCurrentItem dereferences it, so it only
     * works after init.
     */
    private FragmentManager childFragmentManager;
    /**
     * Entry i is shown for tab index i, 0 to 2; an empty list makes each transaction a no-op.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.day_lv)
    QMUILinearLayout dayLv;
    @BindView(R.id.week_tv)
    TextView weekTv;
    @BindView(R.id.week_lv)
    QMUILinearLayout weekLv;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.month_lv)
    QMUILinearLayout monthLv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.year_lv)
    QMUILinearLayout yearLv;
    @BindView(R.id.date_header_lv)
    LinearLayout dateHeaderLv;
    @BindView(R.id.frame_lv)
    FrameLayout frameLv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    /**
     * Index of the entry last shown; 0 matches the day pair that init selects.
     */
    int currentItem = 0;

    /**
     * Only an empty Bundle is attached, so the list from setFragments is not carried in the
     * arguments.
     */
    public static DateTabFragmentNoCustom newInstance() {
        DateTabFragmentNoCustom fragment = new DateTabFragmentNoCustom();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the list with no transaction; call before init so init shows entry 0, and chain it
     * after newInstance through the returned this.
     */
    public DateTabFragmentNoCustom setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Day starts selected to match setCurrentItem(0) below.
        dayLv.setSelected(true);
        dayTv.setSelected(true);

        // Set even without fragments (a screen restored after rotation), so setCurrentItem(0)
        // below runs an empty transaction.
        childFragmentManager=getChildFragmentManager();
        setCurrentItem(0);
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refreData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // This fragment creates no presenter.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_date_tab_nocustom;
    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }


    private OnDateTabSelectListener onDateTabSelectListener;
    public interface OnDateTabSelectListener{
        void onDateTabSelect(int pos);
    }
    public void setOnDateTabSelectListener(OnDateTabSelectListener onDateTabSelectListener) {
        this.onDateTabSelectListener = onDateTabSelectListener;
    }


    /**
     * Throws IndexOutOfBoundsException if the list has fewer than currentItem + 1 entries, such as
     * an empty list.
     */
    public BaseFragment getCurrentFragment() {
        return fragments.get(getCurrentItem());
    }

    private int getCurrentItem() {
        return currentItem;
    }

    /**
     * Both views of a tab share a case; each case clears the other two pairs, sets the index and
     * then calls the listener only when one is set.
     */
    @OnClick({R.id.day_tv, R.id.day_lv,R.id.month_tv,R.id.month_lv,R.id.week_lv,R.id.week_tv,R.id.year_lv,R.id.year_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.day_tv:
            case R.id.day_lv:
                dayLv.setSelected(true);
                dayTv.setSelected(true);
                weekLv.setSelected(false);
                weekTv.setSelected(false);
                monthLv.setSelected(false);
                monthTv.setSelected(false);
                // setCurrentItem runs first, so the listener sees the updated currentItem.
                setCurrentItem(0);
                if(onDateTabSelectListener!=null){
                    onDateTabSelectListener.onDateTabSelect(0);
                }
                break;
            case R.id.week_lv:
            case R.id.week_tv:
                dayLv.setSelected(false);
                dayTv.setSelected(false);
                weekLv.setSelected(true);
                weekTv.setSelected(true);
                monthLv.setSelected(false);
                monthTv.setSelected(false);
                setCurrentItem(1);
                if(onDateTabSelectListener!=null){
                    onDateTabSelectListener.onDateTabSelect(1);
                }
                break;
            case R.id.month_tv:
            case R.id.month_lv:
                dayLv.setSelected(false);
                dayTv.setSelected(false);
                weekLv.setSelected(false);
                weekTv.setSelected(false);
                monthLv.setSelected(true);
                monthTv.setSelected(true);
                setCurrentItem(2);
                if(onDateTabSelectListener!=null){
                    onDateTabSelectListener.onDateTabSelect(2);
                }
                break;
        }
    }

    /**
     * Builds one transaction: the entry at index is added into frame_lv if not yet added and
     * shown, all others are hidden. With A, B, C and index 1, A and C are hidden and B is shown;
     * an index beyond the list hides everything. commit() schedules rather than runs it.
     */
    private void setCurrentItem(int index) {
        currentItem = index;
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                if (fragments.get(i).isAdded()) {
                    // 如果Fragment已经被添加过 只要执行显示方法
                    fragmentTransaction.show(fragments.get(i));
                } else {
                    // 如果Fragment还没被添加 添加到事务中去
                    fragmentTransaction.add(R.id.frame_lv, fragments.get(i));
                    // 再-------执行--------显示方法
                    fragmentTransaction.show(fragments.get(i));
                }
            } else {
                // 不是该-索引-型的fragment都执行隐藏
                fragmentTransaction.hide(fragments.get(i));
            }
        }
        fragmentTransaction.commit();
    }
}
