package cn.cd100.yqw.fun.main.home.tea.bean;

/**
 * Tea garden settings: tea_rule is HTML, tea_score the kg of tea that buy one point.
 */
public class RuleInfoBean {

    private ConfigValBean config_val;

    public ConfigValBean getConfig_val() {
        return config_val;
    }

    public static class ConfigValBean {

        /**
         * HTML as sent, so it is shown as markup.
         */
        private String tea_rule;
        /**
         * Boxed, so it is null when missing, and unboxing a null throws. Example: 10 means 10 kg
         * of tea per point.
         */
        private Integer tea_score;

        public String getTea_rule() {
            return tea_rule;
        }

        public Integer getTea_score() {
            return tea_score;
        }
    }
}
