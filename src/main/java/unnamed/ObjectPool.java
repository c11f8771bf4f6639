/*
 * Bounded stack of pooled objects. size counts the filled slots from index 0. push and add store
 * at index size and pop removes the top slot, so objects come out in reverse order of entry.
 * Capacity is fixed by the constructor, 256 by default. A non-positive size fails before the array
 * is created.
 */
package unnamed;

public class ObjectPool {
    public final Object[] array;
    public int size;

    public ObjectPool(int maxSize) {
        if (maxSize <= 0) {
            ErrorUtils.fail("The max pool size must be > 0");
            throw null;
        }
        array = new Object[maxSize];
    }

    public Object pop() {
        int i = size;
        if (i <= 0) {
            return null;
        }

        int lastIndex = i - 1;
        Object obj = array[lastIndex];
        // Throws if the top slot is null.
        obj.getClass();
        array[lastIndex] = null;
        size--;
        return obj;
    }

    public void push(PooledObject obj) {
        // When the pool is full, the object is dropped with no signal, and duplicates are not
        // checked.
        if (size < array.length) {
            int i = size;
            array[i] = obj;
            size = i + 1;
        }
    }

    /**
     * Unlike push, add throws on null and refuses an object that is already pooled (by identity),
     * with a warning. It returns false instead of dropping silently when full.
     */
    public boolean add(Object obj) {
        obj.getClass();

        int i = size;
        for (int index = 0; index < i; index++) {
            if (array[index] == obj) {
                ErrorUtils.warn("Already in the pool!");
                return false;
            }
        }


        int count = size;
        Object[] objArr = array;
        if (count >= objArr.length) {
            return false;
        }
        objArr[count] = obj;
        size = count + 1;
        return true;
    }

    public ObjectPool() {
        this(256);
    }
}
