/*
 * Lists the factories and lets the user switch the current one. getFactory fills facs through
 * setFactory and marks the item whose id matches the saved "factory" preference. Tapping an
 * unchecked item calls changeFactory with its id and position. On a success message,
 * setChangeFactory moves the check mark, saves the id and name, and reopens MainActivity. The
 * adapter and both callbacks share facs, so the list is cleared and refilled in place rather than
 * replaced.
 */
package com.pelterio.ksgj.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.view.RxToast
import com.pelterio.ksgj.R
import com.pelterio.ksgj.adapter.ChangeFactoryAdapter
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.bean.ChangeFactoryBean
import com.pelterio.ksgj.bean.MsgBean
import com.pelterio.ksgj.contract.ChangeFactoryActivityContract
import com.pelterio.ksgj.presenter.ChangeFactoryActivityPresenter

class ChangeFactoryActivity : BaseMvpActivity<ChangeFactoryActivityPresenter>(), ChangeFactoryActivityContract.View {
    private var adapter: ChangeFactoryAdapter? = null
    private var isChange = false
    private var lastClickTime: Long = 0
    private val facs: MutableList<ChangeFactoryBean.ListBean> = arrayListOf()
    private var facId: String = ""
    /**
     * Minimum gap in milliseconds between switch requests. For example, a tap 1500 ms after the
     * last request only shows the slow-down toast.
     */
    private val FAST_CLICK_DELAY_TIME = 2000

    override fun initPresenter(): ChangeFactoryActivityPresenter {
        return ChangeFactoryActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The adapter and RecyclerView are set up only once, but the factory list is requested on
        // every init.
        if (adapter == null) {
            adapter = ChangeFactoryAdapter(R.layout.item_change_fac, facs)
            findViewById<RecyclerView>(R.id.rv_factory).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_factory).adapter = adapter
            findViewById<RecyclerView>(R.id.rv_factory).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_factory).setNestedScrollingEnabled(false)

            adapter!!.setOnItemClickListener { adapter, view, position ->
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                    // Tapping the already checked item does nothing and leaves the timer alone.
                    // lastClickTime is updated only after a request is actually sent.
                    if (facs[position].isCheck) {
                    } else {
                        mPresenter!!.changeFactory(facs[position].id, position)
                        lastClickTime = System.currentTimeMillis()
                    }
                } else {
                    RxToast.showToast("请不要过快点击，正在切换厂区中")
                }
            }
        }
        mPresenter!!.getFactory()
    }

    override fun getLayout(): Int {
        return R.layout.activity_change_factory
    }

    override fun setFactory(data: ChangeFactoryBean?) {
        facs.clear()
        facs.addAll(data!!.list)
        facId = RxSPTool.getString(this, "factory")

        for (i in facs) {
            // parseInt throws NumberFormatException if the saved id is empty or not numeric. If no
            // id matches, nothing is checked and factory_name keeps its old value.
            if (i.id == Integer.parseInt(facId)) {
                i.isCheck = true
                RxSPTool.putString(this, "factory_name", i.name)
                break
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    fun setChangeFactory(value: MsgBean, position: Int) {
        // Success is detected by the returned msg containing the success word. Any other message
        // leaves the list and preferences unchanged.
        if(value.msg.contains("成功")) {
            isChange = true
            val bean = facs[position]
            // Only the first checked item is cleared, which relies on at most one item being
            // checked at a time.
            for (i in facs) {
                if (i.isCheck) {
                    i.isCheck = false
                    break
                }
            }
            bean.isCheck = true
            // Turns the id into the same string form that setFactory parses back, so an id of 7
            // becomes "7".
            facId = "" + bean.id.toString()
            RxSPTool.putString(this, "factory", facId)
            RxSPTool.putString(this, "factory_name", bean.name)
            adapter!!.notifyDataSetChanged()
            // The new selection is already saved in preferences before MainActivity is opened and
            // the other activities are finished.
            RxActivityTool.skipActivityAndFinishAll(this,MainActivity::class.java)

        }
    }



    override fun getTitleStr(): String {
        return "切换厂区"
    }

    override fun refreData() {
    }

    override fun loadMore() {
    }

    override fun onError(throwable: Throwable) {
    }
}
