/*
 * Sorts a list's values in place with Collections.sort, ordering each pair by the number a
 * comparator function returns, and returns the list argument itself.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;

import java.util.Collections;

// Array.prototype.sort
public final class ArraySort extends BuiltinFunction {

	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgs(arguments);
		checkArgument(arguments.length == 1 || arguments.length == 2);
		checkArgument(arguments[0] instanceof ListValue);
		
		ListValue array = (ListValue) arguments[0];
		FunctionValue comparator;
		if (arguments.length == 2) {
			checkArgument(arguments[1] instanceof FunctionValue);
			comparator = (FunctionValue) arguments[1];
		} else {
			// Without a comparator, StringCompare orders the elements by their toStr strings, so
			// numbers are compared as text.
			comparator = new FunctionValue(new StringCompare());
		}
		// SortComparator calls the comparator back through this call's execution context for each
		// pair.
		Collections.sort(array.getValue(), new SortComparator(this, comparator, context));
		return arguments[0];
	}
}
