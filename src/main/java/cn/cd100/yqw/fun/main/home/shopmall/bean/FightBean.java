/*
 * Holds one freight_money value as a double, read and written through its getter and setter.
 */
package cn.cd100.yqw.fun.main.home.shopmall.bean;

public class FightBean {


    private double freight_money;

    public double getFreight_money() {
        return freight_money;
    }

    public void setFreight_money(double freight_money) {
        this.freight_money = freight_money;
    }
}
