package unnamed;

final class Checks {

	static void checkArgument(final boolean condition) {
		if (!condition) {
			// Thrown without a message.
			throw new IllegalArgumentException();
		}
	}

	static void checkState(final boolean condition) {
		if (!condition) {
			throw new IllegalStateException();
		}
	}

	// Neither the argument array nor any argument may be null.
	static void checkArgs(final Value<?>... arguments) {
		// An empty argument list passes.
		checkArgument(arguments != null);
		for (Value<?> argument : arguments) {
			checkArgument(argument != null);
		}
	}
}
