/*
 * Removes and returns the last element of a list's values, or UNDEFINED when the list is empty.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;

import java.util.List;

// Array.prototype.pop
public final class ArrayPop extends BuiltinFunction {

	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgs(arguments);
		checkArgument(arguments.length == 1);
		checkArgument(arguments[0] instanceof ListValue);
		ListValue array = (ListValue) arguments[0];
		List<Value<?>> elements = array.getValue();
		// The emptiness check keeps remove(size - 1) from being called with index -1.
		return elements.isEmpty() ? SpecialValue.UNDEFINED : 
				elements.remove(elements.size() - 1);
	}
}
