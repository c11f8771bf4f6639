package unnamed;

import java.util.Iterator;

public final class ElementIterable implements Iterable {
    public final String tag;
    public final SourceContext context;

    public ElementIterable(SourceContext sourceContext, String string) {
        this.tag = string;
        this.context = sourceContext;
    }

    @Override
    public final Iterator iterator() {
        SourceContext sourceContext = this.context;
        // Each call builds a fresh iterator, so the elements can be walked again. The cast fails
        // unless the context's messageHelper is a MultiPurposeCallback.
        ElementIterator elementIterator = new ElementIterator((MultiPurposeCallback) sourceContext.messageHelper, sourceContext, this.tag);
        return elementIterator;
    }

    @Override
    public final String toString() {
        q01 joiner = new q01(", ");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('[');
        joiner.c(stringBuilder, this.iterator());
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
