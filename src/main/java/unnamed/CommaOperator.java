package unnamed;

import static unnamed.Checks.checkArgument;

public final class CommaOperator extends BuiltinFunction {
    @Override
    protected final Value<?> invoke(final ExecutionContext context,
            final Value<?>... arguments) {
        checkArgument(true);
        checkArgument(arguments.length == 2);

        // Both operands are evaluated; the value is the last one.
        return arguments[1];
    }
}
