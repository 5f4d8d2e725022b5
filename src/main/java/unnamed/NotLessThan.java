/*
 * Returns the negation of ValueOperations.lessThan on two values, so it is true whenever
 * lessThan(a, b) is false, with no check that the sides are comparable.
 */
package unnamed;

import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.lessThan;

public final class NotLessThan extends BuiltinFunction {
	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgument(true);
		checkArgument(arguments.length == 2);
		// Computed as not (a < b).
		return new BooleanValue(!lessThan(arguments[0], arguments[1]));
	}
}
