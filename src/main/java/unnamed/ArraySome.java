/*
 * Returns whether a callback gives a truthy value for at least one present element of a list,
 * stopping at the first truthy result.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toBoolean;

import java.util.List;

// Array.prototype.some
public final class ArraySome extends BuiltinFunction {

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
		boolean result = false;

		// Bounded by both the length captured before the loop and the current size, so appended
		// elements are not visited; an empty list gives false.
		for (int index = 0; !result && index < length
				&& index < array.getValue().size(); ++index) {
			// Absent indices are skipped without calling the callback.
			if (array.hasElement(index)) {
				result |= toBoolean(callback.getValue().call(context,
						elements.get(index), new NumberValue(index),
						array));
			}
		}

		return new BooleanValue(result);
	}
}
