/*
 * Profile screen that fills name, phone, company and role from stored preferences and links each
 * row to another activity. All navigation rows share one two-second click throttle. The fragment
 * listens on RxBus for ModifyInfoMsg and then refreshes name and company. Logout goes through a
 * confirm dialog that only posts LogOutMsg, leaving the actual sign-out to subscribers. A single
 * cached instance is handed out by newInstance and dropped in onDestroy, so the next call builds a
 * fresh fragment.
 */
package com.pelterio.ksgj.fragment

import android.os.Bundle
import android.view.View

import com.blankj.rxbus.RxBus
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.AboutActivity
import com.pelterio.ksgj.activity.BindFactoryActivity
import com.pelterio.ksgj.activity.ChangeFactoryActivity
import com.pelterio.ksgj.activity.CommitInfoActivity
import com.pelterio.ksgj.activity.ModifyMobileActivity
import com.pelterio.ksgj.activity.ModifyPwdActivity
import com.pelterio.ksgj.activity.SuggestActivity
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.RegistBean
import com.pelterio.ksgj.contract.MeFragmentContract
import com.pelterio.ksgj.msg.LogOutMsg
import com.pelterio.ksgj.msg.ModifyInfoMsg
import com.pelterio.ksgj.presenter.MeFragmentPresenter
import com.pelterio.ksgj.widget.dialog.RxDialogSureCancel

import kotlinx.android.synthetic.main.fragment_me.view.*

class MeFragment : BaseMvpFragment<MeFragmentPresenter>(), MeFragmentContract.View {


    companion object {
        private var meFragment: MeFragment? = null
        /**
         * Returns the cached fragment, creating it when absent; onDestroy nulls the cache so a
         * destroyed instance is not returned again.
         */
        fun newInstance(
        ): MeFragment {
            if (meFragment == null) {
                meFragment = MeFragment()
            }
            return meFragment!!
        }
    }


    override fun initPresenter(): MeFragmentPresenter {
        return MeFragmentPresenter()
    }

    // Timestamp of the last accepted navigation tap, shared by all seven rows, so a tap on any row
    // blocks every row for the delay. It starts at 0, so the first tap always passes.
    private var lastClickTime: Long = 0

    // Delay in milliseconds, compared against System.currentTimeMillis differences.
    private val FAST_CLICK_DELAY_TIME = 2000 // 快速点击间隔

    override fun getLayout(): Int {
        return R.layout.fragment_me
    }

    override fun init(savedInstanceState: Bundle?) {
        // These preference keys are read once here; only name and company are read again later, in
        // the RxBus callback.
        mRootView!!.tv_phone_left.text = RxSPTool.getString(context,"user_phone")
        mRootView!!.tv_name.text=RxSPTool.getString(context,"user_name")
        mRootView!!.tv_fac.text=RxSPTool.getString(context,"register_company_name");

        var role=RxSPTool.getString(context,"role_name")
        // A blank role, whether empty or only spaces, hides the view instead of showing empty
        // text.
        if(role.isBlank()){
            mRootView!!.tv_role.visibility= View.GONE;
        }else{
            mRootView!!.tv_role.visibility= View.VISIBLE;
            mRootView!!.tv_role.text=role
        }



        mRootView!!.ll_info.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Example: the last accepted tap was at 10000 ms, so a tap at 11500 is ignored
                // (1500 < 2000) and one at 12000 passes. Ignored taps leave lastClickTime
                // unchanged, so they do not extend the window.
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                    var bundle=Bundle();
                    // Tells CommitInfoActivity it was opened from this screen, via the "from"
                    // extra set to "main".
                    bundle.putString("from","main");
                    RxActivityTool.skipActivity(context, CommitInfoActivity::class.java,bundle)
                    lastClickTime = System.currentTimeMillis()
                }
            }

        })
        mRootView!!.ll_change.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                    RxActivityTool.skipActivity(context, ChangeFactoryActivity::class.java)
                    lastClickTime = System.currentTimeMillis()
                }
            }

        })
        mRootView!!.ll_phone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                    RxActivityTool.skipActivity(context, ModifyMobileActivity::class.java)
                    lastClickTime = System.currentTimeMillis()
                }
            }

        })
        mRootView!!.ll_pwd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                    RxActivityTool.skipActivity(context, ModifyPwdActivity::class.java)
                    lastClickTime = System.currentTimeMillis()
                }
            }

        })
        mRootView!!.ll_bind.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                    RxActivityTool.skipActivity(context, BindFactoryActivity::class.java)
                    lastClickTime = System.currentTimeMillis()
                }
            }

        })

        mRootView!!.ll_about.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                    RxActivityTool.skipActivity(context, AboutActivity::class.java)
                    lastClickTime = System.currentTimeMillis()
                }
            }

        })
        mRootView!!.ll_suggest.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                    RxActivityTool.skipActivity(context, SuggestActivity::class.java)
                    lastClickTime = System.currentTimeMillis()
                }
            }

        })
        // Exit is not throttled, so each tap builds and shows a new dialog.
        mRootView!!.tv_exit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showExitDialog()
            }

        })
        // The subscription is tied to this fragment as its subscriber. Phone and role are not
        // refreshed by this message.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<ModifyInfoMsg>() {
            override fun onEvent(msg: ModifyInfoMsg?) {
                mRootView!!.tv_name.text=RxSPTool.getString(activity,"user_name");
                mRootView!!.tv_fac.text=RxSPTool.getString(activity,"register_company_name");
            }
        })

    }

    /**
     * 退出dialog
     */
    private fun showExitDialog() {
        val dialog = RxDialogSureCancel(context)
        dialog.contentView.text = "确定要退出登录么？"
        // Confirming dismisses the dialog before posting the logout message.
        dialog.sureView.setOnClickListener {
            dialog.dismiss()
            setLogout(RegistBean())
        }
        dialog.cancelView.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 退出登录
     */
    private fun setLogout(registerBean: RegistBean?) {
        // Posts LogOutMsg with an empty string; whatever reacts to logout must subscribe to this
        // message, since nothing else happens here.
        RxBus.getDefault().post(LogOutMsg(""))//退出登录消息
    }


    override fun refreData() {

    }

    override fun onError(throwable: Throwable) {

    }

    override fun loadMore() {

    }

    // Clearing the companion reference lets newInstance create a new fragment after this one is
    // destroyed.
    override fun onDestroy() {
        super.onDestroy()
        meFragment = null
    }

}
