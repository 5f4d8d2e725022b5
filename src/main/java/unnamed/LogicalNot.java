/*
 * Returns the negation of its single argument's truthiness, as toBoolean gives it, in a new
 * BooleanValue.
 */
package unnamed;

import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toBoolean;

public final class LogicalNot extends BuiltinFunction {
	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgument(true);
		checkArgument(arguments.length == 1);
		return new BooleanValue(!toBoolean(arguments[0]));
	}
}
