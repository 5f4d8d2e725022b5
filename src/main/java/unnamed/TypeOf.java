/*
 * Returns the type name of a value as a StringValue and rejects internal values before any test.
 */
package unnamed;

import static unnamed.Checks.checkArgument;

public final class TypeOf extends BuiltinFunction {
	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgument(true);
		checkArgument(arguments.length == 1);
		checkArgument(!(arguments[0] instanceof InternalValue));
		checkArgument(!ValueUtils.isInternal(arguments[0]));

		Value<?> target = arguments[0];
		// Any value that passes the checks and matches none of the tests below reports "object";
		// UNDEFINED is matched by identity.
		String type = "object";

		if (target == SpecialValue.UNDEFINED) {
			type = "undefined";
		} else if (target instanceof BooleanValue) {
			type = "boolean";
		} else if (target instanceof NumberValue) {
			type = "number";
		} else if (target instanceof StringValue) {
			type = "string";
		} else if (target instanceof FunctionValue) {
			type = "function";
		}
		return new StringValue(type);
	}
}
