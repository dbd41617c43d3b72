/*
 * Two parallel breakdowns of stone sales, one list under stone_money_data and one under
 * stone_num_data, each entry holding a name, an ids string, a summary value and per-customer
 * records. Getters return the stored lists themselves, and every list is null until set.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class FactoryStoneSaleBean {

    private List<StoneMoneyDataBean> stone_money_data;
    private List<StoneNumDataBean> stone_num_data;

    public List<StoneNumDataBean> getStone_num_data() {
        return stone_num_data;
    }

    public void setStone_num_data(List<StoneNumDataBean> stone_num_data) {
        this.stone_num_data = stone_num_data;
    }

    public List<StoneMoneyDataBean> getStone_money_data() {
        return stone_money_data;
    }

    public void setStone_money_data(List<StoneMoneyDataBean> stone_money_data) {
        this.stone_money_data = stone_money_data;
    }

    public static class StoneMoneyDataBean {

        private String name;
        /**
         * ids is one opaque string; this class neither splits nor validates it.
         */
        private String ids;
        /**
         * The summary value is a String while each customer record's amounts are doubles, and
         * nothing here keeps value equal to the sum of customer_pay or net_weight; records of
         * 120.5 and 79.5 add to 200.0, but value stays whatever was set.
         */
        private String value;
        private List<CustomerSaleStoneDataBeanX> customerSaleStoneData;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<CustomerSaleStoneDataBeanX> getCustomerSaleStoneData() {
            return customerSaleStoneData;
        }

        public void setCustomerSaleStoneData(List<CustomerSaleStoneDataBeanX> customerSaleStoneData) {
            this.customerSaleStoneData = customerSaleStoneData;
        }

        /**
         * Same fields as StoneNumDataBean.CustomerSaleStoneDataBean but a separate type, so an
         * instance of one cannot be used where the other is expected, and code handling both must
         * copy fields across or be written twice.
         */
        public static class CustomerSaleStoneDataBeanX {

            private String stone_name;
            /**
             * customer_pay and net_weight are primitive doubles, so a record missing either reads
             * 0.0 rather than null, and summing many of them picks up binary rounding, e.g. 0.1 +
             * 0.2 gives 0.30000000000000004.
             */
            private double customer_pay;
            private String customer_name;
            private double net_weight;

            public String getStone_name() {
                return stone_name;
            }

            public void setStone_name(String stone_name) {
                this.stone_name = stone_name;
            }

            public double getCustomer_pay() {
                return customer_pay;
            }

            public void setCustomer_pay(double customer_pay) {
                this.customer_pay = customer_pay;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public double getNet_weight() {
                return net_weight;
            }

            public void setNet_weight(double net_weight) {
                this.net_weight = net_weight;
            }
        }
    }

    /**
     * Same shape as StoneMoneyDataBean; which list an entry sits in, not its fields, tells money
     * data from count data.
     */
    public static class StoneNumDataBean {

        private String name;
        private String ids;
        /**
         * As in StoneMoneyDataBean, value is a String kept apart from the customer records'
         * doubles.
         */
        private String value;
        private List<CustomerSaleStoneDataBean> customerSaleStoneData;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<CustomerSaleStoneDataBean> getCustomerSaleStoneData() {
            return customerSaleStoneData;
        }

        public void setCustomerSaleStoneData(List<CustomerSaleStoneDataBean> customerSaleStoneData) {
            this.customerSaleStoneData = customerSaleStoneData;
        }

        public static class CustomerSaleStoneDataBean {

            private String stone_name;
            /**
             * Primitive doubles: absent amounts read 0.0, so a zero here cannot be told apart from
             * a missing value.
             */
            private double customer_pay;
            private String customer_name;
            private double net_weight;

            public String getStone_name() {
                return stone_name;
            }

            public void setStone_name(String stone_name) {
                this.stone_name = stone_name;
            }

            public double getCustomer_pay() {
                return customer_pay;
            }

            public void setCustomer_pay(double customer_pay) {
                this.customer_pay = customer_pay;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public double getNet_weight() {
                return net_weight;
            }

            public void setNet_weight(double net_weight) {
                this.net_weight = net_weight;
            }
        }
    }
}
