/*
 * Presenter declares getFinishStock, getRatio and saveRatio. View gets a StockRatioBean through
 * setStockRatio, a HomeBlockDataBean from the model package through setLiaoWei, and a setSave call
 * without arguments.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.StockRatioBean;
import com.pelterio.ksgj.model.HomeBlockDataBean;
import java.util.List;

public interface FinishStockActivityContract {
    interface Model {

    }

    interface Presenter {
        void getFinishStock();
        void getRatio();
        /**
         * Takes a List of the nested StockRatioBean.ListBean type rather than a whole
         * StockRatioBean.
         */
        void saveRatio(List<StockRatioBean.ListBean> list);
    }

    interface View extends BaseView {
        void setSave();
        void setStockRatio(StockRatioBean baseBean);
        void setLiaoWei(HomeBlockDataBean baseBean);
    }
}
