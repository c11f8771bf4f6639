/*
 * Wraps a single long that packs an amount and its unit. The amount is the value shifted right by
 * one, the lowest bit chooses nanoseconds or milliseconds, and two encoded constants mark positive
 * and negative infinity. toUnit decodes a packed value into any unit, toString builds a readable
 * form from days down to nanoseconds, and compareTo orders values across both units through
 * compareLongs. Equality and hashing use the raw bits, so the same span stored in different units
 * is not equal.
 */
package unnamed;

public final class Duration implements Comparable {

    public static final CharAdapters unitLookup = new CharAdapters(25);

    // The lowest bit selects the unit: 0 for nanoseconds, 1 for milliseconds.
    public final long rawValue;

    public static final long INFINITE = DurationMath.encode(4611686018427387903L);
    public static final long NEG_INFINITE = DurationMath.encode(-4611686018427387903L);

    public Duration(long rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * The infinities map to the long extremes before any decoding. Example: raw 7 has its low bit
     * set, so it holds 3 milliseconds, and converting that to microseconds gives 3000.
     */
    public static final long toUnit(long value, DurationUnit2 unit) {
        // Forces a NullPointerException for a null unit.
        unit.getClass();
        if (value == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (value == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        long amount = value >> 1;
        DurationUnit2 sourceUnit;
        if (((int) value & 1) == 0) {
            sourceUnit = DurationUnit2.NANOSECONDS;
        } else {
            sourceUnit = DurationUnit2.MILLISECONDS;
        }
        return unit.getTimeUnit$kotlin_stdlib().convert(amount, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static final boolean isInfinite(long value) {
        return value == INFINITE || value == NEG_INFINITE;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        long otherValue = ((Duration) other).rawValue;
        return compareLongs(this.rawValue, otherValue);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof Duration) && this.rawValue == ((Duration) obj).rawValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    @Override
    public final String toString() {
        long value = this.rawValue;
        if (value == 0L) {
            return "0s";
        }
        if (value == INFINITE) {
            return "Infinity";
        }
        if (value == NEG_INFINITE) {
            return "-Infinity";
        }
        int parts = 0;
        boolean negative = value < 0L;
        StringBuilder sb = new StringBuilder();
        if (negative) {
            sb.append('-');
        }
        if (value < 0L) {
            // Negates the amount but keeps the unit bit, so every part below is taken from the
            // magnitude. Example: raw -14 (amount -7 ns) becomes raw 14, which is 7 ns.
            value = (-(value >> 1) << 1) + ((int) value & 1);
            int flags = DurationSupport.DEFAULT_FLAGS;
        }
        long days = toUnit(value, DurationUnit2.DAYS);
        int hours;
        if (isInfinite(value)) {
            hours = 0;
        } else {
            hours = (int) (toUnit(value, DurationUnit2.HOURS) % 24L);
        }
        int minutes;
        if (isInfinite(value)) {
            minutes = 0;
        } else {
            minutes = (int) (toUnit(value, DurationUnit2.MINUTES) % 60L);
        }
        int seconds;
        if (isInfinite(value)) {
            seconds = 0;
        } else {
            seconds = (int) (toUnit(value, DurationUnit2.SECONDS) % 60L);
        }
        int nanoseconds;
        if (isInfinite(value)) {
            nanoseconds = 0;
        } else {
            // Sub-second part in nanoseconds. For milliseconds it is amount mod 1000 times 10^6;
            // for nanoseconds it is amount mod 10^9. Example: raw 2501 is 1250 ms, which gives
            // 250,000,000.
            nanoseconds = (int) (((int) value & 1) == 1 ? (value >> 1) % 1000L * 1000000L : (value >> 1) % 1000000000L);
        }
        boolean hasDays = days != 0L;
        boolean hasHours = hours != 0;
        boolean hasMinutes = minutes != 0;
        boolean hasSeconds = seconds != 0 || nanoseconds != 0;
        if (hasDays) {
            sb.append(days);
            sb.append('d');
            parts = 1;
        }
        // Hours are printed when non-zero, or as 0h when days are present and a smaller part
        // follows. For example, 1 day and 5 minutes prints 1d 0h 5m.
        if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
            int next = parts + 1;
            if (parts > 0) {
                sb.append(' ');
            }
            sb.append(hours);
            sb.append('h');
            parts = next;
        }
        // Likewise, 0m is kept when seconds follow a larger part.
        if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
            int next = parts + 1;
            if (parts > 0) {
                sb.append(' ');
            }
            sb.append(minutes);
            sb.append('m');
            parts = next;
        }
        if (hasSeconds) {
            int next = parts + 1;
            if (parts > 0) {
                sb.append(' ');
            }
            // When the span is below one second and has no larger part, the unit is chosen by
            // size. For example, 3 ms prints 3ms and 1500 ns prints 1.5us.
            if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                if (nanoseconds >= 1000000) {
                    appendFractional(sb, nanoseconds / 1000000, nanoseconds % 1000000, 6, "ms", false);
                } else if (nanoseconds >= 1000) {
                    appendFractional(sb, nanoseconds / 1000, nanoseconds % 1000, 3, "us", false);
                } else {
                    sb.append(nanoseconds);
                    sb.append("ns");
                }
            } else {
                appendFractional(sb, seconds, nanoseconds, 9, "s", false);
            }
            parts = next;
        }
        if (negative && parts > 1) {
            // A negative value with more than one part is wrapped in parentheses after the sign,
            // as in -(1h 30m).
            sb.insert(1, '(').append(')');
        }
        return sb.toString();
    }

    /**
     * After whole, a non-zero fraction is padded by padStart to fractionWidth. Digits are kept up
     * to the last non-zero one: with fullDigits false, fewer than three stay as they are;
     * otherwise the count is rounded up to a multiple of three. Example: 1 and 123400000 at width
     * 9 keeps 4 digits, rounded to 6, giving 1.123400s.
     */
    public static final void appendFractional(StringBuilder sb, int whole, int fraction, int fractionWidth, String unit, boolean fullDigits) {
        sb.append(whole);
        if (fraction != 0) {
            sb.append('.');
            String padStart = StringSearchUtils.padStart(fractionWidth, String.valueOf(fraction));
            int lastNonZero = -1;
            int index = padStart.length() - 1;
            if (index >= 0) {
                while (true) {
                    int previous = index - 1;
                    if (padStart.charAt(index) != '0') {
                        lastNonZero = index;
                        break;
                    }
                    if (previous < 0) {
                        break;
                    }
                    index = previous;
                }
            }
            int digits = lastNonZero + 1;
            if (!fullDigits && digits < 3) {
                sb.append((CharSequence) padStart, 0, digits);
            } else {
                sb.append((CharSequence) padStart, 0, ((lastNonZero + 3) / 3) * 3);
            }
        }
        sb.append(unit);
    }

    /**
     * When the signs differ or both values have the same unit bit, the raw longs are compared
     * directly. Otherwise only the unit bits decide: the millisecond value ranks higher when
     * non-negative and lower when negative. Example: raw 2 and raw 3 XOR to 1, so the result is 0
     * - 1 = -1.
     */
    public static int compareLongs(long first, long second) {
        long diff = first ^ second;
        if (diff < 0 || (((int) diff) & 1) == 0) {
            return ObjectUtils.compare(first, second);
        }
        int firstUnit = ((int) first) & 1;
        int secondUnit = ((int) second) & 1;
        if (first < 0) {
            return -(firstUnit - secondUnit);
        }
        return firstUnit - secondUnit;
    }
}
