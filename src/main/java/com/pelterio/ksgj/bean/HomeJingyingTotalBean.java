/*
 * Holds three string totals (income, spending and cash) plus three row lists that all share the
 * IncomeListBean shape of name, value and percent.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class HomeJingyingTotalBean {
    private String totalIncome;
    private String totalSpending;
    private String totalCash;
    /**
     * None of the three lists is created here, so each getter returns null until its field is set.
     */
    private List<IncomeListBean> incomeList;
    private List<IncomeListBean> spendingList;
    private List<IncomeListBean> costList;

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getTotalSpending() {
        return totalSpending;
    }

    public String getTotalCash() {
        return totalCash;
    }

    public List<IncomeListBean> getIncomeList() {
        return incomeList;
    }

    public List<IncomeListBean> getSpendingList() {
        return spendingList;
    }

    public List<IncomeListBean> getCostList() {
        return costList;
    }

    /**
     * This one row type serves all three lists; percent is kept as a string like value, not as a
     * number.
     */
    public static class IncomeListBean {
        private String name;
        private String value;
        private String percent;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getPercent() {
            return percent;
        }
    }
}
