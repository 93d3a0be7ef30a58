/*
 * Holds one nested set of report figures for a company or merchant inside an outer wrapper that
 * has a single field. Every figure, including counts, dates and amounts, is stored as a String
 * with no parsing or checks. The accessors are plain get/set pairs, except getBrowcustCnt, which
 * gives "0" in place of null.
 */
package cn.cd100.yqw.fun.main.home.main.bean;

public class HomePageObject {

    /**
     * The only payload of the wrapper. It stays null until setRepCompBusi is called, so callers
     * must check before reading figures from it.
     */
    private RepCompBusiBean repCompBusi;

    public RepCompBusiBean getRepCompBusi() {
        return repCompBusi;
    }

    public void setRepCompBusi(RepCompBusiBean repCompBusi) {
        this.repCompBusi = repCompBusi;
    }

    /**
     * Static, so instances can be created and filled without an outer HomePageObject.
     */
    public static class RepCompBusiBean {

        private String id;
        private String compName;//公司/商家名
        private String sysAccount;
        /**
         * Kept as raw text. No date format is parsed or enforced here.
         */
        private String repDate;
        /**
         * Unlike the other figures, a null value here is read back as "0" by its getter.
         */
        private String browcustCnt;
        private String newcustCnt;
        private String orderCnt;//订单量
        private String rechargeInc;//充值
        private String orderInc;// 结算
        private String cashInc;//  营收
        private String rechargeUse; // 使用充值
        private String couponUseCnt;
        private String couponMoney; // 使用优惠
        /**
         * Stored as a String like the other amounts, so a caller that wants to do arithmetic must
         * convert it first.
         */
        private String turnover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSysAccount() {
            return sysAccount;
        }

        public void setSysAccount(String sysAccount) {
            this.sysAccount = sysAccount;
        }

        public String getCompName() {
            return compName;
        }

        public void setCompName(String compName) {
            this.compName = compName;
        }

        public String getRepDate() {
            return repDate;
        }

        public void setRepDate(String repDate) {
            this.repDate = repDate;
        }

        public String getBrowcustCnt() {
            // Only null is replaced. An empty string or any other text passes through unchanged,
            // so a value never set reads as "0" rather than null.
            return browcustCnt == null ? "0" : browcustCnt;
        }

        public void setBrowcustCnt(String browcustCnt) {
            this.browcustCnt = browcustCnt;
        }

        public String getNewcustCnt() {
            // No default is applied, so this returns null if the field was never set. The same
            // holds for every getter except getBrowcustCnt.
            return newcustCnt;
        }

        public void setNewcustCnt(String newcustCnt) {
            this.newcustCnt = newcustCnt;
        }

        public String getOrderCnt() {
            return orderCnt;
        }

        public void setOrderCnt(String orderCnt) {
            this.orderCnt = orderCnt;
        }

        public String getRechargeInc() {
            return rechargeInc;
        }

        public void setRechargeInc(String rechargeInc) {
            this.rechargeInc = rechargeInc;
        }

        public String getOrderInc() {
            return orderInc;
        }

        public void setOrderInc(String orderInc) {
            this.orderInc = orderInc;
        }

        public String getCashInc() {
            return cashInc;
        }

        public void setCashInc(String cashInc) {
            this.cashInc = cashInc;
        }

        public String getRechargeUse() {
            return rechargeUse;
        }

        public void setRechargeUse(String rechargeUse) {
            this.rechargeUse = rechargeUse;
        }

        public String getCouponUseCnt() {
            return couponUseCnt;
        }

        public void setCouponUseCnt(String couponUseCnt) {
            this.couponUseCnt = couponUseCnt;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public String getTurnover() {
            return turnover;
        }

        public void setTurnover(String turnover) {
            this.turnover = turnover;
        }
    }
}
