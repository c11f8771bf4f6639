/*
 * Unchecked exception that carries a map of failure details and uses the map's string form as its
 * message.
 */
package org.cometd.common;

import java.util.HashMap;
import java.util.Map;

public class TransportException extends RuntimeException {
    // Details of the failed transport operation
    public final Map a;

    public TransportException(HashMap hashMap) {
        // A null map gives the message "null".
        super(String.valueOf(hashMap), null);
        this.a = hashMap;
    }
}
