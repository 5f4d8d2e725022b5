package unnamed;

// A runtime value holding its Java form.
public interface Value<T> {
	/**
	 * The Java type follows the class: SpecialValue always gives null.
	 */
	T getValue();
}
