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
		// Null entries, the holes, always sort after every real value and never reach the
		// comparator.
		if (lhs == null) {
			return (rhs == null) ? 0 : 1;
		} else if (rhs == null) {
			return (lhs == null) ? 0 : -1;
		}
		Value<?> compared = comparator.getValue().call(callContext, lhs, rhs);
		checkState(compared instanceof NumberValue);
		// The callback's number is truncated toward zero, so 0.5 counts as equal.
		int result = (int) ((double) ((NumberValue) compared).getValue());
		return result;
	}
}
