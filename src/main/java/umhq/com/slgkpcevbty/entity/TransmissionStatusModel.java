package umhq.com.slgkpcevbty.entity;

import umhq.com.slgkpcevbty.entity.event.TransmissionType;

/**
 * The state of one file's transfer: its type and the bytes moved so far.
 */
public class TransmissionStatusModel {

    private TransmissionType type;
    private int progress;

    public TransmissionStatusModel(TransmissionType type, int progress) {
        this.type = type;
        this.progress = progress;
    }

    public TransmissionType getType() {
        return type;
    }

    public void setType(TransmissionType type) {
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
