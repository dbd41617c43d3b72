/*
 * Holds four mutable integer counts, with value equality and copy from the data class.
 */
package com.pelterio.ksgj.bean

data class LookBoardBean(
    var noInspectCount: Int,
    var deviceCount: Int,
    var personCount: Int,
    var inspectProjectCount: Int
)
