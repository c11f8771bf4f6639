/*
 * Collects unrelated static helpers: length-prefixed Parcel field writers, a row-by-row locator
 * for a start and a second bar pattern in a PixelMatrix, duration and log-line formatting,
 * authorization string classification, stepped-range endpoint arithmetic, coroutine exception and
 * context helpers, payment client setup, and EdgeEffect calls that vary by API level. The Parcel
 * writers that take an id wrap their payload between writeHeaderStart and writeHeaderEnd, so the
 * length slot is patched once the payload size is known. Pattern location runs top-down:
 * findFinderPatterns calls findVertexPatterns twice, which calls findGuardPattern per row, which
 * scores runs with scorePatternRatio. Subclasses supply a tag and the byte/string conversions.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EdgeEffect;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import com.braintreepayments.api.InvalidArgumentException;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ParcelWriter implements Tagged {
   /**
    * Slots in the eight-vertex array that findFinderPatterns fills from the four points of the
    * first search; BOTTOM_ORDER does the same for the second search.
    */
   public static final int[] TOP_ORDER = new int[]{0, 4, 1, 5};
   public static final int[] BOTTOM_ORDER = new int[]{6, 2, 7, 3};
   /**
    * Relative run widths, starting with a run of set pixels and alternating, that findGuardPattern
    * matches through scorePatternRatio; their sum sets the unit width, 17 units here.
    */
   public static final int[] START_PATTERN = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
   public static final int[] ALIGNMENT_PATTERN = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
   public static final ObjectEncoder2 ASYNC_EXECUTOR = new ObjectEncoder2(2);
   public static final KeyModeHandler SERIAL_EXECUTOR = new KeyModeHandler(1);
   public static final RepeatingKeyHandler RESULT_EXECUTOR = new RepeatingKeyHandler(1);
   public static CreationKey instance;

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable propagates unchanged; callers
      // write throw rethrow(t) so the compiler sees that path end.
      throw (T) thrown;
   }

   public static void writeIntPair(Parcel parcel, int id, int size) {
      // Packs id into the low 16 bits and size into the high 16, e.g. id 3 and size 4 give
      // 0x00040003; id must fit in 16 bits and be non-negative or it spills into the size bits.
      parcel.writeInt(id | size << 16);
   }

   // Writes a field header with a placeholder length and returns the position where the payload starts.
   public static int writeHeaderStart(Parcel parcel, int id) {
      // Setting all upper 16 bits, instead of a packed size as in writeIntPair, marks that the
      // length follows in its own int, here a zero placeholder.
      parcel.writeInt(id | -65536);
      parcel.writeInt(0);
      return parcel.dataPosition();
   }

   // Goes back and fills in the payload length of the header written by writeHeaderStart.
   public static void writeHeaderEnd(Parcel parcel, int start) {
      int end = parcel.dataPosition();
      // The length covers only the payload: header at 0, placeholder at 4, start 8, 12 payload
      // bytes ending at 20, so 12 is written at offset 4.
      int length = end - start;
      // start - 4 is the placeholder int from writeHeaderStart; restoring end afterwards lets
      // later fields follow the payload.
      parcel.setDataPosition(start - 4);
      parcel.writeInt(length);
      parcel.setDataPosition(end);
   }

   public static void writeIntegerList(Parcel parcel, int id, List list) {
      // A null list writes nothing, not even a header, so the field is absent rather than empty;
      // an empty list still writes a header and count 0.
      if (list != null) {
         int start = writeHeaderStart(parcel, id);
         int size = list.size();
         parcel.writeInt(size);
         int index = 0;

         while (true) {
            if (index >= size) {
               writeHeaderEnd(parcel, start);
               return;
            }

            // Elements must be non-null Integers; unboxing a null element throws
            // NullPointerException after the header and count are already written.
            parcel.writeInt(((Integer) list.get(index)).intValue());
            index = index + 1;
         }
      }
   }

   public static void writeParcelableList(Parcel parcel, int id, List list) {
      if (list == null) {
         return;
      }

      int start = writeHeaderStart(parcel, id);
      int size = list.size();
      parcel.writeInt(size);
      int index = 0;

      while (true) {
         if (index >= size) {
            writeHeaderEnd(parcel, start);
            return;
         }

         Parcelable parcelable = (Parcelable) list.get(index);
         // A null element is a single 0; a non-null one gets a marker int that is overwritten
         // afterwards with the element's byte length.
         if (parcelable == null) {
            parcel.writeInt(0);
         } else {
            int lengthPosition = parcel.dataPosition();
            // The 1 is a placeholder at lengthPosition; after writeToParcel the code seeks back,
            // writes itemEnd - itemStart there, and returns to itemEnd.
            parcel.writeInt(1);
            int itemStart = parcel.dataPosition();
            // List elements are always written with flags 0, unlike writeParcelableArray, which
            // passes the caller's flags.
            parcelable.writeToParcel(parcel, 0);
            int itemEnd = parcel.dataPosition();
            parcel.setDataPosition(lengthPosition);
            parcel.writeInt(itemEnd - itemStart);
            parcel.setDataPosition(itemEnd);
         }

         index = index + 1;
      }
   }

   public static void writeBundleField(Parcel parcel, int id, Bundle bundle) {
      // A null bundle writes nothing; otherwise the bundle sits inside a header whose length
      // records its byte size.
      if (bundle == null) ;
      else {
         int start = writeHeaderStart(parcel, id);
         parcel.writeBundle(bundle);
         writeHeaderEnd(parcel, start);
      }
   }

   public static void writeParcelableField(Parcel parcel, int id, Parcelable parcelable, int flags) {
      if (parcelable == null) ;
      else {
         int start = writeHeaderStart(parcel, id);
         // flags go straight to writeToParcel; the patched length covers exactly the bytes the
         // Parcelable wrote.
         parcelable.writeToParcel(parcel, flags);
         writeHeaderEnd(parcel, start);
      }
   }

   public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelableArray, int flags) {
      if (parcelableArray == null) ;
      else {
         int start = writeHeaderStart(parcel, id);
         int length = parcelableArray.length;
         parcel.writeInt(length);
         int index = 0;

         while (true) {
            if (index >= length) {
               writeHeaderEnd(parcel, start);
               return;
            }

            // Same per-element layout as writeParcelableList: 0 for null, otherwise a length int
            // followed by the element, here with the caller's flags.
            Parcelable parcelable = parcelableArray[index];
            if (parcelable == null) {
               parcel.writeInt(0);
            } else {
               int lengthPosition = parcel.dataPosition();
               parcel.writeInt(1);
               int itemStart = parcel.dataPosition();
               parcelable.writeToParcel(parcel, flags);
               int itemEnd = parcel.dataPosition();
               parcel.setDataPosition(lengthPosition);
               parcel.writeInt(itemEnd - itemStart);
               parcel.setDataPosition(itemEnd);
            }

            index = index + 1;
         }
      }
   }

   public static void writeStringField(Parcel parcel, int id, String s) {
      // Only null is omitted; an empty string is still written with a header.
      if (s == null) ;
      else {
         int start = writeHeaderStart(parcel, id);
         parcel.writeString(s);
         writeHeaderEnd(parcel, start);
      }
   }

   public static void writeStringArray(Parcel parcel, int id, String[] ss) {
      if (ss == null) ;
      else {
         int start = writeHeaderStart(parcel, id);
         parcel.writeStringArray(ss);
         writeHeaderEnd(parcel, start);
      }
   }

   public static void writeStringListField(Parcel parcel, int id, List list) {
      if (list == null) ;
      else {
         int start = writeHeaderStart(parcel, id);
         parcel.writeStringList(list);
         writeHeaderEnd(parcel, start);
      }
   }

   public static void writeBinderField(Parcel parcel, int id, IBinder iBinder) {
      if (iBinder == null) ;
      else {
         int start = writeHeaderStart(parcel, id);
         parcel.writeStrongBinder(iBinder);
         writeHeaderEnd(parcel, start);
      }
   }

   public static void writeIntArrayField(Parcel parcel, int id, int[] values) {
      if (values == null) ;
      else {
         int start = writeHeaderStart(parcel, id);
         parcel.writeIntArray(values);
         writeHeaderEnd(parcel, start);
      }
   }

   public static void writeByteArrays(Parcel parcel, int id, byte[][] byteArray) {
      if (byteArray == null) ;
      else {
         int start = writeHeaderStart(parcel, id);
         int length = byteArray.length;
         // Writes the outer count, then each inner array through writeByteArray, which carries its
         // own length; inner elements are passed as they are.
         parcel.writeInt(length);
         int index = 0;

         while (true) {
            if (index >= length) {
               writeHeaderEnd(parcel, start);
               return;
            }

            parcel.writeByteArray(byteArray[index]);
            index = index + 1;
         }
      }
   }

   public static void writeByteArrayField(Parcel parcel, int id, byte[] byteArray) {
      if (byteArray == null) ;
      else {
         int start = writeHeaderStart(parcel, id);
         parcel.writeByteArray(byteArray);
         writeHeaderEnd(parcel, start);
      }
   }

   public static SharedComponents buildKeyStateMap(Set set) {
      SharedComponents keyStateMap = new SharedComponents(1);
      keyStateMap.quaternary = RESULT_EXECUTOR;

      // Each key lands in exactly one map: repeating keys go to secondary with emptyEntries and
      // are removed from primary, others go to primary with emptyValues and are removed from
      // secondary; a null key is rejected by checkNotNull.
      for (MetadataKey key : (Set<MetadataKey>) set) {
         HashMap secondary = (HashMap) keyStateMap.secondary;
         HashMap primary = (HashMap) keyStateMap.primary;
         Checks.checkNotNull("key", key);
         if (key.repeating) {
            if (key.repeating) {
               primary.remove(key);
               secondary.put(key, SharedComponents.emptyEntries);
            } else {
               ErrorUtils.throwIllegalArgument("key must be repeating");
               return null;
            }
         } else {
            secondary.remove(key);
            primary.put(key, SharedComponents.emptyValues);
         }
      }

      return keyStateMap;
   }

   public static void enqueueAction(ActionQueue queue, int id, PendingAction action) {
      if (queue == null) ;
      else {
         // A null queue is ignored; otherwise the action is wrapped with id and the constant 7 and
         // posted.
         queue.post(new AlertDialogBuilder(id, 7, action));
      }
   }

   public static final void logFormattedEntry(Logger logger, NamedSlot namedSlot, QueueInfo queueInfo, String message) {
      StringBuilder append = (new StringBuilder(String.valueOf(queueInfo.name))).append(' ');

      // Logs at FINE as "<queue name> <message left-aligned in 22 columns>: <slot name>", e.g.
      // queue Q1, message starting and slot T give "Q1 starting" padded to 22 characters then ":
      // T"; longer messages are not cut.
      logger.fine(append.append(String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1))).append(": ").append(namedSlot.name).toString());
   }

   public static ArrayList findFinderPatterns(PixelMatrix matrix) {
      ArrayList results = new ArrayList();
      int height = matrix.height;
      // A matrix with no rows yields an empty list; otherwise the list holds at most one
      // eight-vertex array.
      if (height > 0) {
         int width = matrix.width;
         PointBase[] vertices = new PointBase[8];
         int row = 0;
         int column = 0;
         // The first search starts at row 0, column 0; its points (left and right ends on the top
         // row, then on the bottom row) go to slots 0, 4, 1 and 5.
         PointBase[] startVertices = findVertexPatterns(matrix, height, width, 0, 0, START_PATTERN);

         for (int i = 0; i < 4; ++i) {
            vertices[TOP_ORDER[i]] = startVertices[i];
         }

         // vertices[4] is the right end of the first match's top row, so the second search starts
         // there and scans from that row down and from that column right; with no first match it
         // starts at the origin.
         PointBase point = vertices[4];
         if (point != null) {
            column = (int) point.x;
            row = (int) point.y;
         }

         PointBase[] stopVertices = findVertexPatterns(matrix, height, width, row, column, ALIGNMENT_PATTERN);

         for (int i = 0; i < 4; ++i) {
            vertices[BOTTOM_ORDER[i]] = stopVertices[i];
         }

         // The array is kept if either search matched: slot 0 comes from the first search and slot
         // 3 from the second.
         if (vertices[0] != null || vertices[3] != null) {
            results.add(vertices);
         }
      }

      return results;
   }

   public static int[] findGuardPattern(PixelMatrix matrix, int column, int row, int width, int[] pattern, int[] counters) {
      int counter = 0;
      // Counters are reused across calls, so they are cleared first; the start then backs up at
      // most 3 pixels while it sits on a set pixel, so a run beginning just before column is
      // counted whole.
      Arrays.fill(counters, 0, counters.length, 0);
      int start = column;

      for (int drift = 0; matrix.get(start, row) && start > 0; ++drift) {
         if (drift >= 3) {
            break;
         }

         --start;
      }

      int patternLength = pattern.length;
      // isWhite is the colour of the run being counted: a pixel whose value differs from isWhite
      // extends counters[counter], any other pixel starts the next run.
      boolean isWhite = false;
      int patternStart = start;

      int position;
      for (position = start; position < width; ++position) {
         if (matrix.get(position, row) ^ isWhite) {
            ++counters[counter];
         } else {
            // With every run filled, a score below 0.42 returns the first pixel and the first
            // pixel after the pattern; otherwise the window slides by two runs so the next
            // candidate again begins on a set run.
            if (counter == patternLength - 1) {
               if (scorePatternRatio(counters, pattern) < 0.42F) {
                  return new int[]{patternStart, position};
               }

               // patternStart skips the pixels of the two dropped runs; the last two counters are
               // cleared, counter moves back one, and the new run's count is then set to 1.
               patternStart += counters[0] + counters[1];
               int shifted = patternLength - 2;
               System.arraycopy(counters, 2, counters, 0, shifted);
               counters[shifted] = 0;
               counters[shifted + 1] = 0;
               --counter;
            } else {
               ++counter;
            }

            counters[counter] = 1;
            isWhite ^= true;
         }
      }

      // A pattern reaching the row's end gets one last check, and its end is reported as width -
      // 1, the last pixel, not a position past it.
      if (counter == patternLength - 1 && scorePatternRatio(counters, pattern) < 0.42F) {
         return new int[]{patternStart, position - 1};
      } else {
         return null;
      }
   }

   public static float scorePatternRatio(int[] counters, int[] pattern) {
      // Scores the fit of run widths to the pattern: 0 is exact, positive infinity is a rejection;
      // pattern must be at least as long as counters.
      int length = counters.length;
      int total = 0;
      int patternLength = 0;

      for (int i = 0; i < length; ++i) {
         total += counters[i];
         patternLength += pattern[i];
      }

      // Fewer pixels than pattern units cannot give each unit a pixel, so it is rejected. Example:
      // START_PATTERN sums to 17; runs 16,2,2,2,2,2,2,6 total 34, unit 2, all exact, score 0.
      if (total >= patternLength) {
         float unitBarWidth = (float) total / (float) patternLength;
         // Any single run off by more than 0.8 unit widths rejects the match, so one badly wrong
         // run cannot be averaged away.
         float maxIndividualVariance = 0.8F * unitBarWidth;
         float totalVariance = 0.0F;

         for (int i = 0; i < length; ++i) {
            int count = counters[i];
            float scaledPattern = (float) pattern[i] * unitBarWidth;
            float variance;
            if ((float) count > scaledPattern) {
               variance = (float) count - scaledPattern;
            } else {
               variance = scaledPattern - (float) count;
            }

            if (variance > maxIndividualVariance) {
               return Float.POSITIVE_INFINITY;
            }

            totalVariance += variance;
         }

         // Dividing by total pixels makes the score independent of scale; findGuardPattern accepts
         // scores below 0.42.
         return totalVariance / (float) total;
      } else {
         return Float.POSITIVE_INFINITY;
      }
   }

   public static PointBase[] findVertexPatterns(PixelMatrix matrix, int height, int width, int startRow, int startColumn, int[] pattern) {
      PointBase[] points = new PointBase[4];
      int[] counters = new int[pattern.length];
      int row = startRow;
      boolean found = false;

      // Rows are tried every 5 until one matches, so a pattern fewer than 5 rows tall can be
      // stepped over.
      while (row < height) {
         int[] location = findGuardPattern(matrix, startColumn, row, width, pattern, counters);
         if (location != null) {
            // Walk upwards while the pattern is still found on the previous row.
            while (row > 0) {
               int[] previous = findGuardPattern(matrix, startColumn, row - 1, width, pattern, counters);
               if (previous == null) {
                  break;
               }

               location = previous;
               --row;
            }

            // row is now the topmost matching row; points 0 and 1 are the left and right ends of
            // the match there.
            float y = (float) row;
            points[0] = new PointBase((float) location[0], y);
            points[1] = new PointBase((float) location[1], y);
            found = true;
            break;
         }

         row += 5;
      }

      // Tracking downward starts below the top row; each row is searched from the last accepted
      // left edge and accepted only if both ends moved fewer than 5 pixels.
      int currentRow = row + 1;
      if (found) {
         int[] previousLocation = new int[]{(int) points[0].x, (int) points[1].x};
         int skippedRows = 0;

         for (; currentRow < height; ++currentRow) {
            int[] location = findGuardPattern(matrix, previousLocation[0], currentRow, width, pattern, counters);
            if (location != null && Math.abs(previousLocation[0] - location[0]) < 5 && Math.abs(previousLocation[1] - location[1]) < 5) {
               previousLocation = location;
               skippedRows = 0;
            } else {
               // Up to 26 consecutive misses are tolerated; the 27th ends tracking.
               if (skippedRows > 25) {
                  break;
               }

               ++skippedRows;
            }
         }

         // Steps back over trailing misses to the last accepted row. Example: last match at 100,
         // misses 101 to 126, break at 127 with skippedRows 26 gives 127 - 27 = 100; reaching
         // height instead also lands on the last accepted row.
         currentRow -= skippedRows + 1;
         float y = (float) currentRow;
         points[2] = new PointBase((float) previousLocation[0], y);
         points[3] = new PointBase((float) previousLocation[1], y);
      }

      // A match spanning fewer than 10 rows is discarded by clearing all four points; with no
      // match currentRow - row is 1, so the points stay null.
      if (currentRow - row < 10) {
         for (int i = 0; i < 4; ++i) {
            points[i] = null;
         }
      }

      return points;
   }

   public static final String formatDuration(long nanos) {
      StringBuilder append;
      String unit;
      // Rounds half away from zero to the nearest unit; the 999500 thresholds switch unit before
      // rounding could show 1000 µs or 1000 ms. Examples: 999499 ns gives 999 µs, 1234567 ns gives
      // 1 ms, -1500000 ns gives -2 ms.
      if (nanos <= -999500000L) {
         unit = " s ";
         append = new StringBuilder(String.valueOf((nanos - 500000000L) / 1000000000L));
      } else if (nanos <= -999500L) {
         unit = " ms";
         append = new StringBuilder(String.valueOf((nanos - 500000L) / 1000000L));
      } else if (nanos <= 0L) {
         unit = " µs";
         append = new StringBuilder(String.valueOf((nanos - 500L) / 1000L));
      } else if (nanos < 999500L) {
         unit = " µs";
         append = new StringBuilder(String.valueOf((nanos + 500L) / 1000L));
      } else if (nanos < 999500000L) {
         unit = " ms";
         append = new StringBuilder(String.valueOf((nanos + 500000L) / 1000000L));
      } else {
         unit = " s ";
         append = new StringBuilder(String.valueOf((nanos + 500000000L) / 1000000000L));
      }

      String text = append.append(unit).toString();
      // Right-aligns to at least 6 characters, e.g. "-2 ms" becomes " -2 ms"; longer text is not
      // cut.
      return String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
   }

   @Override
   public abstract String getTag();

   public abstract String decodeBytes(byte[] bytes, int offset, int length) throws InvalidProtocolBufferException;

   public abstract int encodeBytes(String text, byte[] out, int offset, int length);

   public static AuthorizationBase parseAuthorization(String authorization) {
      String trimmed = null;
      if (authorization != null) {
         trimmed = authorization.trim();
      }
      // Null input gives value "null"; empty input gives an empty value. isEmpty tests the
      // untrimmed text, so whitespace-only input passes here, matches neither pattern below, and
      // still ends as InvalidAuthorization with an empty value.
      if (trimmed == null || TextUtils.isEmpty(authorization)) {
         String message = "Authorization provided is invalid: " + trimmed;
         String value = trimmed;
         if (trimmed == null) {
            value = "null";
         }
         return new InvalidAuthorization(value, message);
      } else {
         try {
            // Three underscore-separated alphanumeric parts, the last of which may contain more
            // underscores, e.g. env_abc123_x_y, make a TokenizationKey.
            Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+_[a-zA-Z0-9]+_[a-zA-Z0-9_]+$");
            if (pattern.matcher(trimmed).matches()) {
               return new TokenizationKey(trimmed);
            } else {
               // Otherwise a non-empty string shaped like padded base64, length a multiple of 4
               // with at most two trailing '=', becomes a ClientToken.
               pattern = Pattern.compile("([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)");
               if (pattern.matcher(trimmed).matches()) {
                  return new ClientToken(trimmed);
               } else {
                  String message = "Authorization provided is invalid: " + trimmed;
                  return new InvalidAuthorization(trimmed, message);
               }
            }
         } catch (InvalidArgumentException e) {
            // An InvalidArgumentException from either constructor becomes an InvalidAuthorization
            // carrying its message; a null message fails requireNonNull.
            return new InvalidAuthorization(trimmed, Objects.requireNonNull(e.getMessage()));
         }
      }
   }

   /**
    * Returns the last value reached stepping from start toward end without passing end.
    */
   public static final int nearestAlignedValue(int start, int end, int step) {
      if (step > 0) {
         if (start < end) {
            // Remainders are shifted into 0..step-1 because Java's % keeps the dividend's sign,
            // e.g. -1 % 3 is -1, shifted to 2.
            int endMod = end % step;
            if (endMod < 0) {
               endMod += step;
            }

            int startMod = start % step;
            if (startMod < 0) {
               startMod += step;
            }

            int difference = (endMod - startMod) % step;
            if (difference < 0) {
               difference += step;
            }

            // Largest value not above end congruent to start mod step. Example: start 0, end 10,
            // step 3: endMod 1, startMod 0, difference 1, result 9.
            return end - difference;
         }
      } else if (step >= 0) {
         // A zero step is reported through ErrorUtils.throwIllegalArgument.
         ErrorUtils.throwIllegalArgument("Step is zero.");
         return 0;
      } else if (start > end) {
         // Mirrors the ascending case: smallest value not below end congruent to start. Example:
         // start 10, end 0, step -3: startMod 1, endMod 0, difference 1, result 1.
         int negatedStep = -step;
         int startMod = start % negatedStep;
         if (startMod < 0) {
            startMod += negatedStep;
         }

         int endMod = end % negatedStep;
         if (endMod < 0) {
            endMod += negatedStep;
         }

         int difference = (startMod - endMod) % negatedStep;
         if (difference < 0) {
            difference += negatedStep;
         }

         return difference + end;
      }

      // Empty ranges, start not before end for a positive step or not after it for a negative one,
      // return end unchanged.
      return end;
   }

   public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
      ExceptionHandler handler;
      try {
         // The handler is looked up under DismissCallback.key; when present it alone handles the
         // exception, otherwise the exception goes to Utf8Utils.handleUncaughtException.
         handler = (ExceptionHandler) context.get(DismissCallback.key);
         if (handler != null) {
            handler.handleException(context, exception);
         }
      } catch (Throwable failure) {
         // Wrapping is skipped when the lookup or handler failure is the exception itself, so it is never
         // added as suppressed to its own wrapper.
         if (exception != failure) {
            RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", failure);
            ObjectsUtil.addSuppressed(wrapped, exception);
            exception = wrapped;
         }

         // A failing lookup or handler does not lose the error: the wrapper, with the original
         // attached as suppressed, still reaches the uncaught path.
         Utf8Utils.handleUncaughtException(context, exception);
         return;
      }

      if (handler != null) {
         return;
      }

      Utf8Utils.handleUncaughtException(context, exception);
   }

   public static final Object withCoroutineContext(CoroutineContext context, Object receiver, Object countOrElement, SuspendFunction block, Continuation continuation) {
      // The thread context is switched before the block runs and restored in finally, so it is put
      // back even when the block throws.
      Object oldValue = FileUtils.updateThreadContext(context, countOrElement);

      Object result;
      try {
         CoroutineContinuation wrapped = new CoroutineContinuation(continuation, context);
         if (block == null) {
            result = IntrinsicsUtils.invokeWithReceiver(block, receiver, wrapped);
         } else {
            // The block must take two arguments: the receiver and the wrapped continuation.
            CharMatcher.checkArity(2, block);
            result = block.invoke(receiver, wrapped);
         }
      } finally {
         FileUtils.restoreThreadContext(context, oldValue);
      }

      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         continuation.getClass();
      }

      return result;
   }

   public static void initPaymentSdk(BaseActivity acti) {
      // Checked exceptions from the JSON calls are caught and rethrown unchanged through rethrow,
      // so the method needs no throws clause.
      try {
         KeyStore keyStore = AmountFormatter.keyStore;
         String constant = PaymentConstants.value;
         // Configuration lives in static fields of PaymentsUtil that the steps below read back;
         // environment is set to 1 here, so the switch takes an accepted branch.
         PaymentsUtil.activity = acti;
         PaymentsUtil.gateway = "cardconnect";
         PaymentsUtil.gatewayMerchantId = "YOUR_GATEWAY_MERCHANT_ID";
         PaymentsUtil.merchantName = "Sample Toll Agency";
         PaymentsUtil.environment = 1;
         Activity activity = PaymentsUtil.activity;
         // With a null activity only the statics above are set; an error is logged and no client
         // is built.
         if (activity != null) {
            MonthEntry[] monthEntryArray = new MonthEntry[2];
            String gateway = PaymentsUtil.gateway;
            monthEntryArray[0] = new MonthEntry("gateway", gateway);
            String gatewayMerchantId = PaymentsUtil.gatewayMerchantId;
            monthEntryArray[1] = new MonthEntry("gatewayMerchantId", gatewayMerchantId);
            // gateway and gatewayMerchantId are paired into a map stored as gatewayParameters.
            PaymentsUtil.gatewayParameters = MapBuilder.mapOf(monthEntryArray);
            MonthEntry[] monthEntryArray1 = new MonthEntry[2];
            monthEntryArray1[0] = new MonthEntry("protocolVersion", "ECv1");
            String publicKey = PaymentsUtil.publicKey;
            monthEntryArray1[1] = new MonthEntry("publicKey", publicKey);
            MapBuilder.mapOf(monthEntryArray1);
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put returns the same object, so merchantInfo is the object holding
            // merchantName.
            PaymentsUtil.merchantInfo = jsonObject.put("merchantName", PaymentsUtil.merchantName);
            JSONArray jsonArray = new JSONArray(PaymentsUtil.SUPPORTED_NETWORKS);
            PaymentsUtil.allowedCardNetworks = jsonArray;
            JSONArray methodJsonArray = new JSONArray(PaymentsUtil.SUPPORTED_METHODS);
            PaymentsUtil.allowedAuthMethods = methodJsonArray;
            Activity currentActivity = PaymentsUtil.activity;
            WalletOptionsBuilder paymentOtpConfig = new WalletOptionsBuilder();

            int environment = PaymentsUtil.environment;
            // Only environment values 1, 2, 3 and 23 are accepted; any other value goes to
            // ErrorUtils.throwIllegalArgument with the value in the message, and the method
            // returns before creating a client.
            switch (environment) {
               default: {
                  Locale locale = Locale.US;
                  String message = ViewLabelUtils.concat(environment, "Invalid environment value ");
                  ErrorUtils.throwIllegalArgument(message);
                  return;
               }
               case 1:
               case 2:
               case 3:
               case 23:
                  paymentOtpConfig.environment = environment;
                  WalletConfig walletConfig = new WalletConfig(paymentOtpConfig);
                  // The client is stored in PaymentsUtil.paymentsClient, built from the activity
                  // (passed twice), the wallet API and the config carrying the environment.
                  PaymentsUtil.paymentsClient = new DialogPresenter(currentActivity, currentActivity, WalletApiHolder.api, walletConfig, ClientSettings.defaults);
            }
         } else {
            Logger2.error("Activity context cannot be null");
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static void logIfLoggable(int i, String string) {
      if (3 > i) {
         Log.isLoggable(string, i);
      } else {
         return;
      }
   }

   public static float getEdgeDistance(EdgeEffect edgeEffect) {
      // Below API 31 no distance is read from the edge effect, so 0 is reported.
      if (Build.VERSION.SDK_INT >= 31) {
         return EdgeEffectApi31.getDistance(edgeEffect);
      }
      return 0.0F;
   }

   public static float onPullEdgeDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      // From API 31 the consumed distance comes from the platform; earlier versions apply the
      // whole pull with onPull and report all of deltaDistance as consumed.
      if (Build.VERSION.SDK_INT >= 31) {
         return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
      }
      edgeEffect.onPull(deltaDistance, displacement);
      return deltaDistance;
   }

}
