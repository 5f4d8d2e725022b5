/*
 * Builds a new list that holds a callback's result for each element of a list, calling it with the
 * element, its index and the list.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;
import static unnamed.Checks.checkState;

import java.util.ArrayList;
import java.util.List;

// Array.prototype.map
public final class ArrayMap extends BuiltinFunction {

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
		List<Value<?>> result = new ArrayList<Value<?>>();

		// Stops at the length captured before the loop or at the list's current size, whichever
		// comes first, so the result is shorter if the callback removes elements.
		for (int index = 0; index < length
				&& index < array.getValue().size(); ++index) {
			// Indices where hasElement is false keep a Java null at the same position in the
			// result.
			Value<?> mapped = null;
			if (array.hasElement(index)) {
				mapped = callback.getValue().call(context,
						elements.get(index), new NumberValue(index),
						array);
				// A callback result that ValueUtils.isInternal reports as internal fails
				// checkState.
				checkState(!ValueUtils.isInternal(mapped));
			}
			result.add(mapped);
		}

		return new ListValue(result);
	}
}
