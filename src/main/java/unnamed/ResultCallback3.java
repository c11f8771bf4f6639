/*
 * Continuation that also consumes tokens and transforms values with three-argument functions.
 */
package unnamed;

public interface ResultCallback3 extends Continuation {
  void consume(Object token);
  
  Symbol transform(Object value, TriFunction function);
}
