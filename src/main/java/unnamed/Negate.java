/*
 * Negates the numeric value toNumber gives for its argument and returns it as a NumberValue; NaN
 * stays NaN.
 */
package unnamed;

import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toNumber;

public final class Negate extends BuiltinFunction {
	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgument(true);
		checkArgument(arguments.length == 1);
		return new NumberValue(-1.0 * toNumber(arguments[0]));
	}
}
