package cn.cd100.yqw.fun.main.home.tea.bean;

/**
 * Tea totals of the user, shown as sent.
 */
public class TeaScroceBean {

    /**
     * All three stay text; none of them is worked out from the others here.
     */
    private String leave_tea;
    private String picked_num;
    private String tea_score_num;

    public String getLeave_tea() {
        return leave_tea;
    }

    public String getPicked_num() {
        return picked_num;
    }

    public String getTea_score_num() {
        return tea_score_num;
    }
}
