package cn.cd100.yqw.fun.main.home.shopmall.bean;

/**
 * Reply type of ServiceApi.getClassify; no screen reads its content (the mall's categories come
 * through GoodsClassListBean).
 */
public class ClassifyBean {
}
