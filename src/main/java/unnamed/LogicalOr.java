/*
 * Evaluates a short-circuit or: the first operand is resolved, and the second is resolved only
 * when the first is falsy.
 */
package unnamed;

import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toBoolean;

public final class LogicalOr implements Callable {
    @Override
    public final Value<?> call(final ExecutionContext context,
            final Value<?>... arguments) {
        checkArgument(arguments != null);
        checkArgument(arguments.length == 2);

        Value<?> result = ValueUtils.resolve(context, arguments[0]);
        if (!toBoolean(result)) {
            result = ValueUtils.resolve(context, arguments[1]);
        }
        // The operand's value is returned as it is, so a falsy second operand becomes the result.
        return result;
    }
}
