/*
 * Holds sand as an untyped list and three name-value lists: totalSand, totalConcrete and
 * totalMortar.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class WebDataBean {
    /**
     * sand holds plain Objects, so each element must be checked by type before use.
     */
    private List<Object> sand;
    private List<TotalSandBean> totalSand;
    /**
     * totalConcrete and totalMortar reuse TotalSandBean as their row type.
     */
    private List<TotalSandBean> totalConcrete;
    private List<TotalSandBean> totalMortar;

    public List<Object> getSand() {
        return sand;
    }

    public List<TotalSandBean> getTotalSand() {
        return totalSand;
    }

    public List<TotalSandBean> getTotalConcrete() {
        return totalConcrete;
    }

    public List<TotalSandBean> getTotalMortar() {
        return totalMortar;
    }

    public static class TotalSandBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
