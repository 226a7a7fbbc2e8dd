/* Stand-in for pickmedialib's request (not served). */
package com.quexin.pickmedialib;

public class e0 {
    int type = 1, min = 1, max = 1, code;

    public e0 i() { type = 1; return this; }

    public e0 k() { type = 2; return this; }

    public e0 a() { type = 3; return this; }

    public e0 h(int min) { this.min = min; return this; }

    public e0 g(int max) { this.max = max; return this; }

    public e0 j(int code) { this.code = code; return this; }
}
