package cn.cd100.yqw.fun.bean;

/**
 * Reply of the captcha and password logins, kept as JSON by SharedPrefUtil. No screen reads its
 * fields yet, so it holds none.
 */
public class UserInfo {
}
