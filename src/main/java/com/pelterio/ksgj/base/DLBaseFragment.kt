/*
 * Base fragment that binds a fragment-scoped ViewModel, whose class comes from the generic
 * argument, in initData and runs lazyInit at most once per view lifetime. Both onResume and
 * onHiddenChanged trigger the check, and onDestroyView clears the flag so a recreated view loads
 * again.
 */
package com.pelterio.ksgj.base

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.vondear.rxtool.RxActivityTool

import java.lang.reflect.ParameterizedType

abstract class DLBaseFragment<V : DLBaseViewModel> : BaseMvpFragment<BasePresenter<*>>() {

    /*通过反射获取T的Clz*/
    private var clz: Class<V>? = null
    open fun getClz(): Class<V>? = clz ?: let {
        // The lookup is the same as in the activity base: the direct superclass must name a
        // concrete ViewModel type.
        val type = javaClass.genericSuperclass as ParameterizedType?
        type!!.actualTypeArguments[0].let {
            clz = it as Class<V>
            clz
        }
    }

    lateinit var mViewModel: V
    override fun initData() {
        super.initData()
        // Scoped to this fragment, so the ViewModel survives view recreation but not the fragment.
        mViewModel = ViewModelProviders.of(this).get(getClz()!!)
    }

    override fun initPresenter(): BasePresenter<*> {
        return object : BasePresenter<BaseView>() {

        }
    }
    /**
     * 快速创建ViewModel
     */
    inline fun <reified T : DLBaseViewModel> addViewModel() : T = ViewModelProviders.of(this).get(T::class.java)
    override fun init(savedInstanceState: Bundle?) {
    }

    /**
     * 是否已懒加载
     */
    var isLoaded = false

    abstract fun lazyInit()

    override fun onResume() {
        super.onResume()

        //懒加载
        judgeLazyInit()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        setUserVisibleHint(!hidden)
        judgeLazyInit()
    }

    private fun judgeLazyInit() {
        // This is skipped while hidden, so a fragment resumed hidden waits for
        // onHiddenChanged(false).
        if (!isLoaded && !isHidden) {
            lazyInit()
            isLoaded = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    fun startToActivity(clazz: Class<out Activity>) =
            RxActivityTool.skipActivity(this.requireContext(), clazz)

    fun startToActivity(clazz: Class<out Activity>, bundle: Bundle) =
            RxActivityTool.skipActivity(this.requireContext(), clazz,bundle)

}
