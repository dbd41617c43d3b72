/*
 * Carries two overall totals as doubles alongside a paged set of detail rows. DetailsBean holds
 * the paging figures (total rows, page number, page size, total pages, and first and last page
 * flags) plus the current page's rows as ListBean entries. No value here is derived from another.
 * totalPage, firstPage and lastPage are stored as given, not computed from totalRow and pageSize,
 * so they stay consistent only if whoever fills them keeps them so. Each ListBean row records
 * weights, cost, payment, names, a plate number and times for one entry.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class OfficeMingxiBean {


    /**
     * totalWeight and totalConst are stored values. Nothing here sums the rows' weights or costs
     * into them, so they are not kept in step with the rows in details.
     */
    private double totalWeight;

    private double totalConst;
    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }
    public double getTotalConst() {
        return totalConst;
    }

    public void setTotalConst(double totalConst) {
        this.totalConst = totalConst;
    }
    /**
     * details starts null, and getDetails returns null until setDetails is called, so callers
     * reading paging data must check for it.
     */
    private DetailsBean details;

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    /**
     * No paging arithmetic happens here. If a caller sets totalRow to 45 and pageSize to 20,
     * totalPage stays at whatever it was set to, 0 by default, because no ceiling division is
     * done. A pageSize of 0 likewise raises no error.
     */
    public static class DetailsBean {

        private int totalRow;
        private int pageNumber;
        /**
         * firstPage and lastPage default to false, so a single-page result needs both set to true
         * explicitly by whoever fills this object.
         */
        private boolean firstPage;
        private boolean lastPage;
        private int totalPage;
        private int pageSize;
        /**
         * list is null until set, and its size is not checked against pageSize or totalRow.
         */
        private List<ListBean> list;

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public boolean isFirstPage() {
            return firstPage;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Row fields mix types. Weights, cost and pay are doubles, buy_type and busi_type are ints
         * defaulting to 0, and times, names and pay_type stay as text.
         */
        public static class ListBean {
            /**
             * settlement_time and inwarehouse_time are plain strings, so sorting or comparing them
             * depends on their text format, which this class does not fix.
             */
            private String settlement_time;
            private String material_name;

            /**
             * pay_type is text while pay is a double, and the two are not cross-checked.
             */
            private String pay_type;
            private double pay;
            private String cus_name;
            /**
             * tare_weight, buckle_tonnage, pass_weighing and gross_weight are each stored on their
             * own. No relation among them, such as a difference of gross and tare, is computed or
             * checked here.
             */
            private double tare_weight;
            private double cost;
            private double buckle_tonnage;
            private String plate_num;
            private double pass_weighing;
            private double gross_weight;
            private String supplier_name;
            private String inwarehouse_time;
            private String building_name;
            private String contract_name;
            /**
             * buy_type and busi_type are int codes whose values this class does not define or
             * restrict.
             */
            private int buy_type;
            private String warehouse;
            private int busi_type;

            public String getBuilding_name() {
                return building_name;
            }

            public void setBuilding_name(String building_name) {
                this.building_name = building_name;
            }

            public String getContract_name() {
                return contract_name;
            }

            public void setContract_name(String contract_name) {
                this.contract_name = contract_name;
            }

            public int getBusi_type() {
                return busi_type;
            }

            public void setBusi_type(int busi_type) {
                this.busi_type = busi_type;
            }

            public int getBuy_type() {
                return buy_type;
            }

            public void setBuy_type(int buy_type) {
                this.buy_type = buy_type;
            }

            public String getWarehouse() {
                return warehouse;
            }

            public void setWarehouse(String warehouse) {
                this.warehouse = warehouse;
            }

            public String getSettlement_time() {
                return settlement_time;
            }

            public void setSettlement_time(String settlement_time) {
                this.settlement_time = settlement_time;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public void setMaterial_name(String material_name) {
                this.material_name = material_name;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public double getPay() {
                return pay;
            }

            public void setPay(double pay) {
                this.pay = pay;
            }

            public String getCus_name() {
                return cus_name;
            }

            public void setCus_name(String cus_name) {
                this.cus_name = cus_name;
            }

            public double getTare_weight() {
                return tare_weight;
            }

            public void setTare_weight(double tare_weight) {
                this.tare_weight = tare_weight;
            }

            public double getCost() {
                return cost;
            }

            public void setCost(double cost) {
                this.cost = cost;
            }

            public double getBuckle_tonnage() {
                return buckle_tonnage;
            }

            public void setBuckle_tonnage(double buckle_tonnage) {
                this.buckle_tonnage = buckle_tonnage;
            }

            public String getPlate_num() {
                return plate_num;
            }

            public void setPlate_num(String plate_num) {
                this.plate_num = plate_num;
            }

            public double getPass_weighing() {
                return pass_weighing;
            }

            public void setPass_weighing(double pass_weighing) {
                this.pass_weighing = pass_weighing;
            }

            public double getGross_weight() {
                return gross_weight;
            }

            public void setGross_weight(double gross_weight) {
                this.gross_weight = gross_weight;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }

            public String getInwarehouse_time() {
                return inwarehouse_time;
            }

            public void setInwarehouse_time(String inwarehouse_time) {
                this.inwarehouse_time = inwarehouse_time;
            }
        }
    }
}
