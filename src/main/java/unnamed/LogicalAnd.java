/*
 * Evaluates a short-circuit and: the first operand is resolved, and the second is resolved only
 * when the first is truthy.
 */
package unnamed;

import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toBoolean;

public final class LogicalAnd implements Callable {

	@Override
	public final Value<?> call(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgument(arguments != null);
		checkArgument(arguments.length == 2);

		Value<?> first = ValueUtils.resolve(context, arguments[0]);
		// Returns the resolved operand itself, not a BooleanValue.
		return toBoolean(first) ? ValueUtils.resolve(context, arguments[1])
				: first;
	}
}
