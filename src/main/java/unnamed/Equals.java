/*
 * Returns whether two values are equal according to ValueOperations.equals, wrapped in a
 * BooleanValue.
 */
package unnamed;

import static unnamed.Checks.checkArgument;

public final class Equals extends BuiltinFunction {
	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgument(true);
		checkArgument(arguments.length == 2);
		return new BooleanValue(ValueOperations.equals(arguments[1], arguments[0]));
	}
}
