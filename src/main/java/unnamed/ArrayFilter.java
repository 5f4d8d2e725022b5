package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toBoolean;

import java.util.ArrayList;
import java.util.List;

// Array.prototype.filter
public final class ArrayFilter extends BuiltinFunction {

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
		// The result is a fresh list; the input list is not changed here.
		List<Value<?>> result = new ArrayList<Value<?>>();

		// Iterate over the original length, skipping indices past the
		// current end of the list.
		for (int index = 0; index < length; ++index) {
			// Indices past the current end or holding holes are skipped; the bound on the loop
			// stays the length taken before the first callback.
			if (index < array.getValue().size() && array.hasElement(index)) {
				// The element is read before the callback, so a callback that removes or replaces it
				// still adds the value it was given.
				Value<?> element = elements.get(index);
				if (toBoolean(callback.getValue().call(context,
						element, new NumberValue(index),
						array))) {
					result.add(element);
				}
			}
		}

		return new ListValue(result);
	}
}
