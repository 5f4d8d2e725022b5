/*
 * Folds a list from left to right by calling a callback with the running value, an element, its
 * index and the list, and returns the final running value.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;
import static unnamed.Checks.checkState;

import java.util.List;

// Array.prototype.reduce
public final class ArrayReduce extends BuiltinFunction {

	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgs(arguments);
		checkArgument(arguments.length == 2 || arguments.length == 3);
		checkArgument(arguments[0] instanceof ListValue);
		checkArgument(arguments[1] instanceof FunctionValue);
		ListValue array = (ListValue) arguments[0];
		FunctionValue callback = (FunctionValue) arguments[1];

		List<Value<?>> elements = array.getValue();
		int index;
		int length = elements.size();
		Value<?> current;

		// With an initial value the fold starts at index 0 and an empty list returns that value;
		// without one, the first present element seeds the fold, which continues after it.
		if (arguments.length == 3) {
			current = arguments[2];
			index = 0;
		} else {
			// Without an initial value, an empty list or one with no present element fails
			// checkState, and a single present element is returned without calling the callback.
			checkState(length > 0);
			int defaultIndex = 0;
			current = array.getElement(defaultIndex);
			index = 1;

			while (defaultIndex < length) {
				if (array.hasElement(defaultIndex)) {
					current = array.getElement(defaultIndex);
					index = defaultIndex + 1;
					break;
				}
				++defaultIndex;
			}
			checkState(defaultIndex < length);
		}

		// Also bounded by the current size, so a callback that removes elements ends the fold
		// early; absent indices leave the running value unchanged.
		while (index < length && index < array.getValue().size()) {
			current = array.hasElement(index) ? callback.getValue().call(
					context, current, elements.get(index),
					new NumberValue(index), array) : current;
			++index;
		}

		return current;
	}
}
