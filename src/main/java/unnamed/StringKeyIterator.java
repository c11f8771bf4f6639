/*
 * Wraps an iterator of strings and hands each element back as a new JsString. Any non-String
 * element makes next throw ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator
{
    public final Iterator delegate;

    public StringKeyIterator(Iterator it)
    {
        delegate = it;
    }

    @Override
    public final boolean hasNext()
    {
        return delegate.hasNext();
    }

    @Override
    public final Object next()
    {
        return new JsString((String) delegate.next());
    }
}
