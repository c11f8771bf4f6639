/*
 * Serializable holder of a record's key, status and timestamp.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableRecord implements Serializable {

   public RecordKey primaryKey;
   public RecordStatus status;
   public RecordTimestamp timestamp;
}
