/*
 * Shows a dashboard whose panels are filled from per-tag block data that mViewModel fetches for a
 * chosen start time. lazyInit wires up the time selector, the toggle between the two pie web views
 * and the buttons. It then calls requestData and observes mViewModel.mDatas, passing each bean in
 * an emitted map to the view that matches its tag. The cost dialog is built lazily by
 * showChengbenDialog, which has to run before CBXQ and CBTIME results arrive, because the observer
 * dereferences the webview and tv_time fields it sets. timeStr is shared state that every request
 * reads.
 */
package com.pelterio.ksgj.fragment

import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.vondear.rxtool.RxActivityTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.GuliaoAccountNewActivity
import com.pelterio.ksgj.base.BaseDialog
import com.pelterio.ksgj.base.DLBaseFragment
import com.pelterio.ksgj.bean.WebDataBean
import com.pelterio.ksgj.model.HomeBlockDataBean
import com.pelterio.ksgj.presenter.HomeShashiFragmentPresenter
import com.pelterio.ksgj.util.GsonBinder
import com.pelterio.ksgj.widget.view.BatteryBarLayout
import com.pelterio.ksgj.widget.view.BlockLayout
import com.pelterio.ksgj.widget.view.ProgressBarLayout
import com.pelterio.ksgj.widget.view.ProgressDoubleBarLayout
import com.pelterio.ksgj.widget.view.ProgressWebview
import com.pelterio.ksgj.widget.view.TimeSelectLayout

import me.jessyan.autosize.utils.AutoSizeUtils

class HomeShashiFragment : DLBaseFragment<HomeShashiFragmentPresenter>() {

    /**
     * Created once by showChengbenDialog, then reused and only shown again on later clicks.
     */
    var dialog: Dialog? = null
    /**
     * Stays null until the dialog is first built; the CBTIME branch of the observer dereferences
     * it with !!.
     */
    var tv_time: TextView? = null
    /**
     * The dialog's table view, set with tv_time; the CBXQ branch sizes and renders into it.
     */
    var webview: ProgressWebview? = null


