/*
 * Joins a list's elements into one StringValue, converting each with toStr and separating them by
 * a given separator, or by a comma by default.
 */
package unnamed;

import static unnamed.Checks.checkArgs;
import static unnamed.Checks.checkArgument;
import static unnamed.ValueOperations.toStr;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

// Array.prototype.join
public final class ArrayJoin extends BuiltinFunction {

	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgs(arguments);
		checkArgument(arguments.length == 1 || arguments.length == 2);
		checkArgument(arguments[0] instanceof ListValue);
		List<Value<?>> elements = ((ListValue) arguments[0]).getValue();
		Value<?> separatorValue = (arguments.length < 2) ? SpecialValue.UNDEFINED
				: arguments[1];
		// An explicit UNDEFINED separator also falls back to the comma, while any other value,
		// NULL included, is converted with toStr.
		String separator = (separatorValue == SpecialValue.UNDEFINED) ? ","
				: toStr(separatorValue);

		List<String> elementStrings = new ArrayList<String>();
		for (Value<?> element : elements) {
			// NULL and UNDEFINED elements become empty strings, so they leave an empty field
			// between two separators.
			if (element == SpecialValue.NULL
					|| element == SpecialValue.UNDEFINED) {
				elementStrings.add("");
			} else {
				elementStrings.add(toStr(element));
			}
		}

		return new StringValue(TextUtils.join(separator, elementStrings));
	}
}
