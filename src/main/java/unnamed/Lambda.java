/*
 * Base for function objects that report an arity fixed in the constructor and render themselves
 * through Reflection.renderLambdaToString in toString.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;

public abstract class Lambda implements FunctionBase, Serializable {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String rendered = Reflection.renderLambdaToString(this);
        return rendered;
    }
}
