/*
 * Holds per-name patrol point counts: patrolled, not patrolled and total.
 */
package com.pelterio.ksgj.bean

data class ListBean(
        var patrol_point_num: Int,
        var not_patrol_point_num: Int,
        var point_total_num: Int,
        var name: String
)
