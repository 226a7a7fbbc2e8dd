/*
 * Immutable event carrying one info string, fixed at construction with no setter.
 */
package umhq.com.slgkpcevbty.entity.event;

public class ReceiveFileEvent {

    private final String info;

    public ReceiveFileEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return this.info;
    }
}
