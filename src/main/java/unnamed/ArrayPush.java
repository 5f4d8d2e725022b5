/*
 * Appends the remaining arguments to the end of a list and returns its new length as a
 * NumberValue.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;

// Array.prototype.push
public final class ArrayPush extends BuiltinFunction {

	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgs(arguments);
		checkArgument(arguments.length > 0);
		checkArgument(arguments[0] instanceof ListValue);
		ListValue array = (ListValue) arguments[0];

		int firstIndex = array.getValue().size();
		// ensureSize gets the final size before setElement fills indices from the old size up:
		// with size 2 and three values, indices 2 to 4 are set and 5 is returned.
		array.ensureSize(firstIndex + arguments.length - 1);
		int index = firstIndex;
		for (int argIndex = 1; argIndex < arguments.length; ++index, ++argIndex) {
			array.setElement(index, arguments[argIndex]);
		}

		return new NumberValue(index);
	}
}
