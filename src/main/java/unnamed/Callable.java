package unnamed;

// Anything the script runtime can call: a built-in, an operator or a script function.
public interface Callable {
	/**
	 * Arguments may arrive as unevaluated InternalValue operands; BuiltinFunction resolves them
	 * before invoking.
	 */
	Value<?> call(ExecutionContext context, Value<?>... arguments);
}
