/*
 * Wraps a list of patrol point count entries.
 */
package com.pelterio.ksgj.bean

data class DeviceDayCheckNewBean(
        var list:List<ListBean>
)
