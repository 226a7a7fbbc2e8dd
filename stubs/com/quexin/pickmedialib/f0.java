/* Stand-in for pickmedialib's result (not served). */
package com.quexin.pickmedialib;

import java.util.List;

public class f0 {
    private final int code;
    private final List<MediaModel> list;

    f0(int code, List<MediaModel> list) {
        this.code = code;
        this.list = list;
    }

    public boolean d() { return !list.isEmpty(); }

    public int b() { return code; }

    public List<MediaModel> c() { return list; }
}
