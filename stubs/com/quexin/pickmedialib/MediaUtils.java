/* Stand-in for pickmedialib's helpers (not served). */
package com.quexin.pickmedialib;

public final class MediaUtils {
    public static String formatSize(long size) {
        int i = size < 1024 ? 0 : Math.min(3, (63 - Long.numberOfLeadingZeros(size)) / 10);
        return i == 0 ? size + "B" : String.format("%.2f%cB", size / Math.pow(1024, i), "BKMG".charAt(i));
    }
}
