/*
 * Returns its single argument unchanged, the same Value object it was given.
 */
package unnamed;

import static unnamed.Checks.checkArgument;

public final class Identity extends BuiltinFunction {
	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgument(true);
		checkArgument(arguments.length == 1);
		return arguments[0];
	}
}
