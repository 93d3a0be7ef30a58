/*
 * Single-method callback interface whose implementers supply a no-argument tokenLose.
 */
package cn.cd100.yqw.base.request;

public interface TokenListener {

    public void tokenLose();
}
