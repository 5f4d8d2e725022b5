/*
 * Calls a callback with each present element of a list, its index and the list, in ascending
 * order, and returns UNDEFINED.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;

import java.util.List;

// Array.prototype.forEach
public final class ArrayForEach extends BuiltinFunction {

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
		// Captured once, so elements that a callback appends are not visited.
		int length = elements.size();

		// Iterate over the original length, skipping indices past the
		// current end of the list.
		for (int index = 0; index < length; ++index) {
			if (index < array.getValue().size()) {
				// Indices where hasElement is false are skipped without calling the callback.
				if (array.hasElement(index)) {
					callback.getValue().call(context, elements.get(index),
							new NumberValue(index), array);
				}
			}
		}

		return SpecialValue.UNDEFINED;
	}
}
