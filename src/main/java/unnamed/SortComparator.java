/*
 * Adapts a script comparator function to java.util.Comparator so that ArraySort can order Value
 * lists with Collections.sort.
 */
package unnamed;

import static unnamed.Checks.checkState;

import java.util.Comparator;

final class SortComparator implements Comparator<Value<?>> {
	private FunctionValue comparator;
	private ExecutionContext callContext;
	
	SortComparator(final ArraySort out, final FunctionValue comparator, final ExecutionContext callContext) {
		this.comparator = comparator;
		this.callContext = callContext;
	}
	
	@Override
	public final int compare(final Value<?> lhs, final Value<?> rhs) {
		// Java nulls, such as those ArrayMap stores for absent indices, sort after every non-null
		// value, and the callback is not called for them.
		if (lhs == null) {
			return (rhs == null) ? 0 : 1;
		} else if (rhs == null) {
			return (lhs == null) ? 0 : -1;
		}
		Value<?> compared = comparator.getValue().call(callContext, lhs, rhs);
		// The callback must return a NumberValue; any other result fails checkState.
		checkState(compared instanceof NumberValue);
		// Only the sign of the callback's number counts, so 0.5 sorts after and NaN counts as equal.
		double result = ((NumberValue) compared).getValue();
		return result < 0 ? -1 : (result > 0 ? 1 : 0);
	}
}
