/*
 * Searches a list forward for the first present element that ValueOperations.equals reports equal
 * to a target and returns its index, or -1.
 */
package unnamed;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toInteger;

import java.util.List;

// Array.prototype.indexOf
public final class ArrayIndexOf extends BuiltinFunction {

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
		Value<?> fromIndex = (arguments.length < 3) ? SpecialValue.UNDEFINED
				: arguments[2];

		List<Value<?>> elements = array.getValue();
		int length = elements.size();
		int index = 0;
		// A negative fromIndex counts back from the end and is clamped to 0: with length 5, -2
		// starts at 3 and -9 starts at 0. A start at or past the length returns -1 without
		// comparing.
		if (fromIndex != SpecialValue.UNDEFINED) {
			index = (int) toInteger(fromIndex);
			if (index < 0) {
				index = max(length - abs(index), 0);
			}
		}
		
		while (index < length &&
				(!array.hasElement(index) ||
				 !ValueOperations.equals(target, elements.get(index)))) {
			++index;
		}
		return new NumberValue(index >= length ? -1.0 : index);
	}
}
