/*
 * Immutable holder of one local media file's name, size, duration and path. Size and duration are
 * kept as strings, so any formatting happens before construction.
 */
package umhq.com.slgkpcevbty.entity;

/**
 * A local media file as MovieLocalBlackInfoAdapter shows it.
 */
public class LocalFileBean {

    private final String name;
    private final String size;
    private final String duration;
    private final String path;

    public LocalFileBean(String name, String size, String duration, String path) {
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }
}
