package unnamed;

// A callable whose operands are all evaluated before it runs.
public abstract class BuiltinFunction implements Callable {

	@Override
	public Value<?> call(final ExecutionContext context, final Value<?>... arguments) {
		// Operands resolve left to right into a new array; the caller's array is left as it was.
		Value<?>[] resolved = new Value<?>[arguments.length];
		for (int index = 0; index < arguments.length; ++index) {
			resolved[index] = ValueUtils.resolve(context, arguments[index]);
		}
		return invoke(context, resolved);
	}

	protected abstract Value<?> invoke(ExecutionContext context, Value<?>... arguments);
}
