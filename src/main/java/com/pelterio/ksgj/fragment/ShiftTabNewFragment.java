/*
 * Shows three tabs, named custom, shift and day, over a ViewPager whose pages are the fragments
 * handed in through setFragments. Callers set the fragment list and, optionally, the starting
 * index before the view is created, because init reads both once: it builds the adapter, selects
 * the matching tab and shows that page. A tap on a tab marks it and its label selected and clears
 * the other two. It then jumps to the matching page, passes the index to the registered
 * OnItemChangeListener and posts a sticky NotifyAdapterMsg on the default RxBus. Pages map custom
 * to 0, shift to 1 and day to 2, so the list must follow that order.
 */
package com.pelterio.ksgj.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.pelterio.ksgj.R;
import com.pelterio.ksgj.adapter.MViewPagerAdapter;
import com.pelterio.ksgj.base.BaseFragment;
import com.pelterio.ksgj.base.BaseMvpFragment;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.msg.NotifyAdapterMsg;
import com.pelterio.ksgj.widget.view.WarpContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShiftTabNewFragment extends BaseMvpFragment {


    @BindView(R.id.q_view_pager)
    WarpContentHeightViewPager qViewPager;
    @BindView(R.id.shift_tv)
    TextView shiftTv;
    @BindView(R.id.shift_tab_btn)
    QMUILinearLayout shiftTabBtn;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.day_tab_btn)
    QMUILinearLayout dayTabBtn;
    @BindView(R.id.custom_tv)
    TextView customTv;
    @BindView(R.id.custom_tab_btn)
    QMUILinearLayout customTabBtn;
    @BindView(R.id.shift_head_lv)
    QMUILinearLayout shiftHeadLv;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;

    /**
     * Page to show when init runs; only the values 0 to 2 also select a tab button.
     */
    private int firstPos = 0;
    private List<BaseMvpFragment> fragments = new ArrayList<>();


    public static ShiftTabNewFragment newInstance() {
        ShiftTabNewFragment fragment = new ShiftTabNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the given list reference and returns this so the call can be chained after
     * newInstance. The adapter keeps the list it received in init, so a later call only changes
     * what getCurrentFragment reads.
     */
    public ShiftTabNewFragment setFragments(List<BaseMvpFragment> fragments) {
        this.fragments = fragments;
        return this;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_shift_tab_new;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returning null means this fragment runs without a presenter.
        return null;
    }

    boolean isMeasured = false;//动态调整ViewPager高度
    int layoutHeight = 0;//根布局高度

    @Override
    protected void init(Bundle savedInstanceState) {
        // The pre-draw hook runs before every frame, so isMeasured limits the work to the first
        // pass, when rootLv already has its measured height. The pager is then sized to that full
        // height, and returning true lets each draw go ahead.
        rootLv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!isMeasured) {
                    layoutHeight = rootLv.getMeasuredHeight();
                    qViewPager.setHeight(layoutHeight);
                    isMeasured = true;
                }
                return true;
            }
        });
        // An off-screen limit equal to the number of fragments keeps every page alive, so
        // switching tabs does not rebuild them.
        qViewPager.setOffscreenPageLimit(fragments.size());
        qViewPager.setAdapter(new MViewPagerAdapter(getChildFragmentManager(), fragments));
        // Only the tab button is selected here, not its label. For example, firstPos 1 selects
        // shiftTabBtn and shows page 1, while a value outside 0 to 2 selects no button but is
        // still passed to setCurrentItem.
        switch (firstPos) {
            case 0:
                customTabBtn.setSelected(true);
                break;
            case 1:
                shiftTabBtn.setSelected(true);
                break;
            case 2:
                dayTabBtn.setSelected(true);
                break;
        }
        qViewPager.setCurrentItem(firstPos);
    }


    @Override
    protected void refreData() {

    }

    @Override
    protected void loadMore() {

    }


    /**
     * Indexes the list by the pager's current page, so it throws if the list has no entry at that
     * index.
     */
    public BaseFragment getCurrentFragment() {
        return fragments.get(qViewPager.getCurrentItem());
    }


    /**
     * Only stores the index. It takes effect at the next init and does not move a pager that is
     * already built.
     */
    public void setCurrentFragment(int firstPos) {
        this.firstPos = firstPos;
    }


    @Override
    public void onError(Throwable e) {

    }


    /**
     * Optional; every tab tap checks it for null before calling it.
     */
    private OnItemChangeListener onItemChangeListener;

    @OnClick({R.id.custom_tab_btn, R.id.day_tab_btn, R.id.shift_tab_btn})
    public void onViewClicked(View view) {
        // Each branch selects one button and its label, deselects the other two pairs, and jumps
        // with smoothScroll false so the page changes without animation.
        switch (view.getId()) {



            case R.id.custom_tab_btn:
                customTabBtn.setSelected(true);
                customTv.setSelected(true);

                shiftTabBtn.setSelected(false);
                shiftTv.setSelected(false);

                dayTabBtn.setSelected(false);
                dayTv.setSelected(false);

                qViewPager.setCurrentItem(0, false);
                if (null != onItemChangeListener) {
                    onItemChangeListener.onItemListener(0);
                }
                break;
            case R.id.day_tab_btn:
                customTabBtn.setSelected(false);
                customTv.setSelected(false);

                shiftTabBtn.setSelected(false);
                shiftTv.setSelected(false);

                dayTabBtn.setSelected(true);
                dayTv.setSelected(true);

                qViewPager.setCurrentItem(2, false);
                if (null != onItemChangeListener) {
                    onItemChangeListener.onItemListener(2);
                }
                break;
            case R.id.shift_tab_btn:
                customTabBtn.setSelected(false);
                customTv.setSelected(false);

                shiftTabBtn.setSelected(true);
                shiftTv.setSelected(true);

                dayTabBtn.setSelected(false);
                dayTv.setSelected(false);

                qViewPager.setCurrentItem(1, false);
                if (null != onItemChangeListener) {
                    onItemChangeListener.onItemListener(1);
                }
                break;
        }
        // Posted after every tap, even one whose id matches no branch. As a sticky event, it still
        // reaches a subscriber that registers later.
        RxBus.getDefault().postSticky(new NotifyAdapterMsg());
    }


    /**
     * Receives the page index 0, 1 or 2 of the tapped tab, right after the pager has switched.
     */
    public interface OnItemChangeListener {

        void onItemListener(int position);
    }


    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }


}
