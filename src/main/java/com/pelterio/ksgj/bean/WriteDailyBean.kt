/*
 * Pairs a name and a date string with an integer icon value.
 */
package com.pelterio.ksgj.bean

data class WriteDailyBean(
    var name: String,
    var icon: Int,
    var date: String
)
