/*
 * Holds one long and one Object whose meaning depends on kind. For kind 0 it is an unbounded bit
 * set: value stores bits 0 to 63, and data points to a further ChainedBitSet holding bits 64 and
 * up. That child is made on demand by ensureChild, so set, get, insert, remove and count recurse
 * with the index reduced by 64. Other kinds reuse the same two fields: a header reader with a byte
 * budget (1), a counter snapshot written on error (3), a handler holder (4), and a list of timed
 * report entries written out as JSON. Each method casts data to the type it expects, so calling
 * one on the wrong kind can fail with ClassCastException.
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChainedBitSet implements ErrorListener {

    /**
     * Fixed at construction; outside the constructors, only toString reads it.
     */
    public final int kind;
    public long value;
    public Object data;

    public ChainedBitSet(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                return;
            default:
                // Any kind except 2 starts value at 0; kind 2 keeps Java's default of 0, so the
                // result is the same.
                value = 0L;
                return;
        }
    }

    public ChainedBitSet(TransformHandler handler) {
        kind = 4;
        Checks.checkNotNull(handler);
        this.data = handler;
    }

    public ChainedBitSet(DataSource source) {
        kind = 1;
        this.data = source;
        // remaining byte budget for the header lines read by readHeaders()
        value = 262144L;
    }

    public ChainedBitSet(CounterHolder holder, long value) {
        kind = 3;
        this.data = holder;
        this.value = value;
    }

    /**
     * Set a given bit.
     */
    public void setBit(int bit) {
        // For example, setBit(70) makes the child if needed and sets its bit 6.
        if (bit >= 64) {
            ensureChild();
            ((ChainedBitSet) data).setBit(bit - 64);
        } else {
            value = value | (1L << bit);
        }
    }

    /**
     * Clear a given bit.
     */
    public void clearBit(int bitNo) {
        if (bitNo >= 64) {
            // Without a child every higher bit already reads as clear, so no child is created just
            // to clear one.
            ChainedBitSet child = (ChainedBitSet) data;
            if (child != null) child.clearBit(bitNo - 64);
        } else {
            final long mask = (1L << bitNo);
            value = value & ~mask;
        }
    }

    /**
     * Get a given bit
     *
     * @return true if bit is set
     */
    public boolean getBit(int bitNo) {
        if (bitNo < 64) {
            return (value & (1L << bitNo)) != 0;
        }
        // Reading a high bit creates an empty child as a side effect; the answer is then false.
        ensureChild();
        return ((ChainedBitSet) data).getBit(bitNo - 64);
    }

    public void insertBit(int bitNo, final boolean val) {
        if (bitNo >= 64) {
            ensureChild();
            ((ChainedBitSet) data).insertBit(bitNo - 64, val);
        } else {
            final long bits = value;
            // Bit 63 is shifted out of this word by the insert, so it is kept to carry into the
            // child.
            boolean lastBit = (bits & 0x8000000000000000L) != 0L;
            long mask = (1L << bitNo) - 1L;
            // Bits at and above bitNo move up one place while lower bits stay; e.g. value 0b1011,
            // insertBit(1, false) gives 0b10101.
            value = (bits & ~mask) << 1 | bits & mask;
            if (val) {
                setBit(bitNo);
            } else {
                clearBit(bitNo);
            }
            // Inserting at the child's bit 0 shifts the whole chain up, so every later word passes
            // its own top bit on in turn.
            if (lastBit || (ChainedBitSet) data != null) {
                ensureChild();
                ((ChainedBitSet) data).insertBit(0, lastBit);
            }
        }
    }

    public boolean removeBit(int bitNo) {
        if (bitNo >= 64) {
            ensureChild();
            return ((ChainedBitSet) data).removeBit(bitNo - 64);
        } else {
            final long mask = (1L << bitNo);
            boolean result = (value & mask) != 0;
            value = value & ~mask;
            final long mask2 = mask - 1;
            // Bit bitNo was cleared first, so after the right rotation bit 63 is zero; e.g. value
            // 0b10110, removeBit(2) returns true and leaves 0b1010.
            value = (value & mask2) | Long.rotateRight(value & ~mask2, 1);
            ChainedBitSet child = (ChainedBitSet) data;
            if (child != null) {
                // The child's lowest bit moves down into bit 63, and removing it there shifts the
                // rest of the chain down by one.
                if (child.getBit(0)) {
                    setBit(63);
                }
                ((ChainedBitSet) data).removeBit(0);
            }
            return result;
        }
    }

    public void clearAll() {
        value = 0;
        ChainedBitSet child = (ChainedBitSet) data;
        if (child != null) child.clearAll();
    }

    public void ensureChild() {
        if ((ChainedBitSet) data == null) {
            data = new ChainedBitSet(0);
        }
    }

    /**
     * Counts set bits at positions below pos across the chain; e.g. value 0b1011 and pos 3 mask to
     * 0b011, giving 2.
     */
    public int countBitsBelow(int pos) {
        ChainedBitSet child = (ChainedBitSet) data;
        if (child == null) {
            if (pos >= 64) {
                return Long.bitCount(value);
            } else {
                return Long.bitCount(value & ((1L << pos) - 1));
            }
        } else {
            if (pos < 64) {
                return Long.bitCount(value & ((1L << pos) - 1));
            } else {
                return child.countBitsBelow(pos - 64) + Long.bitCount(value);
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                if ((ChainedBitSet) data == null) {
                    return Long.toBinaryString(value);
                } else {
                    // Higher words are printed first, joined by "xx"; leading zeros in each word
                    // are dropped by Long.toBinaryString.
                    return ((ChainedBitSet) data).toString() + "xx" + Long.toBinaryString(value);
                }
            default:
                return super.toString();
        }
    }

    public HeaderList readHeaders() throws EOFException {
        HeaderListBuilder builder = new HeaderListBuilder(0);
        while (true) {
            // value is the remaining byte budget passed to the line reader, and each line's length
            // is subtracted from it.
            String line = ((LineSource) data).readLine(value);
            value -= (long) line.length();
            // An empty line ends the header block; it also keeps charAt(0) below from ever seeing
            // an empty string.
            if (line.length() == 0) {
                return builder.build();
            }
            int index = StringUtils.indexOf(line, ':', 1, 4);
            if (index != -1) {
                // Text before the colon is the name and text after it the value.
                HeaderUtils.addHeader(builder, line.substring(0, index), line.substring(index + 1));
            } else if (line.charAt(0) == ':') {
                // A line whose colon sits at the start gets an empty name and the rest as value;
                // with no colon found, the whole line is the value.
                HeaderUtils.addHeader(builder, "", line.substring(1));
            } else {
                HeaderUtils.addHeader(builder, "", line);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // Copies value into the holder's AtomicLong counter whenever an error is reported; the
        // exception itself is not used.
        CounterHolder holder = (CounterHolder) data;
        ((AtomicLong) holder.counter).set(value);
    }

    public void recordEntry(final int status, final String tag) {
        ArrayList reports = (ArrayList) this.data;
        // value is read as a start time in milliseconds, so each entry stores the time elapsed
        // since then.
        long elapsed = System.currentTimeMillis() - this.value;
        ReportEntry entry = new ReportEntry();
        entry.time = elapsed;
        entry.name = tag;
        entry.index = status;
        entry.extra = "";
        reports.add(entry);
    }

    public JSONArray toJson() {
        JSONArray array = new JSONArray();

        for (ReportEntry report : (ArrayList<ReportEntry>) this.data) {
            JSONObject reportEntry = new JSONObject();
            JSONArray reportEntryArray = new JSONArray();
            try {
                // An index of -1 means only the time (plus extra, when non-empty) goes into the
                // array; e.g. time 120, name "load", index 3 gives {"load":[120,3]}.
                if (report.index == -1) {
                    if (report.extra.equals("")) {
                        reportEntryArray.put(report.time);
                    } else {
                        reportEntryArray.put(report.time);
                        reportEntryArray.put(report.extra);
                    }
                } else {
                    reportEntryArray.put(report.time);
                    reportEntryArray.put(report.index);
                }
                reportEntry.put(report.name, reportEntryArray);
            } catch (JSONException e) {
                // On a JSONException the trace is printed and the entry's object is still
                // appended, possibly empty.
                e.printStackTrace();
            }
            array.put(reportEntry);
        }
        return array;
    }
}
