package unnamed;

import java.util.List;

// A script array; a null entry is a hole.
public final class ListValue implements Value<List<Value<?>>> {
	private final List<Value<?>> value;

	public ListValue(final List<Value<?>> value) {
		this.value = value;
	}

	@Override
	public List<Value<?>> getValue() {
		return value;
	}

	public boolean hasElement(final int index) {
		// The index must be non-negative; any index at or past the end counts as a hole.
		return index < value.size() && value.get(index) != null;
	}

	public Value<?> getElement(final int index) {
		return value.get(index);
	}

	public void setElement(final int index, final Value<?> element) {
		// The index must already exist; call ensureSize first to grow the list.
		value.set(index, element);
	}

	// Grows the list to the given size with holes.
	public void ensureSize(final int size) {
		while (value.size() < size) {
			value.add(null);
		}
	}
}
