/*
 * Returns whether the first of two values is less than the second according to
 * ValueOperations.lessThan, as a BooleanValue.
 */
package unnamed;

import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.lessThan;

public final class LessThan extends BuiltinFunction {
	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgument(true);
		checkArgument(arguments.length == 2);
		return new BooleanValue(lessThan(arguments[0], arguments[1]));
	}
}
