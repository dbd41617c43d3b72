/*
 * Mutable string holder for start, end and stop times plus message.
 */
package com.pelterio.ksgj.bean

class DailyStopBean {

    var startTime = ""
    var endTime = ""
    var stopTime = ""
    var msg = ""

}
