/*
 * Shows two chart tables in web views for a single date. On start, and whenever tsl reports a new
 * time, the presenter is asked for both data sets using only the start time. setShangtong and
 * setShajiang receive JSON strings. Each parses its string just to count the `sand` rows, resizes
 * its web view to fit, and passes the unchanged JSON to renderChart.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.widget.LinearLayout

import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.WebDataBean
import com.pelterio.ksgj.contract.ProductAccountActivityContract
import com.pelterio.ksgj.presenter.ProductAccountActivityPresenter
import com.pelterio.ksgj.util.GsonBinder
import com.pelterio.ksgj.widget.view.TimeSelectLayout
import kotlinx.android.synthetic.main.activity_productaccount.*

import me.jessyan.autosize.utils.AutoSizeUtils

class ProductAccountActivity : BaseMvpActivity<ProductAccountActivityPresenter>(),
    ProductAccountActivityContract.View {
    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }

    override fun initPresenter(): ProductAccountActivityPresenter {
        return ProductAccountActivityPresenter()
    }

    override fun getLayout() = R.layout.activity_productaccount

    override fun getTitleStr(): String {
        return "生产台账"
    }

    override fun init(savedInstanceState: Bundle?) {
        // The first load uses the date already shown in tsl, before the user changes anything.
        mPresenter!!.getShangtong(tsl.startTime)
        mPresenter!!.getShajiang(tsl.startTime)

        tsl.setOnTimeChangeListener(object : TimeSelectLayout.OnTimeChangeListener {
            // endTime is ignored, and both requests use startTime only.
            override fun onTimeChange(startTime: String?, endTime: String?) {
                mPresenter!!.getShangtong(startTime)
                mPresenter!!.getShajiang(startTime)
            }
        })
    }

    override fun setShangtong(list: String?) {
        var bean = GsonBinder.toObj(list,WebDataBean::class.java)
        // Width -1 means match parent. Height is 125 dp with no rows, otherwise 39 dp per row plus
        // 80, so 3 rows give 197 dp before conversion to pixels.
        clstWv!!.layoutParams =
            LinearLayout.LayoutParams(-1, AutoSizeUtils.dp2px(this@ProductAccountActivity,if (bean.sand.size==0) 125 else bean.sand.size*39+80))
        // The original JSON string, not the parsed bean, is what the chart page receives.
        clstWv.renderChart("http://h5.chartserver.example/mergeTable", list)

    }

    override fun setShajiang(list: String?) {
        var bean = GsonBinder.toObj(list,WebDataBean::class.java)
        // Uses the same height formula as setShangtong, applied to this data set's row count.
        clsjWv!!.layoutParams =
            LinearLayout.LayoutParams(-1, AutoSizeUtils.dp2px(this@ProductAccountActivity,if (bean.sand.size==0) 125 else bean.sand.size*39+80))
        clsjWv.renderChart("http://h5.chartserver.example/mergeTable", list)
    }
}
