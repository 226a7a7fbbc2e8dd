/*
 * Stand-in for the media picker library's helpers (not served). Placeholder: finished in the media issue.
 */
package com.quexin.pickmedialib;

public final class MediaUtils {
    public static String formatSize(long size) {
        return size + "B";
    }
}
