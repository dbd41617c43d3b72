/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.pelterio.ksgj.msg;

public class YuanshiManageMsg {
}
