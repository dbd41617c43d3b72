package com.pelterio.ksgj.bean;

import java.util.List;

public class WebDataBean {
    private List<Object> sand;
    private List<TotalSandBean> totalSand;
    private List<TotalSandBean> totalConcrete;
    private List<TotalSandBean> totalMortar;

    public List<Object> getSand() {
        return sand;
    }

    public void setSand(List<Object> sand) {
        this.sand = sand;
    }

    public List<TotalSandBean> getTotalSand() {
        return totalSand;
    }

    public void setTotalSand(List<TotalSandBean> totalSand) {
        this.totalSand = totalSand;
    }

    public List<TotalSandBean> getTotalConcrete() {
        return totalConcrete;
    }

    public void setTotalConcrete(List<TotalSandBean> totalConcrete) {
        this.totalConcrete = totalConcrete;
    }

    public List<TotalSandBean> getTotalMortar() {
        return totalMortar;
    }

    public void setTotalMortar(List<TotalSandBean> totalMortar) {
        this.totalMortar = totalMortar;
    }

    public static class TotalSandBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
