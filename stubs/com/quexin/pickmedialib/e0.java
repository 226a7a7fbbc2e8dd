/*
 * Stand-in for the media picker library's request (not served). Placeholder: finished in the media issue.
 */
package com.quexin.pickmedialib;

public class e0 {
    public e0 i() { return this; }

    public e0 k() { return this; }

    public e0 a() { return this; }

    public e0 h(int min) { return this; }

    public e0 g(int max) { return this; }

    public e0 j(int code) { return this; }
}
