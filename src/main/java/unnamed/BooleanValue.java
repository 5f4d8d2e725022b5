/*
 * Script boolean value holding its Java Boolean.
 */
package unnamed;

public final class BooleanValue implements Value<Boolean> {
	private final Boolean value;

	public BooleanValue(final boolean value) {
		this.value = value;
	}

	@Override
	public Boolean getValue() {
		return value;
	}
}
