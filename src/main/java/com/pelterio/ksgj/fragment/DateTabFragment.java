/*
 * Hosts a header of date-range tabs (day, week, month, custom) above a frame and swaps child
 * fragments inside that frame as tabs are tapped. The caller supplies the content list through
 * setFragments, where position i belongs to tab index i; init then marks the day tab selected and
 * shows entry 0. Each click selects one tab pair, passes its index to setCurrentItem, which
 * commits a single child transaction showing that entry and hiding the rest, and then informs the
 * optional listener. currentItem keeps the last index so getCurrentFragment can return the visible
 * entry.
 */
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

public class DateTabFragment extends BaseMvpFragment {


    /**
     * Filled from getChildFragmentManager in init; setCurrentItem depends on it, so it can only
     * run once init has set this field.
     */
    private FragmentManager childFragmentManager;
    /**
     * Position i holds the content for tab index i (day 0, week 1, month 2, custom 3); while
     * empty, every transaction adds and hides nothing.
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
    @BindView(R.id.custom_tv)
    TextView customTv;
    @BindView(R.id.custom_lv)
    QMUILinearLayout customLv;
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
     * Last index passed to setCurrentItem; starts at 0 to agree with the day tab that init
     * selects.
     */
    int currentItem = 0;

    /**
     * The arguments Bundle is empty, so the fragment list is not saved with the instance and must
     * be supplied again through setFragments.
     */
    public static DateTabFragment newInstance() {
        DateTabFragment fragment = new DateTabFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swaps the list reference without any transaction, so call it before init for init to show
     * entry 0; returns this so it can follow newInstance in a chain.
     */
    public DateTabFragment setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The day pair starts selected because setCurrentItem(0) below shows entry 0.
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
        // No presenter is created for this fragment.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_date_tab;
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
     * Throws IndexOutOfBoundsException when the list has no entry at currentItem, for example
     * while it is still empty.
     */
    public BaseFragment getCurrentFragment() {
        return fragments.get(getCurrentItem());
    }

    private int getCurrentItem() {
        return currentItem;
    }

    /**
     * The layout and text view of a tab share one case, so tapping either selects that tab; each
     * case clears the other pairs, sets the index, then calls the listener if one is set.
     */
    @OnClick({R.id.day_tv, R.id.day_lv, R.id.custom_tv, R.id.custom_lv,R.id.month_tv,R.id.month_lv,R.id.week_lv,R.id.week_tv,R.id.year_lv,R.id.year_tv})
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
                customLv.setSelected(false);
                customTv.setSelected(false);
                // The transaction is queued before the listener runs, so the listener already sees
                // the new currentItem.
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
                customLv.setSelected(false);
                customTv.setSelected(false);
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
                customLv.setSelected(false);
                customTv.setSelected(false);
                setCurrentItem(2);
                if(onDateTabSelectListener!=null){
                    onDateTabSelectListener.onDateTabSelect(2);
                }
                break;
            case R.id.custom_tv:
            case R.id.custom_lv:
                dayLv.setSelected(false);
                dayTv.setSelected(false);
                weekLv.setSelected(false);
                weekTv.setSelected(false);
                monthLv.setSelected(false);
                monthTv.setSelected(false);
                customLv.setSelected(true);
                customTv.setSelected(true);
                setCurrentItem(3);
                if(onDateTabSelectListener!=null){
                    onDateTabSelectListener.onDateTabSelect(3);
                }
                break;
        }
    }

    /**
     * One transaction covers the whole list: the entry at index is added into frame_lv on first
     * use and shown, every other entry is hidden. With A, B, C, D and index 2, A, B and D are
     * hidden and C is added if new, then shown; an index past the end hides all and shows none.
     * commit() schedules the work instead of running it at once.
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
