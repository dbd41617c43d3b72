/*
 * Wraps a list of UserPermissionBean.ListBeanX.ListBean entries passed to the constructor; the
 * getter and setter return or replace that same reference without copying or null checks.
 */
package com.pelterio.ksgj.msg;

import com.pelterio.ksgj.bean.UserPermissionBean;

import java.util.List;

public class MessagePermissionMsg {

    private List<UserPermissionBean.ListBeanX.ListBean> permissionBean;

    public MessagePermissionMsg(List<UserPermissionBean.ListBeanX.ListBean> permissionBean) {
        this.permissionBean = permissionBean;
    }

    public List<UserPermissionBean.ListBeanX.ListBean> getPermissionBean() {
        return permissionBean;
    }

    public void setPermissionBean(List<UserPermissionBean.ListBeanX.ListBean> permissionBean) {
        this.permissionBean = permissionBean;
    }
}
