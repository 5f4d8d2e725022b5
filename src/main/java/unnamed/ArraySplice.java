/*
 * Removes a run of elements from a list, inserts any arguments after the third in their place and
 * returns the removed elements as a new ListValue.
 */
package unnamed;

import static java.lang.Math.max;
import static java.lang.Math.min;
import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toInteger;

import java.util.ArrayList;
import java.util.List;

// Array.prototype.splice
public final class ArraySplice extends BuiltinFunction {

	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgs(arguments);
		checkArgument(arguments.length >= 3);
		checkArgument(arguments[0] instanceof ListValue);
		ListValue array = (ListValue) arguments[0];

		// A negative start counts from the end, with start clamped to 0..size and the delete count
		// to 0..size - start: with size 5, a start of -2 and a count of 9 remove indices 3 and 4.
		int start = (int) toInteger(arguments[1]);
		if (start < 0) {
			start = max(array.getValue().size() + start, 0);
		} else {
			start = min(start, array.getValue().size());
		}

		int deleteCount = (int) toInteger(arguments[2]);
		deleteCount = max(deleteCount, 0);
		deleteCount = min(deleteCount, array.getValue().size() - start);

		// The range is copied before clear() removes it through the subList view; clearing first
		// would leave the returned list empty.
		ListValue result = new ListValue(new ArrayList<Value<?>>(
				array.getValue().subList(start, start + deleteCount)));
		array.getValue().subList(start, start + deleteCount).clear();

		List<Value<?>> toInsert = new ArrayList<Value<?>>();
		for (int index = 3; index < arguments.length; ++index) {
			toInsert.add(arguments[index]);
		}
		// Insertion happens at start after the removal, so the new values take the place of the
		// removed ones.
		array.getValue().addAll(start, toInsert);
		return result;
	}
}
