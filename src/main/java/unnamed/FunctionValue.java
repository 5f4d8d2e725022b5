/*
 * Script function value wrapping the Callable that runs when it is called.
 */
package unnamed;

public final class FunctionValue implements Value<Callable> {
	private final Callable value;

	public FunctionValue(final Callable value) {
		this.value = value;
	}

	@Override
	public Callable getValue() {
		return value;
	}
}
