package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzsk;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A fetcher that, when short-circuiting is enabled, reads directly from the backend
 * without applying transforms; otherwise it opens the request and converts the opened stream.
 */
public final class ConvertingFetcher implements DataFetcher {
   public boolean shortCircuitEnabled;

   static {
      new AtomicInteger();
   }

   /**
    * Fetches the data. If short-circuiting is enabled, it bypasses any transformations
    * and fetches directly from the source. Otherwise, it opens the request and converts it.
    *
    * @param jsonGenerator The fetch request containing source, transformations, and target.
    * @return The fetched data.
    * @throws IOException if fetching fails.
    */
   @Override
   public final Object fetch(JsonGenerator jsonGenerator) throws IOException {

      if (this.shortCircuitEnabled) {
         // Transforms are never silently bypassed: with any transform present, short-circuiting
         // fails instead of reading the backend directly.
         if (!((ArrayFactory) jsonGenerator.transforms).isEmpty()) {
            throw new zzsk("Short circuit would skip transforms.");
         } else {
            return ((UriOpener) jsonGenerator.backend).open((Uri) jsonGenerator.uri);

         }
      } else {
         // The stream is closed once this block exits, so convert() must finish reading before it
         // returns.
         try (Closeable closeable = AppConfig.openStream(jsonGenerator)) {
            if (!(closeable instanceof FileSource)) {
               throw new IOException("Not convertible and fallback to pipe is disabled.");
            }
            return ((FileSource) closeable).convert();
         }
      }
   }
}
