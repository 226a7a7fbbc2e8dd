/* Stand-in for pickmedialib's result (not served). */
package com.quexin.pickmedialib;

import java.util.List;

public class MediaPickerResult {
    private final int code;
    private final List<MediaModel> list;

    MediaPickerResult(int code, List<MediaModel> list) {
        this.code = code;
        this.list = list;
    }

    public boolean isPicked() { return !list.isEmpty(); }

    public int getRequestCode() { return code; }

    public List<MediaModel> getMediaList() { return list; }
}
