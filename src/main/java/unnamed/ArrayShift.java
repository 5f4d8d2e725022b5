/*
 * Removes and returns the first element of a list's values, or UNDEFINED when the list is empty.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;

import java.util.List;

// Array.prototype.shift
public final class ArrayShift extends BuiltinFunction {

	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgs(arguments);
		checkArgument(arguments.length == 1);
		checkArgument(arguments[0] instanceof ListValue);
		SpecialValue result = SpecialValue.UNDEFINED;
		ListValue list = (ListValue) arguments[0];
		List<Value<?>> values = list.getValue();

		// List.remove(0) moves each later element down one index, so the rest keep their order.
		return values.isEmpty() ? result : values.remove(0);
	}

}
