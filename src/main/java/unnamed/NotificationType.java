/*
 * Notification kinds with fixed proto enum numbers 0 to 3, exposed through getNumber for encoding.
 */
package unnamed;

public enum NotificationType implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    private final int number_;

    NotificationType(int number) {
        this.number_ = number;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}
