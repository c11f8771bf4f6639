/*
 * Protobuf-encodable enum of message event kinds, each constant carrying the fixed wire number
 * that getNumber returns.
 */
package unnamed;

public enum EventType2 implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    private final int number_;

    EventType2(int i) {
        this.number_ = i;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}
