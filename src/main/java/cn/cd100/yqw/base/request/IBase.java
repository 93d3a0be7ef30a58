/*
 * Lets a subscriber ask its view to log the user out with a message.
 */
package cn.cd100.yqw.base.request;

public interface IBase {
    void logout(String message);
}
