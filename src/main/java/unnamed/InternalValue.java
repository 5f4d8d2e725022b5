package unnamed;

// An operand not yet evaluated: the callable and the arguments that give its value.
public final class InternalValue implements Value<Callable> {
	private final Callable callable;
	private final Value<?>[] arguments;

	public InternalValue(final Callable callable, final Value<?>... arguments) {
		this.callable = callable;
		// The array is kept by reference, not copied.
		this.arguments = arguments;
	}

	@Override
	public Callable getValue() {
		// Gives the callable itself, not its result.
		return callable;
	}

	public Value<?>[] getArguments() {
		return arguments;
	}
}
