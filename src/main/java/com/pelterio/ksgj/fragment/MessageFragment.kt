package com.pelterio.ksgj.fragment

import android.Manifest
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxPermissionsTool
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.activity.MainActivity
import com.pelterio.ksgj.activity.MessageDetailActivity
import com.pelterio.ksgj.activity.WebViewForHuaweiActivity
import com.pelterio.ksgj.adapter.MessageAdapter
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.base.MyApplication
import com.pelterio.ksgj.bean.MessageBean
import com.pelterio.ksgj.contract.MessageFragmentContract
import com.pelterio.ksgj.msg.HomeCountMsg
import com.pelterio.ksgj.msg.MessagePermissionMsg
import com.pelterio.ksgj.msg.RefreshMessageMsg
import com.pelterio.ksgj.presenter.MessageFragmentPresenter
import com.pelterio.ksgj.util.MyUtilJava

import me.leolin.shortcutbadger.ShortcutBadger

class MessageFragment : BaseMvpFragment<MessageFragmentPresenter>(), MessageFragmentContract.View {
    /**
     * A single instance is cached here and cleared in onDestroy, so the next newInstance call
     * builds a new fragment.
     */
    companion object {
        private var messageFragment: MessageFragment? = null
        fun newInstance(): MessageFragment {
            if (messageFragment == null) {
                messageFragment = MessageFragment()
            }
            return messageFragment!!
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_message
    }

    override fun refreData() {

    }

    override fun initPresenter(): MessageFragmentPresenter {
        return MessageFragmentPresenter()
    }

    private var messageAdapter: MessageAdapter? = null
    private var msgCount = 0
    private var msgs = mutableListOf<MessageBean.ListBean>()
    override fun init(savedInstanceState: Bundle?) {
        setMessageAdapter()
        // The presenter is called through runOnUiThread because the RxBus callback may arrive off
        // the main thread.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshMessageMsg>() {
            override fun onEvent(changeMsg: RefreshMessageMsg?) {
                activity!!.runOnUiThread {
                    mPresenter!!.getMsg()
                }
            }
        })
        // This is a sticky subscription, so a MessagePermissionMsg posted before this fragment
        // existed is still delivered here. Each event appends to items without clearing it, so
        // duplicate codes can build up.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessagePermissionMsg>() {
            override fun onEvent(homePermissionMsg: MessagePermissionMsg?) {

                homePermissionMsg!!.permissionBean.forEach {
                    when (it.name) {
                        "设备提醒" -> {
                            items.add(1)
                        }
                        "库存预警" -> {
                            items.add(3)
                        }
                        "班次提醒" -> {
                            items.add(4)
                        }
                        "厂区公告" -> {
                            items.add(5)
                        }
                        "OA待办" -> {
                            items.add(7)
                        }
                    }
                }
                // Code 2 is always added, whatever permissions arrived, so that type is always
                // shown.
                items.add(2)
                mPresenter!!.getMsg()
            }
        })
    }

    var items = mutableListOf<Int>()

    fun setUpdate(value: String?) {
        mPresenter!!.getMsg()
    }

    /**
     * Only entries whose type is in items are kept, and only numeric messageNum values add to the
     * badge total. For example, counts "3", "x" and "2" on permitted types give msgCount 5.
     */
    fun setMsg(value: MessageBean) {
        msgs.clear()
        msgCount = 0
        for (i in 0 until value!!.list.size) {
            var bean = value!!.list[i]
            if (items.contains(bean!!.type)) {
                msgs.add(bean)
                if (MyUtilJava.isNumber(bean!!.messageNum)) {
                    msgCount += bean!!.messageNum.toInt()
                    // Only the OA待办 entry's own count is posted to the home screen. The total
                    // covers all permitted types.
                    if (bean!!.type_txt == "OA待办") {
                        RefreshHomeCount(bean!!.messageNum.toInt())
                    }
                }
            }
        }

        // The launcher badge, the saved "msgCount" string and the MainActivity unread number all
        // get the same total.
        ShortcutBadger.applyCount(MyApplication.getInstance(), msgCount)
        RxSPTool.putString(activity, "msgCount", msgCount.toString() + "")
        val mainActivity = activity as MainActivity?
        mainActivity!!.setUnread(msgCount)
        setMessageAdapter()
    }

    private fun RefreshHomeCount(toInt: Int) {
        RxBus.getDefault().post(HomeCountMsg(toInt.toString()))
    }

    override fun loadMore() {

    }

    override fun onError(throwable: Throwable) {

    }

    fun getUnread() = msgCount

    override fun onDestroy() {
        super.onDestroy()
        messageFragment = null
        RxBus.getDefault().unregister(this)
    }

    /**
     * The ssoToken is put in as the first query parameter after "html". If a query already exists,
     * it is joined to the token with "&". Otherwise the text after "html" is added as it is. For
     * example, "a.html?x=1" becomes "a.html?ssoToken=T&x=1". Without "html", the token is appended
     * as a query parameter.
     */
    fun setOAToekn(s: String, authurl: String, name: String) {
        val bundle = Bundle()
        // Put the SSO token in as the first query parameter after "html"
        bundle.putString("url", MyUtilJava.ssoUrl(authurl, s))
        bundle.putString("title", name)
        // The attendance pages open only after both location permissions are granted.
        // initPermission returns the ones still missing, so nothing opens until that list is
        // empty.
        if(name=="考勤打卡"||name=="我的考勤"||name=="考勤情况"){
            if(RxPermissionsTool.with(activity).addPermission(Manifest.permission.ACCESS_COARSE_LOCATION).addPermission(Manifest.permission.ACCESS_FINE_LOCATION).initPermission().size==0){
                RxActivityTool.skipActivityForResult(activity, WebViewForHuaweiActivity::class.java, bundle, 999)
            }
        }else{
            RxActivityTool.skipActivityForResult(activity, WebViewForHuaweiActivity::class.java, bundle, 999)
        }
    }

    private fun setMessageAdapter() {
        if (messageAdapter == null) {
            messageAdapter = MessageAdapter(R.layout.item_message, msgs)
            val manager = LinearLayoutManager(activity)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_message).layoutManager = manager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_message).adapter = messageAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_message).setHasFixedSize(true);
            mRootView!!.findViewById<RecyclerView>(R.id.rv_message).isNestedScrollingEnabled = false;
            // OA items ask the presenter for an SSO token first and do not open the detail screen
            // directly. Other items mark themselves read only when their count is not "0".
            messageAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (msgs[position].type_txt == "OA待办") {
                    mPresenter!!.getOAToken(RxSPTool.getString(context, "user_name"), msgs[position].url, msgs[position].type_txt.trim())
                } else {
                    if (msgs[position].messageNum != "0") {
                        mPresenter!!.updateMsg(msgs[position].type.toString() + "")
                    }
                    val bundle = Bundle()
                    bundle.putString("title", msgs[position].type_txt)
                    bundle.putString("type", msgs[position].type.toString() + "")
                    RxActivityTool.skipActivity(activity, MessageDetailActivity::class.java, bundle)
                }
            }

        } else {
            // The adapter already holds msgs, so a refresh only needs notifyDataSetChanged.
            messageAdapter!!.notifyDataSetChanged()
        }

    }

}
