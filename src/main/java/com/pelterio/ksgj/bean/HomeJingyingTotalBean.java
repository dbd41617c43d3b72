package com.pelterio.ksgj.bean;

import java.util.List;

public class HomeJingyingTotalBean {
    private String totalIncome;
    private String totalSpending;
    private String totalCash;
    private List<IncomeListBean> incomeList;
    private List<IncomeListBean> spendingList;
    private List<IncomeListBean> costList;

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalSpending() {
        return totalSpending;
    }

    public void setTotalSpending(String totalSpending) {
        this.totalSpending = totalSpending;
    }

    public String getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(String totalCash) {
        this.totalCash = totalCash;
    }

    public List<IncomeListBean> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<IncomeListBean> incomeList) {
        this.incomeList = incomeList;
    }

    public List<IncomeListBean> getSpendingList() {
        return spendingList;
    }

    public void setSpendingList(List<IncomeListBean> spendingList) {
        this.spendingList = spendingList;
    }

    public List<IncomeListBean> getCostList() {
        return costList;
    }

    public void setCostList(List<IncomeListBean> costList) {
        this.costList = costList;
    }

    public static class IncomeListBean {
        private String name;
        private String value;
        private String percent;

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

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }
}
