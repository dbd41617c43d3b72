/*
 * Wraps the list of inspection task detail entries.
 */
package com.pelterio.ksgj.bean

data class CheckDetailBean(
        var list:List<CheckDetailListBean>
)
