/*
 * Serializable data holder for one user, with string fields and int flag fields. Each field has a
 * plain getter and setter with no checks or conversion. toString renders every field in
 * declaration order for logging. Unset strings stay null and unset ints stay 0, so a 0 flag cannot
 * be told apart from one that was never filled.
 */
package cn.cd100.yqw.fun.bean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the runtime derives one from the class shape, so adding,
 * removing or retyping a field makes copies serialized earlier fail to deserialize.
 */
public class User implements Serializable {

    /**
     * The int flags default to 0 and the strings default to null when the object is built without
     * setters.
     */
    private int allInPayFlag;
    private String withDrawConId;
    private String userNo;
    private String sysAccount;
    private int withDrawAuthFlag;
    private String userName;
    private String pic;
    private int tlSignFlag;
    private int tlBindPhone;
    private String mobile;
    private String sysAccountName;

    /**
     * String fields are wrapped in single quotes and ints are printed bare. A null string
     * therefore shows as the literal text, for example mobile='null', and an unset flag shows as
     * tlSignFlag=0.
     */
    @Override
    public String toString() {
        return "User{" +
                "allInPayFlag=" + allInPayFlag +
                ", withDrawConId='" + withDrawConId + '\'' +
                ", userNo='" + userNo + '\'' +
                ", sysAccount='" + sysAccount + '\'' +
                ", withDrawAuthFlag=" + withDrawAuthFlag +
                ", userName='" + userName + '\'' +
                ", pic='" + pic + '\'' +
                ", tlSignFlag=" + tlSignFlag +
                ", tlBindPhone=" + tlBindPhone +
                ", mobile='" + mobile + '\'' +
                ", sysAccountName='" + sysAccountName + '\'' +
                '}';
    }

    public String getSysAccountName() {
        return sysAccountName;
    }

    public void setSysAccountName(String sysAccountName) {
        this.sysAccountName = sysAccountName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getTlBindPhone() {
        return tlBindPhone;
    }

    public void setTlBindPhone(int tlBindPhone) {
        this.tlBindPhone = tlBindPhone;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getTlSignFlag() {
        return tlSignFlag;
    }

    public void setTlSignFlag(int tlSignFlag) {
        this.tlSignFlag = tlSignFlag;
    }

    public int getAllInPayFlag() {
        return allInPayFlag;
    }

    public void setAllInPayFlag(int allInPayFlag) {
        this.allInPayFlag = allInPayFlag;
    }

    public String getWithDrawConId() {
        return withDrawConId;
    }

    public void setWithDrawConId(String withDrawConId) {
        this.withDrawConId = withDrawConId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getSysAccount() {
        return sysAccount;
    }

    public void setSysAccount(String sysAccount) {
        this.sysAccount = sysAccount;
    }

    public int getWithDrawAuthFlag() {
        return withDrawAuthFlag;
    }

    public void setWithDrawAuthFlag(int withDrawAuthFlag) {
        this.withDrawAuthFlag = withDrawAuthFlag;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
