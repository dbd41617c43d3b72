package com.pelterio.ksgj.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.MessageDaibanAdapter
import com.pelterio.ksgj.base.BaseMvpFragment
import com.pelterio.ksgj.bean.MessageDaibanBean
import com.pelterio.ksgj.contract.MessageDaibanDetailFragmentContract
import com.pelterio.ksgj.presenter.MessageDaibanDetailFragmentPresenter

class MessageDaibanDetailFragment : BaseMvpFragment<MessageDaibanDetailFragmentPresenter>(), MessageDaibanDetailFragmentContract.View {

    companion object {
        /**
         * The type is carried in the arguments Bundle so that it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(type: Int): MessageDaibanDetailFragment {
            val messageDaibanDetailFragment = MessageDaibanDetailFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            messageDaibanDetailFragment.arguments = bundle
            return messageDaibanDetailFragment
        }
    }


    private var adapter: MessageDaibanAdapter? = null
    private var type: Int? = null
    private var data = mutableListOf<MessageDaibanBean>()
    override fun getLayout(): Int {
        return R.layout.fragment_message_daiban
    }

    override fun refreData() {

    }

    override fun initPresenter(): MessageDaibanDetailFragmentPresenter {
        return MessageDaibanDetailFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // This relies on newInstance having set the arguments, and throws if the fragment was
        // built another way.
        type = arguments!!.getInt("type")

        // The adapter is built and attached only once. The same data list object is passed in, so
        // later changes to data only need a notify.
        if (adapter == null) {
            adapter = MessageDaibanAdapter(R.layout.item_msg_daiban, data)
            val manager = LinearLayoutManager(getContext())
            mRootView!!.findViewById<RecyclerView>(R.id.rv_daiban).layoutManager = manager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_daiban).adapter = adapter
            mRootView!!.findViewById<RecyclerView>(R.id.rv_daiban).setHasFixedSize(true);
            mRootView!!.findViewById<RecyclerView>(R.id.rv_daiban).isNestedScrollingEnabled = false
        }
        // This adds type placeholder beans, so type 3 gives three rows and type 0 gives none. Rows
        // are only appended and never cleared first, so each repeated init call adds another type
        // rows.
        for (i in 1..type!!) {
            data.add(MessageDaibanBean())
        }
        adapter!!.notifyDataSetChanged()
    }

    override fun loadMore() {

    }

    override fun onError(throwable: Throwable) {

    }




}
