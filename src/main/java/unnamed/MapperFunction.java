/*
 * A Continuation2 whose map behaviour is chosen by kind. Kind 0 wraps each record of the source in
 * a ScopedRecord bound to the given SessionScope. Kind 1 wraps each item of the source's item
 * source in an ItemWrapper. Any other kind verifies the source with Validator and returns null.
 * The scope argument must match the type the kind expects, or the cast fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class MapperFunction implements Continuation2 {

    public final int kind;
    public final NestedDescriptor source;

    /**
     * Always selects the verification branch (kind 2), and the last three arguments are not
     * stored.
     */
    public MapperFunction(NestedDescriptor source, ServiceLocator extraContext, AnnotatedTypeBase declaredType, JavaTypeAttributes javaType) {
        this.kind = 2;
        this.source = source;
    }

    @Override
    public Object map(Object scope) {
        switch (this.kind) {
            case 0:
                SessionScope sessionScope = (SessionScope) scope;
                // getClass() throws a NullPointerException for a null scope before any list is
                // built.
                sessionScope.getClass();
                Iterable records = this.source.getRecords();
                records.getClass();
                ArrayList mapped = new ArrayList(CollectionUtils2.sizeOrDefault(records, 10));
                for (Object item : records) {
                    Record record = (Record) item;
                    // A null record throws from requireNonNull, so no partial list is returned.
                    mapped.add(new ScopedRecord(sessionScope, Objects.requireNonNull(record)));
                }
                return mapped;

            case 1:
                ((SessionScope) scope).getClass();
                Iterable items = this.source.getItemSource().getItems();
                items.getClass();
                ArrayList wrapped = new ArrayList(CollectionUtils2.sizeOrDefault(items, 10));
                for (Object element4 : items) {
                    Item item2 = (Item) element4;
                    // The wrapper's second argument is always null here.
                    wrapped.add(new ItemWrapper(item2, null));
                }
                return wrapped;

            default:
                ExecutionScope executionScope = (ExecutionScope) scope;
                executionScope.getClass();
                Validator.verify(this.source);
                return null;

        }
    }

    /**
     * Takes kind directly: 0 and 1 select the mapping branches, and any other value selects
     * verification.
     */
    public MapperFunction(NestedDescriptor source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
