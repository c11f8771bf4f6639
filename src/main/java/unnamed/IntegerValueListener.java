/*
 * Callback receiving an index with a float, or integer additions and removals.
 */
package unnamed;

public abstract interface IntegerValueListener
{
    public abstract void onFloatSet(int i, float f);

    public abstract void onIntegerAdded(int i);

    public abstract void onIntegerRemoved(int i);
}
