/*
 * Shows a list of messages of one type and opens an item's OA link in a web page. init reads the
 * type from the intent, builds the list adapter over the shared msgs list and asks the presenter
 * for messages. setMsg then refills that same list in place and refreshes the adapter. Tapping an
 * item's detail view asks the presenter for a token, and setOAToekn turns the token and the item
 * URL into a sign-on URL for the web view activity.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.MessageDetailAdapter
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.MessageDetailBean
import com.pelterio.ksgj.contract.MessageDetailActivityContract
import com.pelterio.ksgj.presenter.MessageDetailActivityPresenter
import com.pelterio.ksgj.util.MyUtilJava

class MessageDetailActivity : BaseMvpActivity<MessageDetailActivityPresenter>(), MessageDetailActivityContract.View {
    override fun initPresenter(): MessageDetailActivityPresenter {
        return MessageDetailActivityPresenter()
    }

    /**
     * Throws if the intent carries no extras or no "title" string.
     */
    override fun getTitleStr(): String? {
        return intent.extras!!.getString("title")!!
    }

    override fun refreData() {

    }

    override fun onError(throwable: Throwable) {

    }

    override fun loadMore() {

    }

    private var messageDetailAdapter: MessageDetailAdapter? = null
    /**
     * The adapter is built only once and is handed the msgs list itself, so setMsg has to change
     * that list in place rather than replace it.
     */
    override fun init(savedInstanceState: Bundle?) {
        type = intent.extras!!.getString("type")!!
        if (messageDetailAdapter == null) {
            messageDetailAdapter = MessageDetailAdapter(R.layout.item_message_detail, msgs,type)
            val linearLayoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_msg).setLayoutManager(linearLayoutManager)
            findViewById<RecyclerView>(R.id.rv_msg).setAdapter(messageDetailAdapter)
            findViewById<RecyclerView>(R.id.rv_msg).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_msg).setNestedScrollingEnabled(false)
            messageDetailAdapter!!.setOnItemChildClickListener(object: BaseQuickAdapter.OnItemChildClickListener{


                // i is the adapter position and indexes msgs directly; only taps on the detail
                // view do anything.
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, i: Int){
                    if (view.getId() == R.id.tv_oa_detail) {
                        mPresenter.getToken(RxSPTool.getString(mContext,"user_name"), msgs.get(i).getUrl(), "OA流程")
                    }
                }
            })
        }
        mPresenter.getMsg(type)
    }
    private var type:String=""
    private val msgs = ArrayList<MessageDetailBean.ListBean>()
    /**
     * Needs init to have created the adapter first, and a null value throws.
     */
    override fun setMsg(value: MessageDetailBean?) {
        msgs.clear()
        msgs.addAll(value!!.getList())
        messageDetailAdapter!!.notifyDataSetChanged()
    }

    /**
     * Builds the page URL from authurl and token through MyUtilJava.ssoUrl, and passes name along
     * as the page title.
     */
    fun setOAToekn(token: String, authurl: String, name: String) {
        val bundle = Bundle()
        bundle.putString("url", MyUtilJava.ssoUrl(authurl, token))
        bundle.putString("title", name)
        RxActivityTool.skipActivity(mContext, WebViewForHuaweiActivity::class.java, bundle)
    }

    override fun getLayout(): Int {
        return R.layout.activity_messagedetail
    }
}
