/*
 * Declares an empty class with no fields, so its instances carry no data.
 */
package com.pelterio.ksgj.bean

class MessageDaibanBean {
}
