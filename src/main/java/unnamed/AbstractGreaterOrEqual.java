/*
 * Computes whether the first of two values is greater than or equal to the second and returns the
 * answer as a BooleanValue.
 */
package unnamed;

import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.abstractLessThan;
import static unnamed.ValueOperations.toNumber;
import static unnamed.ValueOperations.toStr;

public final class AbstractGreaterOrEqual extends BuiltinFunction {
	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgument(true);
		checkArgument(arguments.length == 2);
		Value<?> lhs = arguments[0];
		Value<?> rhs = arguments[1];
		
		// Objects, lists and functions are replaced by StringValues built with toStr, so the
		// comparison below sees strings in their place.
		if (lhs instanceof ObjectValue || lhs instanceof ListValue ||
				lhs instanceof FunctionValue) {
			lhs = new StringValue(toStr(lhs));
		}
		if (rhs instanceof ObjectValue || rhs instanceof ListValue ||
				rhs instanceof FunctionValue) {
			rhs = new StringValue(toStr(rhs));
		}
		
		// True only when both sides are strings or both convert to non-NaN numbers, and
		// abstractLessThan(lhs, rhs) is false; a NaN side gives false.
		boolean result =
			(lhs instanceof StringValue && rhs instanceof StringValue ||
			!Double.isNaN(toNumber(lhs)) && !Double.isNaN(toNumber(rhs))) &&
			!abstractLessThan(lhs, rhs);
		
		return new BooleanValue(result);
	}
}
