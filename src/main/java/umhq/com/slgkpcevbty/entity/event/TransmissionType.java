/*
 * Four states of a file transfer, the type carried by SendFileEvent.
 */
package umhq.com.slgkpcevbty.entity.event;

public enum TransmissionType {
    SENDING,
    PROGRESS,
    SUCCESS,
    FAIL
}
