/*
 * Holds one user's id and name with three mutable integer counts.
 */
package com.pelterio.ksgj.bean

data class ListPeopleBean(
    var deviceCount: Int,
    var inspectProjectCount: Int,
    var noInspectCount: Int,
    var user_id: Int,
    var user_name: String
)
