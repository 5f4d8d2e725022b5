/*
 * Inserts the remaining arguments at the front of a list in argument order and returns the list's
 * new size as a NumberValue.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;

import java.util.ArrayList;
import java.util.List;

// Array.prototype.unshift
public final class ArrayUnshift extends BuiltinFunction {

	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgs(arguments);
		checkArgument(arguments.length > 0);
		checkArgument(arguments[0] instanceof ListValue);
		ListValue array = (ListValue) arguments[0];

		// Collecting the values first and inserting them with one addAll keeps their order:
		// unshift(a, b) onto [c] gives [a, b, c].
		List<Value<?>> toInsert = new ArrayList<Value<?>>();
		for (int index = 1; index < arguments.length; ++index) {
			toInsert.add(arguments[index]);
		}
		array.getValue().addAll(0, toInsert);
		return new NumberValue(array.getValue().size());
	}
}
