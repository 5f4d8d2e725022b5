/*
 * Compares two values by their toStr strings with String.compareTo and returns the signed
 * difference as a NumberValue.
 */
package unnamed;

import static unnamed.ValueOperations.toStr;

final class StringCompare implements Callable {

	@Override
	public final Value<?> call(final ExecutionContext context, final Value<?>... arguments){
		String lhs = toStr(arguments[0]);
		String rhs = toStr(arguments[1]);
		return new NumberValue(lhs.compareTo(rhs));
	}
}
