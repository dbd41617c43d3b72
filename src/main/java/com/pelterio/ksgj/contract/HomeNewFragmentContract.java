/*
 * Model and Presenter are empty. View extends BaseView with fourteen setters, each taking one
 * argument: two take Strings and twelve take beans of eleven types, since one bean type is used
 * twice.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.HomeAttentionBean;
import com.pelterio.ksgj.bean.HomeBannerBean;
import com.pelterio.ksgj.bean.HomeDayCheckBean;
import com.pelterio.ksgj.bean.HomePriceBean;
import com.pelterio.ksgj.bean.HomeReportRightBean;
import com.pelterio.ksgj.bean.HomeSSGLBean;
import com.pelterio.ksgj.bean.HomeSTSJBean;
import com.pelterio.ksgj.bean.HomeShashiBean;
import com.pelterio.ksgj.bean.MessageBean;
import com.pelterio.ksgj.bean.OfficeHeadBean;
import com.pelterio.ksgj.model.HomeBlockDataBean;

public interface HomeNewFragmentContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        /**
         * setUpdate and setTotal take raw Strings, not bean types, so any parsing falls to the
         * implementing view.
         */
        void setUpdate(String baseBean);

        void setSlideShow(HomeBannerBean baseBean);

        void setTotal(String baseBean);

        void setAttentionDevice(HomeAttentionBean baseBean);

        void setMsg(MessageBean baseBean);

        void setDayCheck(HomeDayCheckBean baseBean);

        /**
         * Takes the same OfficeHeadBean type that FactoryFragmentContract's setOfficeHead
         * receives.
         */
        void setTopOa(OfficeHeadBean baseBean);

        void setRight(HomeReportRightBean baseBean);

        /**
         * setLiaoWei and setYSJL both take HomeBlockDataBean, which is imported from the model
         * package, not bean.
         */
        void setLiaoWei(HomeBlockDataBean baseBean);

        void setSTSJ(HomeSTSJBean baseBean);

        void setSSGL(HomeSSGLBean baseBean);

        void setBottom(HomeShashiBean baseBean);

        void setYSJL(HomeBlockDataBean baseBean);

        /**
         * HomePriceBean appears only in this setter among these contracts.
         */
        void setPrice(HomePriceBean baseBean);
    }
}
