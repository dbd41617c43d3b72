/*
 * Holds a list of ListBean records, starting empty, whose fields default to zero ids and an empty
 * name.
 */
package com.pelterio.ksgj.bean

/**
 * 供应商
 * */
class YuanshiManageBean {
    var list: List<ListBean> = ArrayList()

    class ListBean {
        var factory_id = 0
        var status = 0
        var supplier_id = 0
        var supplier_type = 0
        var supplier_name = ""
    }

}
