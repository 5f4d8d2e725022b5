/*
 * Folds a list from right to left by calling a callback with the running value, an element, its
 * index and the list, and returns the final running value.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;
import static unnamed.Checks.checkState;

import java.util.List;

// Array.prototype.reduceRight
public final class ArrayReduceRight extends BuiltinFunction {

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

		// With an initial value the fold starts at the last index; without one, the last present
		// element seeds the fold, which continues below it.
		if (arguments.length == 3) {
			current = arguments[2];
			index = length - 1;
		} else {
			// Without an initial value, an empty list or one with no present element fails
			// checkState; a one-element list returns that element without calling the callback.
			checkState(length > 0);
			int defaultIndex = length - 1;
			current = array.getElement(defaultIndex);
			index = defaultIndex - 1;

			while (defaultIndex >= 0) {
				if (array.hasElement(defaultIndex)) {
					current = array.getElement(defaultIndex);
					index = defaultIndex - 1;
					break;
				}
				--defaultIndex;
			}
			checkState(defaultIndex >= 0);
		}

		// Absent indices leave the running value unchanged, and the loop ends after index 0 has
		// been visited.
		while (index >= 0) {
			current = array.hasElement(index) ? callback.getValue().call(
					context, current, elements.get(index),
					new NumberValue(index), array) : current;
			--index;
		}

		return current;
	}
}
