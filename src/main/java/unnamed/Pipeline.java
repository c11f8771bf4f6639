package unnamed;

public interface Pipeline {
    public Object apply(Object source, FoldFunction fn);


    public CoroutineElement asObservable(ContextKey scheduler);

    /**
     * chain and merge return a Pipeline, so calls can be strung together.
     */
    public Pipeline chain(ContextKey next);

    public Pipeline merge(Pipeline other);
}
