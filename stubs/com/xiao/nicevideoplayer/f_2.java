/*
 * Stand-in for NiceVideoPlayer's player manager (not served). Placeholder: finished in the players issue.
 */
package com.xiao.nicevideoplayer;

public final class f_2 {

    private static final f_2 INSTANCE = new f_2();

    public static f_2 a() {
        return INSTANCE;
    }

    public void b() {
    }
}
