/*
 * Runs one of two heartbeat jobs against a HeartbeatStore, chosen by taskType. Type 0 reads every
 * stored heartbeat, submits a StorageTask edit to the data store, and returns the heartbeats as a
 * gzip-compressed, Base64-encoded JSON string. Any other value records the current user agent
 * under the current time as formatted by the storage, and returns null. Both paths lock the store
 * first and then the storage object, and any failure, checked or not, is rethrown unchanged.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatsCallable implements Callable {
  public final int taskType;
  public final HeartbeatStore heartbeatStore;

  public HeartbeatsCallable(HeartbeatStore heartbeatStore, int taskType) {
    this.taskType = taskType;
    this.heartbeatStore = heartbeatStore;
  }

  @Override
  public final Object call() throws IOException, JSONException {
    try {
      switch (this.taskType) {
        case 0:
          HeartbeatStore heartbeatStore = this.heartbeatStore;
          synchronized (heartbeatStore) {
            HeartbeatStorage heartbeatStorage = (HeartbeatStorage) heartbeatStore.storageProvider.get();
            // Heartbeats are read before the edit task is submitted, so the returned string
            // reflects the stored data as it was at this point.
            ArrayList groupedHeartbeats = heartbeatStorage.getAllHeartbeats();
            synchronized (heartbeatStorage) {
              heartbeatStorage.dataStore.edit(new StorageTask(2, heartbeatStorage));
            }
            JSONArray heartbeatsJsonArray = new JSONArray();
            for (int i = 0; i < groupedHeartbeats.size(); i++) {
              HeartbeatRecord heartbeat = (HeartbeatRecord) groupedHeartbeats.get(i);
              JSONObject singleHeartbeatJson = new JSONObject();
              // Each record becomes an object with "agent" set to its user agent and "dates" as an
              // array. The wrapper adds "version" with the string "2" next to the "heartbeats"
              // array.
              singleHeartbeatJson.put("agent", heartbeat.userAgent);
              singleHeartbeatJson.put("dates", new JSONArray(heartbeat.dates));
              heartbeatsJsonArray.put(singleHeartbeatJson);
            }
            JSONObject persistedFormatJson = new JSONObject();
            persistedFormatJson.put("heartbeats", heartbeatsJsonArray);
            persistedFormatJson.put("version", "2");
            // Bytes flow from the JSON text through gzip, then Base64, into the byte array, so the
            // returned string holds only Base64 characters.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
            try {
              GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream);
              try {
                gzipOutputStream.write(persistedFormatJson.toString().getBytes("UTF-8"));
              } catch (Throwable th) {
                try {
                  gzipOutputStream.close();
                } catch (Throwable th2) {
                  th.addSuppressed(th2);
                }
                throw th;
              }
              // Gzip is closed before the Base64 stream so its trailer is written through it. The
              // Base64 stream is closed before the buffer is read so its final encoded block is
              // present. Each catch closes the stream it owns and attaches any close failure as
              // suppressed.
              gzipOutputStream.close();
            } catch (Throwable th3) {
              try {
                base64OutputStream.close();
              } catch (Throwable th4) {
                th3.addSuppressed(th4);
              }
              throw th3;
            }
            base64OutputStream.close();
            return byteArrayOutputStream.toString("UTF-8");
          }
        default:
          HeartbeatStore heartbeatStore2 = this.heartbeatStore;
          synchronized (heartbeatStore2) {
            HeartbeatStorage storage = (HeartbeatStorage) heartbeatStore2.storageProvider.get();
            // The time is read before locking storage. The storage formats it, and the edit task
            // stores it together with the user agent and a new AgentRef.
            long currentTimeMillis = System.currentTimeMillis();
            String userAgent = ((AppInfoProvider) heartbeatStore2.appInfoProvider.get()).getUserAgent();
            synchronized (storage) {
              String formattedDate = storage.formatDate(currentTimeMillis);
              AgentRef agentRef = new AgentRef(userAgent);
              storage.dataStore.edit(new StoreHeartbeatTask(storage, formattedDate, userAgent, agentRef));
            }
          }
          return null;
      }
    } catch (Throwable techincalException) {
      // Checked exceptions are not wrapped: sneakyRethrow throws the original throwable and never
      // returns, so this throw only satisfies the compiler.
      throw sneakyRethrow(techincalException);
    }
  }

  // Rethrows any throwable unchanged, bypassing checked exception declarations.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
