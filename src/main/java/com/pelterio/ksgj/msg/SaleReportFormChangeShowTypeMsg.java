/*
 * Carries one int that is fixed when the message is built and returned unchanged by getPosition.
 */
package com.pelterio.ksgj.msg;

/**
 * Which display type (tab position) the report form pages show.
 */
public class SaleReportFormChangeShowTypeMsg {
    private int position;

    public SaleReportFormChangeShowTypeMsg(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
