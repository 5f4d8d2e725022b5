/*
 * Returns the negation of ValueOperations.equals for two values as a BooleanValue.
 */
package unnamed;

import static unnamed.Checks.checkArgument;

public final class NotEquals extends BuiltinFunction {
	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgument(true);
		checkArgument(arguments.length == 2);
		return new BooleanValue(!ValueOperations.equals(arguments[1], arguments[0]));
	}
}
