package unnamed;

public interface ContextAction {
    Object invoke(CoroutineScope scope, Continuation2 continuation);
}
