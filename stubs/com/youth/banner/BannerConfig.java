/*
 * Stand-in for the Banner library's BannerConfig: the style and indicator gravity values the app
 * passes (the app also passes them as the plain numbers 0 and 7).
 */
package com.youth.banner;

public class BannerConfig {

    /** Banner style: pictures only, no indicator and no title. */
    public static final int NOT_INDICATOR = 0;
    /** Indicator gravity: right. */
    public static final int RIGHT = 7;
}
