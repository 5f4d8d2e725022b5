package unnamed;

import static unnamed.Checks.checkArgument;

public final class LessOrEqual extends BuiltinFunction {
	@Override
	protected final Value<?> invoke(final ExecutionContext context,
			final Value<?>... arguments) {
		checkArgument(true);
		checkArgument(arguments.length == 2);
		// a <= b as AbstractLessOrEqual gives it: not b < a, and false when either side is NaN.
		return new AbstractLessOrEqual().invoke(context, arguments);
	}
}
