/*
 * Wraps a single wallet_info object. Its income and money figures and tea_num are Strings, and its
 * two scores are ints. Values are only stored and returned through getters and setters, with no
 * arithmetic or parsing.
 */
package cn.cd100.yqw.fun.main.activity.mine.bean;

public class WaltetBean {

    /**
     * Null until setWallet_info is called, so readers must check it before reaching the inner
     * fields.
     */
    private WalletInfoBean wallet_info;

    public WalletInfoBean getWallet_info() {
        return wallet_info;
    }

    public void setWallet_info(WalletInfoBean wallet_info) {
        this.wallet_info = wallet_info;
    }

    public static class WalletInfoBean {

        /**
         * The money and income figures are kept exactly as set. Any formatting or math on them is
         * left to callers.
         */
        private String user_income;
        private String total_income;
        private String user_money;
        private String lock_money;
        /**
         * Both score fields are ints that default to 0 when unset.
         */
        private int total_score;
        private int user_score;
        private String tea_num;

        public String getUser_income() {
            return user_income;
        }

        public void setUser_income(String user_income) {
            this.user_income = user_income;
        }

        public String getTotal_income() {
            return total_income;
        }

        public void setTotal_income(String total_income) {
            this.total_income = total_income;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getLock_money() {
            return lock_money;
        }

        public void setLock_money(String lock_money) {
            this.lock_money = lock_money;
        }

        public int getTotal_score() {
            return total_score;
        }

        public void setTotal_score(int total_score) {
            this.total_score = total_score;
        }

        public int getUser_score() {
            return user_score;
        }

        public void setUser_score(int user_score) {
            this.user_score = user_score;
        }

        public String getTea_num() {
            return tea_num;
        }

        public void setTea_num(String tea_num) {
            this.tea_num = tea_num;
        }
    }
}
