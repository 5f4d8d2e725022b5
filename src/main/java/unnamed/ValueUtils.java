package unnamed;

final class ValueUtils {

	// Evaluates an unevaluated operand; any other value is already final.
	static Value<?> resolve(final ExecutionContext context, final Value<?> value) {
		if (!isInternal(value)) {
			return value;
		}
		InternalValue internal = (InternalValue) value;
		// Only one level is evaluated: if the call returns another InternalValue, it is returned
		// unevaluated.
		return internal.getValue().call(context, internal.getArguments());
	}

	static boolean isInternal(final Value<?> value) {
		return value instanceof InternalValue;
	}
}
