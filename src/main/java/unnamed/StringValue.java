/*
 * Script string value holding the Java String it was built with.
 */
package unnamed;

public final class StringValue implements Value<String> {
	private final String value;

	public StringValue(final String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}
}
