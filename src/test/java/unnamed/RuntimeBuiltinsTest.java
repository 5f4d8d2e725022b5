package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Plain JUnit tests of the script runtime's built-ins: array functions, the lazy logical and
 * ternary operators, JavaScript-style conversions, comparisons and argument checks. Callbacks are
 * FunctionValues over lambdas that take the context and an argument array, and never is an
 * InternalValue that fails the test if it is ever evaluated, which proves that an operand was
 * skipped. plain unwraps a ListValue into Java values and keeps holes (null elements) as null.
 */
public class RuntimeBuiltinsTest {
	private final ExecutionContext context = new ExecutionContext();
	// An operand that fails the test if it is ever evaluated.
	private final InternalValue never = new InternalValue((c, a) -> {
		throw new AssertionError("evaluated");
	});

	private static NumberValue num(final double value) {
		return new NumberValue(value);
	}

	private static ListValue list(final Value<?>... elements) {
		return new ListValue(new ArrayList<Value<?>>(Arrays.asList(elements)));
	}

	private static List<Object> plain(final Value<?> list) {
		List<Object> values = new ArrayList<Object>();
		for (Value<?> element : ((ListValue) list).getValue()) {
			values.add(element == null ? null : element.getValue());
		}
		return values;
	}

	private static double number(final Value<?> value) {
		return ((NumberValue) value).getValue();
	}

	private Value<?> call(final Callable callable, final Value<?>... arguments) {
		return callable.call(context, arguments);
	}

	@Test
	public void builtinsRunScriptCallbacks() {
		FunctionValue square = new FunctionValue((c, a) -> num(number(a[0]) * number(a[0])));
		FunctionValue odd = new FunctionValue((c, a) -> new BooleanValue(number(a[0]) % 2 == 1));
		FunctionValue sum = new FunctionValue((c, a) -> num(number(a[0]) + number(a[1])));
		// The list operand is itself an unevaluated map, as the runtime hands nested calls on.
		Value<?> odds = call(new ArrayFilter(),
				new InternalValue(new ArrayMap(), list(num(1), num(2), num(3)), square), odd);
		assertEquals(Arrays.asList(1.0, 9.0), plain(odds));
		assertEquals(10.0, number(call(new ArrayReduce(), odds, sum)), 0);
		// Without a comparator the order is by string forms.
		assertEquals(Arrays.asList(1.0, 10.0, 9.0),
				plain(call(new ArraySort(), list(num(10), num(9), num(1)))));
		// A comparator's fractional result orders by its sign.
		FunctionValue byDifference = new FunctionValue((c, a) -> num(number(a[0]) - number(a[1])));
		assertEquals(Arrays.asList(0.2, 0.5, 0.9),
				plain(call(new ArraySort(), list(num(0.5), num(0.9), num(0.2)), byDifference)));
	}

	@Test
	public void holesAreSkipped() {
		List<Value<?>> seen = new ArrayList<Value<?>>();
		FunctionValue record = new FunctionValue((c, a) -> {
			seen.add(a[0]);
			return a[0];
		});
		// The hole stays in place in the result, and the callback runs only for the two real
		// elements.
		assertEquals(Arrays.asList(1.0, null, 3.0), plain(call(new ArrayMap(), list(num(1), null, num(3)), record)));
		assertEquals(2, seen.size());
		// every over a list of holes is true without ever calling its callback.
		assertTrue(((BooleanValue) call(new ArrayEvery(), list(null, null), new FunctionValue((c, a) -> {
			throw new AssertionError("called for a hole");
		}))).getValue());
		// indexOf for undefined gives -1, so a hole does not match undefined.
		assertEquals(-1.0, number(call(new ArrayIndexOf(), list(num(1), null), SpecialValue.UNDEFINED)), 0);
		// reduce without a start value starts at the first element that is not a hole.
		assertSame(seen.get(1), call(new ArrayReduce(), list(null, seen.get(1)), record));
		// A sort puts holes last: [hole, 3, 1] becomes [1, 3, hole].
		assertEquals(Arrays.asList(1.0, 3.0, null), plain(call(new ArraySort(), list(null, num(3), num(1)))));
	}

