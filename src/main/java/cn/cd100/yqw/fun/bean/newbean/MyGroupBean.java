/*
 * Holder for the invited-team reply: invite_num gives the team size while my_team carries one page
 * of members, so the list can be shorter than invite_num.
 */
package cn.cd100.yqw.fun.bean.newbean;

import java.util.List;

/**
 * The user's invited team: its size and one page of members.
 */
public class MyGroupBean {

    private int invite_num;
    private List<MyTeamBean> my_team;

    public int getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    public List<MyTeamBean> getMy_team() {
        return my_team;
    }

    public void setMy_team(List<MyTeamBean> my_team) {
        this.my_team = my_team;
    }

    /**
     * One team member; add_time and total_money are strings, so showing them needs no formatting,
     * but sorting or summing needs parsing first.
     */
    public static class MyTeamBean {

        private String nickname;
        private String add_time;
        private String total_money;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }
}
