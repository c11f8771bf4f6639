/*
 * Abstract base type that joins the EventSink and Releasable contracts and adds no members of its
 * own.
 */
package unnamed;

public abstract class AbstractObservable implements EventSink, Releasable {
}
