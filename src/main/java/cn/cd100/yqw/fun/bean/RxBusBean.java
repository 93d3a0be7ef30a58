/*
 * Carries six boolean flags. Each flag can be read or written either directly through its public
 * field or through its is/set pair. Both routes reach the same field and do nothing besides the
 * read or store. On a new instance every flag starts as false, so a receiver only sees true for
 * the flags a sender explicitly set.
 */
package cn.cd100.yqw.fun.bean;

public class RxBusBean {
    /**
     * These fields are public, so assigning one directly and calling its setter have the same
     * effect.
     */
    public boolean isOrder;
    public boolean isEditAddress;
    public boolean isUpdate;
    public boolean isEdit;
    public boolean isGetBlance;//获取余额
    public boolean isFlow;//获取流水

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    public boolean isEditAddress() {
        return isEditAddress;
    }

    public void setEditAddress(boolean editAddress) {
        isEditAddress = editAddress;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isGetBlance() {
        return isGetBlance;
    }

    public void setGetBlance(boolean getBlance) {
        isGetBlance = getBlance;
    }

    public boolean isFlow() {
        return isFlow;
    }

    public void setFlow(boolean flow) {
        isFlow = flow;
    }
}
