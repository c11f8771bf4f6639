package unnamed;

/**
 * Function interface for functions taking three arguments
 */
public interface TriFunction extends BaseHandler {

    Object apply(Object a, Object b, Object c);
}
