/*
 * The two script values with no Java form; both return null from getValue.
 */
package unnamed;

public enum SpecialValue implements Value<Void> {
	UNDEFINED, NULL;

	@Override
	public Void getValue() {
		return null;
	}
}
