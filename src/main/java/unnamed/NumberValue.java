/*
 * Script number, kept as a double like every JavaScript number.
 */
package unnamed;

public final class NumberValue implements Value<Double> {
	private final Double value;

	public NumberValue(final double value) {
		this.value = value;
	}

	@Override
	public Double getValue() {
		return value;
	}
}