    override fun lazyInit() {
        // The endTime argument is ignored; only the layout's startTime becomes timeStr before
        // every panel is requested again.
        mRootView.findViewById<TimeSelectLayout>(R.id.time_select_lv).setOnTimeChangeListener(object : TimeSelectLayout.OnTimeChangeListener {
            override fun onTimeChange(startTime: String?, endTime: String?) {
                timeStr = mRootView.findViewById<TimeSelectLayout>(R.id.time_select_lv).startTime
                requestData()
            }
        })
        // Seeds timeStr before the first requestData, so the initial fetch uses the selector's
        // start time instead of the empty default.
        timeStr = mRootView.findViewById<TimeSelectLayout>(R.id.time_select_lv).startTime
        // The first tab starts selected, which matches pieWv being the pie view shown for it.
        mRootView.findViewById<TextView>(R.id.tv_xiaoliang).isSelected = true

        // The two tab handlers mirror each other: exactly one pie view is visible and exactly one
        // tab is selected after either click.
        mRootView.findViewById<TextView>(R.id.tv_xiaoliang).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mRootView.findViewById<ProgressWebview>(R.id.pieWv).visibility = View.VISIBLE
                mRootView.findViewById<ProgressWebview>(R.id.pieWv2).visibility = View.GONE
                mRootView.findViewById<TextView>(R.id.tv_xiaoliang).isSelected = true
                mRootView.findViewById<TextView>(R.id.tv_jine).isSelected = false

            }
        })
        mRootView.findViewById<TextView>(R.id.tv_jine).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mRootView.findViewById<ProgressWebview>(R.id.pieWv).visibility = View.GONE
                mRootView.findViewById<ProgressWebview>(R.id.pieWv2).visibility = View.VISIBLE
                mRootView.findViewById<TextView>(R.id.tv_jine).isSelected = true
                mRootView.findViewById<TextView>(R.id.tv_xiaoliang).isSelected = false
            }
        })
        requestData()
        // The fragment is the lifecycle owner, so LiveData only delivers maps while the fragment
        // is active.
        mViewModel.mDatas.observe(this, object : Observer<Map<String, HomeBlockDataBean>> {
            override fun onChanged(t: Map<String, HomeBlockDataBean>?) {
                // A null map throws here. The first argument to setDataAndSpan differs per panel
                // (2, 1 or 3), and each bean goes to at most one view.
                for (bean in t!!.values) {
                    if (bean!!.tag == HomeShashiFragmentPresenter.JL_TAG) {
                        mRootView.findViewById<BlockLayout>(R.id.block_jin).setDataAndSpan(2, bean.list)

                    } else if (bean!!.tag == HomeShashiFragmentPresenter.GGYSDB_TAG) {
                        mRootView.findViewById<ProgressDoubleBarLayout>(R.id.pbl_gong).setDataAndSpan(2, bean.list)

                    } else if (bean!!.tag == HomeShashiFragmentPresenter.CL_TAG) {
                        mRootView.findViewById<ProgressBarLayout>(R.id.pbl_chan).setDataAndSpan(1, bean.list)

                    } else if (bean!!.tag == HomeShashiFragmentPresenter.XL_TAG) {
                        mRootView.findViewById<BlockLayout>(R.id.block_xiao).setDataAndSpan(3, bean.list)

                    } else if (bean!!.tag == HomeShashiFragmentPresenter.XLPIE_TAG) {
                        // pieWv and pieWv2 load the same page with the same call shape and differ
                        // only in the view and the final argument, 1 or 2.
                        mRootView.findViewById<ProgressWebview>(R.id.pieWv).renderChart("http://h5.example/pie", bean.dataStr, 1)
                    } else if (bean!!.tag == HomeShashiFragmentPresenter.XLPIE2_TAG) {
                        mRootView.findViewById<ProgressWebview>(R.id.pieWv2).renderChart("http://h5.example/pie", bean.dataStr, 2)
                    } else if (bean!!.tag == HomeShashiFragmentPresenter.YSPLK_TAG) {

                    } else if (bean!!.tag == HomeShashiFragmentPresenter.CPLW_TAG) {
                        mRootView.findViewById<BatteryBarLayout>(R.id.cbl_chengpin).setDataAndSpan(bean.list)

                    } else if (bean!!.tag == HomeShashiFragmentPresenter.CPPLK_TAG) {
                    } else if (bean!!.tag == HomeShashiFragmentPresenter.STSJLYL_TAG) {


                        // The parsed bean is used only to count rows for the height; the raw
                        // dataStr is what gets rendered.
                        val cpplkBean = GsonBinder.toObj(bean.dataStr, WebDataBean::class.java)
                        // Table height follows the row count, 125dp when there are no rows
                        mRootView.findViewById<ProgressWebview>(R.id.stlylWv).layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(activity, if (cpplkBean.getSand().size != 0) cpplkBean.getSand().size * 39 + 80f else 125f));
                        // Example of the height: 4 rows give 4 * 39 + 80 = 236dp, which
                        // AutoSizeUtils converts to pixels before the page renders.
                        mRootView.findViewById<ProgressWebview>(R.id.stlylWv).renderChart("http://h5.example/table", bean.dataStr, 1)
                    } else if (bean!!.tag == HomeShashiFragmentPresenter.CLBLOCK_TAG) {

                        mRootView.findViewById<BlockLayout>(R.id.block_chan).setDataAndSpan(3, bean.list)
                    } else if (bean!!.tag == HomeShashiFragmentPresenter.CBXQ_TAG) {

                        val cpplkBean = GsonBinder.toObj(bean.dataStr, WebDataBean::class.java)
                        // This relies on the tv_chengben handler having called showChengbenDialog
                        // before it requests this tag, since webview is assigned only there.
                        webview!!.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(activity, if (cpplkBean.getSand().size != 0) cpplkBean.getSand().size * 39 + 80f else 125f));
                        webview!!.renderChart("http://h5.example/table", bean.dataStr, 1)


                    } else if (bean!!.tag == HomeShashiFragmentPresenter.SSYSKC_TAG) {
                        val cpplkBean = GsonBinder.toObj(bean.dataStr, WebDataBean::class.java)
                        // The same row-based height rule as the other tables, rendered with final
                        // argument 2.
                        mRootView.findViewById<ProgressWebview>(R.id.ysplkWv).layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(activity, if (cpplkBean.getSand().size != 0) cpplkBean.getSand().size * 39 + 80f else 125f));
                        mRootView.findViewById<ProgressWebview>(R.id.ysplkWv).renderChart("http://h5.example/table", bean.dataStr, 2)
                    } else if (bean!!.tag == HomeShashiFragmentPresenter.SSCPKC_TAG) {
                        val cpplkBean = GsonBinder.toObj(bean.dataStr, WebDataBean::class.java)
                        // The same sizing, applied to cpplkWv; 0 rows give the fixed 125dp.
                        mRootView.findViewById<ProgressWebview>(R.id.cpplkWv).layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(activity, if (cpplkBean.getSand().size != 0) cpplkBean.getSand().size * 39 + 80f else 125f));
                        mRootView.findViewById<ProgressWebview>(R.id.cpplkWv).renderChart("http://h5.example/table", bean.dataStr, 2)

                    } else if (bean!!.tag == HomeShashiFragmentPresenter.CBTIME_TAG) {
                        // The fixed label is prepended to the raw dataStr in the dialog's text
                        // view.
                        tv_time!!.setText("最新更新时间" + bean.dataStr)

                    } else {
                        // Any other tag only writes an error log and leaves every view unchanged.
                        Log.e("Elsetag", tag.toString())
                    }

                }

            }
        })

        // Opens GuliaoAccountNewActivity through RxActivityTool.skipActivity.
        mRootView.findViewById<TextView>(R.id.iv_product_detail).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RxActivityTool.skipActivity(activity, GuliaoAccountNewActivity::class.java)
            }
        })

        mRootView.findViewById<TextView>(R.id.tv_chengben).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showChengbenDialog()
                // These two tags are requested only from this click, not by requestData. The
                // dialog's data is therefore fetched each time it opens, using the current
                // timeStr.
                mViewModel.getBlockData(this@HomeShashiFragment, HomeShashiFragmentPresenter.CBXQ_TAG, timeStr, "")
                mViewModel.getBlockData(this@HomeShashiFragment, HomeShashiFragmentPresenter.CBTIME_TAG, timeStr, "")

            }

        })
    }

    private fun showChengbenDialog() {
        // The first call inflates the layout and keeps references to its views. Later calls just
        // show the same dialog again, so it displays the previous results until new ones arrive.
        if (dialog == null) {
            dialog = BaseDialog(activity)
            var view = LayoutInflater.from(activity).inflate(R.layout.dialog_chengben, null);

            view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog!!.dismiss()
                }

            })
            tv_time = view!!.findViewById<TextView>(R.id.tv_time)
            webview = view.findViewById<ProgressWebview>(R.id.webview)
            // The content view is attached before the first show, so the dialog opens with the
            // inflated layout.
            dialog!!.setContentView(view);
            dialog!!.show();
        } else {
            dialog!!.show();
        }

    }

    /**
     * Empty until lazyInit copies the selector's start time into it; the time listener updates it
     * afterwards.
     */
    var timeStr = ""
    /**
     * Requests eleven tags with the current timeStr. YSPLK, CPPLK, CBXQ and CBTIME are not among
     * them, so their observer branches only run when something else requests those tags.
     */
    fun requestData() {
        mViewModel.getBlockData(this, HomeShashiFragmentPresenter.JL_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShashiFragmentPresenter.GGYSDB_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShashiFragmentPresenter.CL_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShashiFragmentPresenter.XL_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShashiFragmentPresenter.XLPIE_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShashiFragmentPresenter.XLPIE2_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShashiFragmentPresenter.STSJLYL_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShashiFragmentPresenter.CPLW_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShashiFragmentPresenter.CLBLOCK_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShashiFragmentPresenter.SSYSKC_TAG, timeStr, "")
        mViewModel.getBlockData(this, HomeShashiFragmentPresenter.SSCPKC_TAG, timeStr, "")
    }

    companion object {

        /**
         * Cached in the companion, so it outlives any single caller.
         */
        private var shashiFragment: HomeShashiFragment? = null

        /**
         * Each call after the first returns the same fragment instance instead of creating a new
         * one.
         */
        fun newInstance(): HomeShashiFragment {
            if (shashiFragment == null) {
                shashiFragment = HomeShashiFragment()
            }
            return shashiFragment as HomeShashiFragment


        }
    }

    /**
     * Refreshing does nothing here; new data only comes from the time selector or requestData.
     */
    override fun refreData() {

    }

    /**
     * The inflated layout has to contain every view id that lazyInit and the observer look up.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_shashi
    }

    override fun loadMore() {

    }

    /**
     * Errors are ignored, so panels keep their last rendered content.
     */
    override fun onError(throwable: Throwable) {

    }
}
