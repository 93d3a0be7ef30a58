package cn.cd100.yqw.fun.widget;

/**
 * Reply of the city list request; nothing reads it yet, so it holds no fields.
 */
public class CityObject {
}
