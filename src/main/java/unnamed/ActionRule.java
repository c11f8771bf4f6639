/*
 * Applies one fixed signature description to an AnnotationBuilder. invoke casts its argument to
 * AnnotationBuilder and picks the branch for kind. That branch records parameter entries and one
 * returns entry through the builder under key or altKey, then returns UnitValue.INSTANCE. The
 * fields are final, so one rule can be invoked on many builders.
 */
package unnamed;

// Each kind declares the parameter and return qualifiers of one signature.
public final class ActionRule implements Continuation2 {
    /**
     * Chooses the branch in invoke: 0 to 4 each select their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    public final String key;
    public final String altKey;

    public ActionRule(int i, String str, String str2) {
        this.kind = i;
        this.key = str;
        this.altKey = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an AnnotationBuilder fails here with ClassCastException before
        // anything is recorded.
        AnnotationBuilder builder = (AnnotationBuilder) obj;
        switch (kind) {
            case 0:
                builder.parameter(key, Scope.DEFAULT);
                builder.parameter(altKey, Scope.DEFAULT, Scope.DEFAULT, Scope.NOT_NULL, Scope.NOT_NULL);
                builder.returns(key, Scope.NOT_NULL);
                return UnitValue.INSTANCE;
            case 1:
                builder.parameter(key, Scope.DEFAULT);
                builder.parameter(altKey, Scope.DEFAULT, Scope.DEFAULT, Scope.DEFAULT);
                builder.returns(key, Scope.DEFAULT);
                return UnitValue.INSTANCE;
            case 2:
                builder.parameter(key, Scope.DEFAULT);
                builder.parameter(altKey, Scope.DEFAULT, Scope.DEFAULT, Scope.NULLABLE, Scope.NOT_NULL);
                builder.returns(key, Scope.NOT_NULL);
                return UnitValue.INSTANCE;
            case 3:
                builder.parameter(key, Scope.DEFAULT);
                // Kind 3 records a second parameter under key, so key gets two parameter entries
                // before altKey's.
                builder.parameter(key, Scope.NULLABLE);
                builder.parameter(altKey, Scope.DEFAULT, Scope.NULLABLE, Scope.NULLABLE, Scope.NOT_NULL);
                builder.returns(key, Scope.NOT_NULL);
                return UnitValue.INSTANCE;
            case 4: {
                builder.parameter(key, Scope.NULLABLE);
                builder.returns(altKey, Scope.DEFAULT, Scope.NULLABLE);
                UsageFlag usage = UsageFlag.MustUse;
                return UnitValue.INSTANCE;
            }
            default: {
                builder.parameter(key, Scope.NOT_NULL);
                builder.returns(altKey, Scope.DEFAULT, Scope.NULLABLE);
                UsageFlag usage = UsageFlag.MustUse;
                return UnitValue.INSTANCE;
            }
        }
    }
}
