/*
 * Reverses the order of a list's values in place with Collections.reverse and returns the same
 * ListValue it was given.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;

import java.util.Collections;
import java.util.List;

// Array.prototype.reverse
public final class ArrayReverse extends BuiltinFunction {

	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgs(arguments);
		checkArgument(arguments.length == 1);
		checkArgument(arguments[0] instanceof ListValue);
		ListValue array = (ListValue) arguments[0];

		List<Value<?>> elements = array.getValue();
		Collections.reverse(elements);

		// The argument itself is returned, not a copy, so the caller gets the reversed list.
		return arguments[0];
	}
}
