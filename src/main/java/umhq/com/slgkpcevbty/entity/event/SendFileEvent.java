/*
 * Event pairing a list position with a TransmissionType; the position-only constructor defaults
 * the type to SENDING.
 */
package umhq.com.slgkpcevbty.entity.event;

public class SendFileEvent {
    private int position;
    private final TransmissionType type;

    public SendFileEvent(int position) {
        this.type = TransmissionType.SENDING;
        this.position = position;
    }

    public SendFileEvent(int position, TransmissionType type) {
        this.type = type;
        this.position = position;
    }

    /**
     * Position is set to -1 here, so handlers must check it before using it as an index.
     */
    public SendFileEvent(TransmissionType type) {
        this.position = -1;
        this.type = type;
    }

    public int getPosition() {
        return this.position;
    }

    public TransmissionType getType() {
        return this.type;
    }
}
