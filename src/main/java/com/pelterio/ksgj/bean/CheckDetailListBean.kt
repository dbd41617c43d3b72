package com.pelterio.ksgj.bean

/**
 * 巡检任务详情
 */
data class CheckDetailListBean(
        var inspect_project_id: Int,
        var inspect_task: String,
        var status: Int,
        var user_id: Int,
        var user_name: String,
        var inspectId: String,
        var dayTime:String,
        var inspectTask: String,
        var inspectProjectId: String,
        var type: String
)
