package unnamed;

import java.util.ArrayList;

/**
 * Mutable record of one chain built from anchor. Only anchor, position and inverted are fixed, and
 * inverted comes from the relative flag.
 */
public final class ChainInfo {
    public final LayoutNode anchor;
    public LayoutNode first;
    public ArrayList members;
    public LayoutNode head;
    public LayoutNode last;
    public LayoutNode previous;
    public LayoutNode tail;
    public final boolean inverted;
    public final int position;
    public LayoutNode next;
    public int index;
    public int count;
    public float weight = 0.0f;
    public boolean vertical;
    public boolean horizontal;
    public boolean wrapped;
    public boolean centered;

    public ChainInfo(LayoutNode anchor, int position, boolean relative) {
        this.anchor = anchor;
        this.position = position;
        this.inverted = relative;
    }
}
