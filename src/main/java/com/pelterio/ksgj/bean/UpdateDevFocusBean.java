/*
 * Holds one device status as text, null until set, with no check on its value.
 */
package com.pelterio.ksgj.bean;

public class UpdateDevFocusBean {

    private String deviceStatus;

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }
}
