/* Stand-in for pickmedialib's request (not served). */
package com.quexin.pickmedialib;

public class MediaPickerParameter {
    int type = 1, min = 1, max = 1, code;

    public MediaPickerParameter picture() { type = 1; return this; }

    public MediaPickerParameter video() { type = 2; return this; }

    public MediaPickerParameter audio() { type = 3; return this; }

    public MediaPickerParameter min(int min) { this.min = min; return this; }

    public MediaPickerParameter max(int max) { this.max = max; return this; }

    public MediaPickerParameter requestCode(int code) { this.code = code; return this; }
}
