package unnamed;

/**
 * Listener of a CMDropDownView: the picked row, and the picked description with its value from the
 * drop-down's map.
 */
public interface CacheListener {
    void onDropDownItemSelected(int position, String item);

    void onDropDownItemDetail(String item, Object data);
}
