/*
 * Stand-in for the media picker library's result (not served). Placeholder: finished in the media issue.
 */
package com.quexin.pickmedialib;

import java.util.ArrayList;
import java.util.List;

public class f0 {
    public boolean d() { return false; }

    public int b() { return 0; }

    public List<MediaModel> c() { return new ArrayList<>(); }
}
