/*
 * Searches a list backward for the last present element that ValueOperations.equals reports equal
 * to a target and returns its index, or -1.
 */
package unnamed;

import static java.lang.Math.abs;
import static java.lang.Math.min;
import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toInteger;

import java.util.List;

// Array.prototype.lastIndexOf
public final class ArrayLastIndexOf extends BuiltinFunction{
	
	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgs(arguments);
		checkArgument(arguments.length > 0 && arguments.length <= 3);
		checkArgument(arguments[0] instanceof ListValue);
		ListValue array = (ListValue) arguments[0];
		// A missing target is searched for as UNDEFINED.
		Value<?> target = (arguments.length < 2) ? SpecialValue.UNDEFINED
				: arguments[1];
		
		List<Value<?>> elements = array.getValue();
		int length = elements.size();
		int index = length - 1;
		// A negative fromIndex counts back from the end: with length 5, -2 starts at 3, and -7
		// gives -2, so the loop is skipped and -1 is returned. A large positive value is clamped
		// to the last index.
		if (arguments.length == 3) {
			int fromIndex = (int) toInteger(arguments[2]);
			if (fromIndex < 0) {
				index = length - abs(fromIndex);
			} else {
				index = min(fromIndex, length - 1);
			}
		}
		
		while (index >= 0 && 
				(!array.hasElement(index) || 
				 !ValueOperations.equals(target, elements.get(index)))) {
			--index;
		}
		return new NumberValue(index < 0 ? -1.0 : index);
	}
}
