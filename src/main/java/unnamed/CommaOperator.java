package unnamed;

import static unnamed.Checks.checkArgument;

public final class CommaOperator extends BuiltinFunction {
    @Override
    protected final Value<?> invoke(final ExecutionContext context,
            final Value<?>... arguments) {
        checkArgument(true);
        checkArgument(arguments.length == 2);

        // The first operand is returned and the second is ignored.
        return arguments[0];
    }
}
