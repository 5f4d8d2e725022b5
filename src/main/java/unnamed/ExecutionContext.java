package unnamed;

// The context a script runs in, handed on to every callable it calls.
public final class ExecutionContext {
}
