package unnamed;

public interface ValueResolver {
    public abstract Object resolve(LookupContext deserializationContext);
}
