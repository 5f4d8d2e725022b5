/*
 * Evaluates a conditional: the first operand is resolved, then only the second or the third is
 * resolved and returned, depending on its truthiness.
 */
package unnamed;

import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toBoolean;

public final class Ternary implements Callable {
    @Override
    public final Value<?> call(final ExecutionContext context,
            final Value<?>... arguments) {
        checkArgument(arguments != null);
        checkArgument(arguments.length == 3);

        Value<?> result;
        if (toBoolean(ValueUtils.resolve(context, arguments[0]))) {
            result = ValueUtils.resolve(context, arguments[1]);
        } else {
            result = ValueUtils.resolve(context, arguments[2]);
        }
        // Any SpecialValue other than UNDEFINED and NULL is rejected with
        // IllegalArgumentException, so such a value is never returned as the result.
        if (result instanceof SpecialValue &&
                result != SpecialValue.UNDEFINED &&
                result != SpecialValue.NULL) {
            throw new IllegalArgumentException(
                    "Illegal InternalType passed to Ternary.");
        }
        return result;
    }
}
