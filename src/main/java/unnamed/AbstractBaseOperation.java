/*
 * Abstract type that adds nothing to BaseOperationState; subclasses inherit its state unchanged.
 */
package unnamed;

public abstract class AbstractBaseOperation extends BaseOperationState {}
