/*
 * Wraps a list of ListPeopleBean entries, one count record per user.
 */
package com.pelterio.ksgj.bean

data class LookBoardPeopleBean(
    var list: List<ListPeopleBean>
)
