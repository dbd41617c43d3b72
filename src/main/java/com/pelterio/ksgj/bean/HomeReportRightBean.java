/*
 * Holds three strings, commercial, mortar and ratio; no link between ratio and the other two is
 * computed or checked here, so a caller must derive or validate it.
 */
package com.pelterio.ksgj.bean;

public class HomeReportRightBean {

    private String commercial;
    private String ratio;
    private String mortar;

    public String getCommercial() {
        return commercial;
    }

    public void setCommercial(String commercial) {
        this.commercial = commercial;
    }

    public String getMortar() {
        return mortar;
    }

    public void setMortar(String mortar) {
        this.mortar = mortar;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
