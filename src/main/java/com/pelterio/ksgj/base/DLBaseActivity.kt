/*
 * Base activity that reads its ViewModel class from the subclass's generic argument by reflection,
 * binds that activity-scoped ViewModel in init, and supplies an empty presenter to satisfy the MVP
 * base.
 */
package com.pelterio.ksgj.base

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import java.lang.reflect.ParameterizedType

abstract class DLBaseActivity<T : DLBaseViewModel> : BaseMvpActivity<BasePresenter<*>>() {
    /*通过反射获取T的Clz*/
    private var clz: Class<T>? = null
    open fun getClz(): Class<T>? = clz ?: let {
        // The lookup needs the direct superclass to carry a concrete type argument; otherwise the
        // cast or the non-null assertion throws.
        val type = javaClass.genericSuperclass as ParameterizedType?
        type!!.actualTypeArguments[0].let {
            clz = it as Class<T>
            clz
        }
    }

    lateinit var mViewModel: T
    override fun init(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProviders.of(this)[getClz()!!]
    }


    override fun initPresenter(): BasePresenter<*> {
        return object : BasePresenter<BaseView>() {

        }
    }

    /**
     * 快速创建ViewModel
     */
    inline fun <reified T : DLBaseViewModel> addViewModel() : T = ViewModelProviders.of(this).get(T::class.java)

}
