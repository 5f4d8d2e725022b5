/*
 * Computes a > b as abstractLessThan(b, a), which swaps the operands, and returns the outcome as a
 * BooleanValue.
 */
package unnamed;

import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.abstractLessThan;

public final class GreaterThan extends BuiltinFunction {
	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgument(true);
		checkArgument(arguments.length == 2);
		return new BooleanValue(abstractLessThan(arguments[1], arguments[0]));
	}
}
