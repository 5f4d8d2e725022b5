/*
 * Returns whether a callback gives a truthy value for every present element of a list, stopping at
 * the first falsy result.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toBoolean;

import java.util.List;

// Array.prototype.every
public final class ArrayEvery extends BuiltinFunction {

    @Override
    protected final Value<?> invoke(final ExecutionContext context,
                               final Value<?>... arguments) {
        checkArgs(arguments);
        checkArgument(arguments.length == 2);
        checkArgument(arguments[0] instanceof ListValue);
        checkArgument(arguments[1] instanceof FunctionValue);
        ListValue array = (ListValue) arguments[0];
        FunctionValue callback = (FunctionValue) arguments[1];

        List<Value<?>> elements = array.getValue();
        int length = elements.size();
        boolean result = true;

        // The loop ends when result turns false, at the length captured before the loop, or at the
        // current size if the callback shrank the list, so appended elements are not visited.
        for (int index = 0; result && index < length
                && index < array.getValue().size(); ++index) {
            // Indices where hasElement is false are skipped and count as passing, and an empty
            // list returns true.
            if (array.hasElement(index)) {
                result &= toBoolean(callback.getValue().call(context,
                        elements.get(index), new NumberValue(index),
                        array));
            }
        }

        return new BooleanValue(result);
    }
}
