package unnamed;

/**
 * Callback that receives each item together with its integer id.
 */
public interface IndexedConsumer {
    // An index-aware analogue to Consumer
    public abstract void accept2(int id, Object item);
}
