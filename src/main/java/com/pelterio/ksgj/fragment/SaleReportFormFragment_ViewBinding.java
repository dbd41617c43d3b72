/*
 * Connects SaleReportFormFragment to its layout. The constructor looks up each required view in
 * source, casts it and stores it in the fragment's field; for the six clickable views it also
 * keeps the view and attaches a listener that forwards to onViewClicked. unbind reverses this
 * once, clearing the fragment fields and detaching the listeners. Construction must come before
 * unbind, and unbind cannot run twice.
 */
package com.pelterio.ksgj.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.pelterio.ksgj.widget.view.ProgressWebview2;
import com.pelterio.ksgj.widget.view.TimeSelectLayout;
import com.pelterio.ksgj4.R;

public class SaleReportFormFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private SaleReportFormFragment target;

    /**
     * Clickable views are kept only so unbind can detach their listeners.
     */
    private View view7f0802ea;
    private View view7f0802bd;
    private View view7f0802bc;
    private View view7f0801f6;
    private View view7f0801f5;
    private View view7f08038e;

    /**
     * If a required view is missing or has the wrong type, the lookup fails here instead of
     * leaving a null field in the fragment.
     */
    public SaleReportFormFragment_ViewBinding(final SaleReportFormFragment target, View source) {
        this.target = target;

        target.timeSelectLv = Utils.findRequiredViewAsType(source, R.id.time_select_lv, "field 'timeSelectLv'", TimeSelectLayout.class);
        View view;
        view = Utils.findRequiredView(source, com.pelterio.ksgj.R.id.see_sale_order_rv, "field 'seeSaleOrderRv' and method 'onViewClicked'");
        target.seeSaleOrderRv = Utils.castView(view, com.pelterio.ksgj.R.id.see_sale_order_rv, "field 'seeSaleOrderRv'", RelativeLayout.class);
        view7f0802ea = view;
        // The debouncing listener drops a rapid repeat click, then hands the view to
        // onViewClicked, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.menuRclView = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.menu_rcl_view, "field 'menuRclView'", RecyclerView.class);
        // The sales tab's label and its container each get the same handler, so a click on either
        // selects the tab; the money tab below is wired the same way.
        view = Utils.findRequiredView(source, com.pelterio.ksgj.R.id.sale_tab_tv, "field 'saleTabTv' and method 'onViewClicked'");
        target.saleTabTv = Utils.castView(view, com.pelterio.ksgj.R.id.sale_tab_tv, "field 'saleTabTv'", TextView.class);
        view7f0802bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.pelterio.ksgj.R.id.sale_tab_lv, "field 'saleTabLv' and method 'onViewClicked'");
        target.saleTabLv = Utils.castView(view, com.pelterio.ksgj.R.id.sale_tab_lv, "field 'saleTabLv'", QMUILinearLayout.class);
        view7f0802bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.pelterio.ksgj.R.id.money_tab_tv, "field 'moneyTabTv' and method 'onViewClicked'");
        target.moneyTabTv = Utils.castView(view, com.pelterio.ksgj.R.id.money_tab_tv, "field 'moneyTabTv'", TextView.class);
        view7f0801f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.pelterio.ksgj.R.id.money_tab_lv, "field 'moneyTabLv' and method 'onViewClicked'");
        target.moneyTabLv = Utils.castView(view, com.pelterio.ksgj.R.id.money_tab_lv, "field 'moneyTabLv'", QMUILinearLayout.class);
        view7f0801f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.qSaleWebView = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.q_sale_web_view, "field 'qSaleWebView'", ProgressWebview2.class);
        target.head1Tv = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.head1_tv, "field 'head1Tv'", TextView.class);
        target.qInWebView = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.q_in_web_view, "field 'qInWebView'", ProgressWebview2.class);
        target.qPayWebView = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.q_pay_web_view, "field 'qPayWebView'", ProgressWebview2.class);
        target.shopRankRclView = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.shop_rank_rcl_view, "field 'shopRankRclView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, com.pelterio.ksgj.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // tv_all gets no field, only the click listener, so the fragment reaches it only through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        view7f08038e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the fragment's views can still be
        // nulled below.
        SaleReportFormFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeSelectLv = null;
        target.seeSaleOrderRv = null;
        target.menuRclView = null;
        target.saleTabTv = null;
        target.saleTabLv = null;
        target.moneyTabTv = null;
        target.moneyTabLv = null;
        target.qSaleWebView = null;
        target.head1Tv = null;
        target.qInWebView = null;
        target.qPayWebView = null;
        target.shopRankRclView = null;
        target.scrollView = null;

        // Listeners are removed from the kept views so those views no longer reference the
        // fragment.
        view7f0802ea.setOnClickListener(null);
        view7f0802ea = null;
        view7f0802bd.setOnClickListener(null);
        view7f0802bd = null;
        view7f0802bc.setOnClickListener(null);
        view7f0802bc = null;
        view7f0801f6.setOnClickListener(null);
        view7f0801f6 = null;
        view7f0801f5.setOnClickListener(null);
        view7f0801f5 = null;
        view7f08038e.setOnClickListener(null);
        view7f08038e = null;
    }
}
