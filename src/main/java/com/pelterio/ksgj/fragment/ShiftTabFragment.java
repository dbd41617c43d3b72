/*
 * Hosts a set of child fragments in a pager under three tab buttons, and fixes the pager's height
 * to the root layout's height measured on the first draw. Callers supply the pages through
 * setFragments and may choose the starting page through setCurrentFragment. Both calls must come
 * before init, because init reads them to build the adapter and the initial selection. A tab click
 * updates the selection, switches page, informs the optional listener and posts a sticky
 * NotifyAdapterMsg.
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

public class ShiftTabFragment extends BaseMvpFragment {
    @BindView(R.id.shift_head_lv)
    QMUILinearLayout shiftHeadLv;
    @BindView(R.id.custom_tab_btn)
    QMUILinearLayout customTabBtn;
    @BindView(R.id.custom_tv)
    TextView customTv;
    @BindView(R.id.shift_tab_btn)
    QMUILinearLayout shiftTabBtn;
    @BindView(R.id.shift_tv)
    TextView shiftTv;
    @BindView(R.id.day_tab_btn)
    QMUILinearLayout dayTabBtn;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.q_view_pager)
    WarpContentHeightViewPager qViewPager;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;

    /**
     * Pages in tab order: index 0 custom, 1 shift, 2 day, matching the clicks in onViewClicked;
     * setFragments replaces the whole list.
     */
    private List<BaseMvpFragment> fragments = new ArrayList<>();

    private OnItemChangeListener onItemChangeListener;

    /**
     * Starting page, default 0; init reads it once.
     */
    private int firstPos = 0;

    public static ShiftTabFragment newInstance() {
        ShiftTabFragment fragment = new ShiftTabFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ShiftTabFragment setFragments(List<BaseMvpFragment> list) {
        this.fragments = list;
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_shift_tab;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Set after the first pre-draw, so later draws keep the height measured that first time.
     */
    boolean isMeasured = false;
    int layoutHeight = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        ViewTreeObserver vto = rootLv.getViewTreeObserver();
        // The listener stays registered and returns true so every draw goes ahead; only its first
        // call measures.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!isMeasured) {
                    // 高度只需测量一次
                    layoutHeight = rootLv.getMeasuredHeight();
                    qViewPager.setHeight(layoutHeight);
                    isMeasured = true;
                }
                return true;
            }
        });
        // A limit equal to the page count keeps every page alive off screen.
        qViewPager.setOffscreenPageLimit(fragments.size());
        qViewPager.setAdapter(new MViewPagerAdapter(getChildFragmentManager(), fragments));
        // Only the button is marked selected here, not its label; a firstPos outside 0 to 2
        // selects no button but is still passed to the pager.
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

    /**
     * Returns the page at the pager's current index; this throws if the list has no element at
     * that index.
     */
    public BaseFragment getCurrentFragment() {
        return fragments.get(qViewPager.getCurrentItem());
    }

    public void setCurrentFragment(int firstPos) {
        this.firstPos = firstPos;
    }


    @OnClick({R.id.custom_tab_btn, R.id.shift_tab_btn, R.id.day_tab_btn})
    public void onViewClicked(View view) {
        // Each branch selects one button and its label, clears the other two, jumps to the page
        // without animation, then calls the listener if one was set.
        switch (view.getId()) {
            case R.id.custom_tab_btn:
                customTabBtn.setSelected(true);
                customTv.setSelected(true);
                shiftTabBtn.setSelected(false);
                shiftTv.setSelected(false);
                dayTabBtn.setSelected(false);
                dayTv.setSelected(false);
                qViewPager.setCurrentItem(0, false);
                if (onItemChangeListener != null) {
                    onItemChangeListener.onItemListener(0);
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
                if (onItemChangeListener != null) {
                    onItemChangeListener.onItemListener(1);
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
                if (onItemChangeListener != null) {
                    onItemChangeListener.onItemListener(2);
                }
                break;
        }
        // Posted as a sticky event on every handled click, so a subscriber that registers later
        // still receives the last one.
        RxBus.getDefault().postSticky(new NotifyAdapterMsg());
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    @Override
    public void onError(Throwable msg) {

    }

    /**
     * Receives the new page index, 0, 1 or 2, after a tab click; it is not called for the initial
     * page set in init.
     */
    public interface OnItemChangeListener {
        void onItemListener(int pos);
    }

    @Override
    protected void refreData() {

    }

    @Override
    protected void loadMore() {

    }
}
