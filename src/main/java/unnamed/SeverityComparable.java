/*
 * compareTo compares ERROR with itself, so it returns 0 for any argument.
 */
package unnamed;

public final class SeverityComparable implements Comparable<SeverityComparable> {

    @Override
    public int compareTo(SeverityComparable other) {
        Severity mine = Severity.ERROR;
        Severity theirs = Severity.ERROR;
        return mine.compareTo(theirs);
    }
}