	@Test
	public void indexesAreClamped() {
		ListValue five = list(num(1), num(2), num(3), num(4), num(5));
		// slice(-2) on five elements starts at 5 - 2 = 3, giving [4, 5].
		assertEquals(Arrays.asList(4.0, 5.0), plain(call(new ArraySlice(), five, num(-2))));
		assertEquals(Arrays.asList(2.0, 3.0, 4.0, 5.0), plain(call(new ArraySlice(), five, num(1), num(99))));
		// A start of -9 clamps to 0, so all five elements remain.
		assertEquals(5, plain(call(new ArraySlice(), five, num(-9))).size());
		assertTrue(plain(call(new ArraySlice(), five, num(3), num(1))).isEmpty());
		// indexOf from -9 clamps to 0 and finds 1 at 0; lastIndexOf from 99 clamps to 4 and finds
		// 5 at 4.
		assertEquals(0.0, number(call(new ArrayIndexOf(), five, num(1), num(-9))), 0);
		assertEquals(4.0, number(call(new ArrayLastIndexOf(), five, num(5), num(99))), 0);
		// lastIndexOf from 5 - 9 = -4 searches nothing and gives -1.
		assertEquals(-1.0, number(call(new ArrayLastIndexOf(), five, num(1), num(-9))), 0);
		// splice(-2, 9) starts at index 3, and the count clamps to the 2 elements left, which it
		// returns.
		assertEquals(Arrays.asList(4.0, 5.0), plain(call(new ArraySplice(), five, num(-2), num(9))));
		// The splice removed those two elements from the list it was given.
		assertEquals(Arrays.asList(1.0, 2.0, 3.0), plain(five));
	}

	@Test
	public void lazyOperandsStayUnevaluated() {
		BooleanValue no = new BooleanValue(false);
		NumberValue one = num(1);
		// and returns a falsy left operand as it is, and or returns a truthy one as it is, without
		// touching the right.
		assertSame(no, call(new LogicalAnd(), no, never));
		assertSame(one, call(new LogicalOr(), one, never));
		// The condition is itself an InternalValue that is evaluated to one, which is truthy, so
		// the second operand is returned and the third is skipped.
		assertSame(one, call(new Ternary(), new InternalValue(new Identity(), one), one, never));
		assertSame(one, call(new Ternary(), no, never, one));
		// An operand that is reached is evaluated.
		assertSame(one, call(new LogicalAnd(), one, new InternalValue(new Identity(), one)));
	}

	@Test
	public void conversionsFollowJavaScript() {
		// "" converts to 0 and surrounding spaces are trimmed before parsing, while a non-numeric
		// string gives NaN.
		assertEquals(0.0, ValueOperations.toNumber(new StringValue("")), 0);
		assertEquals(12.0, ValueOperations.toNumber(new StringValue(" 12 ")), 0);
		assertTrue(Double.isNaN(ValueOperations.toNumber(new StringValue("x"))));
		// Whole numbers print without ".0".
		assertEquals("1", ValueOperations.toStr(num(1.0)));
		assertEquals("1.5", ValueOperations.toStr(num(1.5)));
		assertEquals("NaN", ValueOperations.toStr(num(Double.NaN)));
		assertFalse(ValueOperations.toBoolean(num(0)));
		assertFalse(ValueOperations.toBoolean(new StringValue("")));
		assertFalse(ValueOperations.toBoolean(num(Double.NaN)));
		assertTrue(ValueOperations.equals(new StringValue("1"), num(1)));
		assertTrue(ValueOperations.equals(SpecialValue.NULL, SpecialValue.UNDEFINED));
		// Two strings compare by their characters, so "10" < "9"; a number against a string
		// converts the string, and 10 < 9 is false.
		assertTrue(ValueOperations.abstractLessThan(new StringValue("10"), new StringValue("9")));
		assertFalse(ValueOperations.abstractLessThan(num(10), new StringValue("9")));
	}

	@Test
	public void mendedOperators() {
		// The comma operator returns its last operand.
		assertEquals(2.0, number(call(new CommaOperator(), num(1), num(2))), 0);
		assertTrue(((BooleanValue) call(new LessOrEqual(), num(2), num(2))).getValue());
		// Any comparison with NaN is false, so 2 <= NaN fails.
		assertFalse(((BooleanValue) call(new LessOrEqual(), num(2), num(Double.NaN))).getValue());
		assertFalse(((BooleanValue) call(new NotLessThan(), num(1), num(2))).getValue());
		assertTrue(((BooleanValue) call(new NotLessThan(), num(2), num(1))).getValue());
	}

	@Test
	public void argumentChecksThrow() {
		FunctionValue identity = new FunctionValue(new Identity());
		// A missing callback, a target that is not a list, a null callback and a null argument
		// array each throw IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> call(new ArrayMap(), list()));
		assertThrows(IllegalArgumentException.class, () -> call(new ArrayMap(), num(1), identity));
		assertThrows(IllegalArgumentException.class, () -> call(new ArrayMap(), list(), null));
		assertThrows(IllegalArgumentException.class, () -> new ArrayMap().invoke(context, (Value<?>[]) null));
		// Reducing an empty list with no start value throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> call(new ArrayReduce(), list(), identity));
		FunctionValue unevaluated = new FunctionValue((c, a) -> never);
		// A callback that returns an unevaluated InternalValue is rejected with
		// IllegalStateException without that value ever being evaluated, since never would
		// otherwise raise an AssertionError.
		assertThrows(IllegalStateException.class, () -> call(new ArrayMap(), list(num(1)), unevaluated));
	}
}
