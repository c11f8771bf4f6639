/*
 * Records SQLite bind arguments by 1-based index into parallel typed arrays, then replays them
 * onto another SQLiteBindingVisitor through bindTo. Instances are recycled through a static pool
 * keyed by capacity. Callers get one from acquire, fill it through the write methods, bind it, and
 * hand it back with release.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class BindableStatement implements SQLiteBindable, SQLiteBindingVisitor {
   public volatile String sql;
   /**
    * Shared by all threads and guarded by synchronizing on the map itself. There is one entry per
    * capacity, so releasing a second statement of the same capacity replaces the first.
    */
   public static final TreeMap<Integer, BindableStatement> statementPool = new TreeMap<>();
   public final byte[][] blobArgs;
   public final int capacity;
   public int bindArgCount;
   public final long[] longArgs;
   public final double[] doubleArgs;
   /**
    * Per-index type tag: 1 null, 2 long, 3 double, 4 string, 5 blob. A 0 tag means the index was
    * never written, and bindTo skips it.
    */
   public final int[] bindingTypes;
   public final String[] stringArgs;

   public static BindableStatement acquire(int capacity, String sql) {
      TreeMap<Integer, BindableStatement> pool = statementPool;
      synchronized (pool) {
         // Takes the smallest pooled statement whose capacity is at least the request. For
         // example, with capacities 4 and 8 pooled, acquire(5) reuses the 8 and sets bindArgCount
         // to 5, so bindTo visits only indexes 1 to 5.
         Map.Entry<Integer, BindableStatement> entry = pool.ceilingEntry(capacity);
         if (entry != null) {
            pool.remove(entry.getKey());
            BindableStatement statement = entry.getValue();
            statement.sql = sql;
            statement.bindArgCount = capacity;
            return statement;
         }
      }
      BindableStatement statement = new BindableStatement(capacity);
      statement.sql = sql;
      statement.bindArgCount = capacity;
      return statement;
   }

   public BindableStatement(int capacity) {
      this.capacity = capacity;
      // Arrays get one extra slot because indexes start at 1, so index capacity is valid and slot
      // 0 is unused.
      capacity++;
      this.bindingTypes = new int[capacity];
      this.longArgs = new long[capacity];
      this.doubleArgs = new double[capacity];
      this.stringArgs = new String[capacity];
      this.blobArgs = new byte[capacity][];
   }

   @Override
   public final void bindTo(SQLiteBindingVisitor statement) {
      for(int index = 1; index <= this.bindArgCount; ++index) {
         switch (this.bindingTypes[index]) {
            case 5:
               statement.writeBytes(index, this.blobArgs[index]);
               break;
            case 4:
               statement.writeString(index, this.stringArgs[index]);
               break;
            case 3:
               statement.writeDouble(index, this.doubleArgs[index]);
               break;
            case 2:
               statement.writeLong(index, this.longArgs[index]);
               break;
            case 1:
               statement.writeNull(index);
         }
      }

   }

   @Override
   public final String getSql() {
      return this.sql;
   }

   @Override
   public final void writeBytes(int index, byte[] data) {
      this.bindingTypes[index] = 5;
      this.blobArgs[index] = data;
   }

   @Override
   public final void close() {
   }

   @Override
   public final void writeLong(int index, long value) {
      this.bindingTypes[index] = 2;
      this.longArgs[index] = value;
   }

   @Override
   public final void writeDouble(int index, double value) {
      this.bindingTypes[index] = 3;
      this.doubleArgs[index] = value;
   }

   @Override
   public final void writeString(int index, String value) {
      this.bindingTypes[index] = 4;
      this.stringArgs[index] = value;
   }

   @Override
   public final void writeNull(int index) {
      this.bindingTypes[index] = 1;
   }

   public final void release() {
      TreeMap<Integer, BindableStatement> pool = statementPool;
      synchronized (pool) {
         pool.put(this.capacity, this);
         if (pool.size() > 15) {
            // Once the pool exceeds fifteen entries, the largest capacities are dropped first
            // until ten remain. For example, a size of 16 removes the six largest keys.
            Iterator key = pool.descendingKeySet().iterator();
            int remaining = pool.size() - 10;

            while(true) {
               if (remaining <= 0) {
                  break;
               }
               --remaining;

               key.next();
               key.remove();
            }
         }

      }
   }
}
