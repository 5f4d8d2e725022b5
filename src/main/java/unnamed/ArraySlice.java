/*
 * Returns a new ListValue holding a copy of a range of a list, from a begin index up to an
 * optional end index that is excluded.
 */
package unnamed;

import static java.lang.Math.max;
import static java.lang.Math.min;
import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toInteger;

import java.util.ArrayList;

//Array.prototype.slice
public final class ArraySlice extends BuiltinFunction {

	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgs(arguments);
		checkArgument(arguments.length == 2 || arguments.length == 3);
		checkArgument(arguments[0] instanceof ListValue);
		
		ListValue array = (ListValue) arguments[0]; 
		int begin = (int) toInteger(arguments[1]);
		// Negative indices count from the end and every index is clamped to 0..size: with size 5,
		// a begin of -2 becomes 3 and an end of 9 becomes 5.
		if (begin < 0) {
			begin = max(array.getValue().size() + begin, 0);
		} else {
			begin = min(begin, array.getValue().size());
		}
		
		int end = array.getValue().size();
		if (arguments.length == 3) {
			end = (int) toInteger(arguments[2]);
			if (end < 0) {
				end = max(array.getValue().size() + end, 0);
			} else {
				end = min(end, array.getValue().size());
			}
		}
		// Raising end to begin makes a reversed range empty, so subList does not throw.
		end = max(begin, end);
		
		// Copying the subList into a new ArrayList keeps the slice apart from later changes to the
		// source list.
		return new ListValue(new ArrayList<>(array.getValue()
				.subList(begin, end)));
	}
}
