/* Stand-in for pickmedialib's item (not served): type 1 image, 2 video, 3 audio. */
package com.quexin.pickmedialib;

public class MediaModel {
    private String path;
    private String name;
    private long size;
    private int type;
    private String duration;

    public MediaModel(String path, String name, long size, int type, String duration) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.type = type;
        this.duration = duration;
    }

    public String getPath() { return path; }

    public String getName() { return name; }

    public long getSize() { return size; }

    public int getType() { return type; }

    public String getDuration() { return duration; }
}
