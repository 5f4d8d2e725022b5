package unnamed;

import java.util.Map;

// A script object: its properties by name.
public final class ObjectValue implements Value<Map<String, Value<?>>> {
	/**
	 * The map is held by reference, so every holder sees changes; == compares objects by identity.
	 */
	private final Map<String, Value<?>> value;

	public ObjectValue(final Map<String, Value<?>> value) {
		this.value = value;
	}

	@Override
	public Map<String, Value<?>> getValue() {
		return value;
	}
}
