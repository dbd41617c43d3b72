/*
 * Carries a list of UserPermissionBean.ListBeanX.ListBean entries, set through the constructor and
 * replaceable with the setter; the same list reference is stored and returned, with no copy.
 */
package com.pelterio.ksgj.msg;

import com.pelterio.ksgj.bean.UserPermissionBean;

import java.util.List;

public class HomePermissionMsg {

    private List<UserPermissionBean.ListBeanX.ListBean> permissionBean;

    public HomePermissionMsg(List<UserPermissionBean.ListBeanX.ListBean> permissionBean) {
        this.permissionBean = permissionBean;
    }

    public List<UserPermissionBean.ListBeanX.ListBean> getPermissionBean() {
        return permissionBean;
    }

    public void setPermissionBean(List<UserPermissionBean.ListBeanX.ListBean> permissionBean) {
        this.permissionBean = permissionBean;
    }
}
