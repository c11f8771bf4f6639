package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Builds a 32-character uppercase hex id: 20 characters from ten bytes of time, counter and pid,
 * then the first 12 characters of the seed.
 */
public final class UniqueId {


    /**
     * Per-process seed derived from a random UUID and the current time.
     */
    public  static final String seed = com.google.firebase.crashlytics.internal.common.CommonUtils.sha1(UUID.randomUUID().toString() +System.currentTimeMillis());

    /**
     * This is the uniqueness part of the Id, maintained as atomic so it can be incremented atomically across threads
     */
    public static final AtomicLong counter = new AtomicLong(0);

    /**
     * The formatted id string.
     */
    public final String id;


    public UniqueId() {
        //Timestamp part : seconds since epoch as 4 bytes and the millisecond remainder as 2 bytes
        long ms = new Date().getTime();
        long epochSec = (long) ms / 1000;
        long millis = (long) ms % 1000;
        ByteBuffer b = ByteBuffer.allocate(4);
        // The cast keeps only the low 32 bits of the seconds value.
        b.putInt((int) epochSec);
        b.order(ByteOrder.BIG_ENDIAN); // optional, the initial order is always BIG_ENDIAN.
        ((Buffer) b).position(0);
        byte[] tSecBytes = b.array();
        byte t1 = tSecBytes[0];
        byte t2 = tSecBytes[1];
        byte t3 = tSecBytes[2];
        byte t4 = tSecBytes[3];
        // The millisecond remainder is 0 to 999, so it always fits in two bytes.
        byte[] tMsBytes = toShortBytes(millis);
        byte t5 = tMsBytes[0];
        byte t6 = tMsBytes[1];

        //Uniqueness part : differs even when two ids are created at the same time
        byte[] cntBytes = toShortBytes(counter.incrementAndGet());
        byte m1 = cntBytes[0];
        byte m2 = cntBytes[1];

        //Pid part : the id of the current process, so that two processes never generate the same sequence.
        short pid = Integer.valueOf(android.os.Process.myPid()).shortValue();
        byte[] pidBytes = toShortBytes(pid);
        byte p1 = pidBytes[0];
        byte p2 = pidBytes[1];


        String string = com.google.firebase.crashlytics.internal.common.CommonUtils.hexify(new byte[]{t1, t2, t3, t4, t5, t6, m1, m2,
                p1, p2});

        // Ranges 0-12, 12-16 and 16-20 are time, counter and pid; the seed must hold at least 12
        // characters.
        id = String.format(Locale.US, "%s%s%s%s", string.substring(0, 12),
                string.substring(12, 16), string.subSequence(16, 20), seed.substring(0, 12))
                .toUpperCase(Locale.US);
    }






    /**
     * Keeps the low 16 bits in big-endian order, for example 1000 gives 0x03, 0xE8.
     */
    public static byte[] toShortBytes(long  val){
        ByteBuffer b = ByteBuffer.allocate(2);
        b.putShort((short) val);
        b.order(ByteOrder.BIG_ENDIAN); // optional, the initial order is always BIG_ENDIAN.
        ((Buffer) b).position(0);
        return b.array();
    }


    @Override
    public final String toString() {
        return id;
    }

}
