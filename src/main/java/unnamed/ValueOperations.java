/*
 * Stateless static conversions that turn values into numbers, strings, booleans and integers, plus
 * loose equality and less-than. Objects, arrays and functions reach numbers through their string
 * forms, so toNumber and the comparisons depend on toStr. toStr formats numbers through
 * BigDecimal.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

// JavaScript's conversions and comparisons.
final class ValueOperations {
	// JavaScript's white space and line terminators.
	private static final String SPACE = "[\\s\\p{Z}\\uFEFF]+";

	static double toNumber(final Value<?> value) {
		if (value instanceof NumberValue) {
			return ((NumberValue) value).getValue();
		} else if (value instanceof BooleanValue) {
			return ((BooleanValue) value).getValue() ? 1.0 : 0.0;
		} else if (value == SpecialValue.NULL) {
			return 0.0;
		} else if (value == SpecialValue.UNDEFINED) {
			return Double.NaN;
		}
		// Strings, and objects through their string forms.
		String text = toStr(value).replaceAll("^" + SPACE + "|" + SPACE + "$", "");
		// After trimming, an empty or all-space string is 0: " " gives 0.0.
		if (text.isEmpty()) {
			return 0.0;
		} else if (text.matches("0[xX][0-9a-fA-F]+")) {
			// Hex goes through BigInteger, so any length parses: "0x1F" gives 31.0. A signed form
			// such as "-0x1F" matches neither pattern and gives NaN.
			return new BigInteger(text.substring(2), 16).doubleValue();
		} else if (text.matches("[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)")) {
			// The pattern runs first because Double.parseDouble alone also accepts forms such as
			// "NaN" or "1f". "1e3" gives 1000.0, ".5" gives 0.5 and "5." gives 5.0, while "12px"
			// gives NaN.
			return Double.parseDouble(text);
		}
		return Double.NaN;
	}

	static String toStr(final Value<?> value) {
		if (value instanceof NumberValue) {
			double number = ((NumberValue) value).getValue();
			if (Double.isNaN(number) || Double.isInfinite(number)) {
				// Double.toString already gives NaN, Infinity and -Infinity.
				return Double.toString(number);
			} else if (number == 0) {
				// Also covers -0.0, which prints as "0".
				return "0";
			}
			// Plain digits from 1e-6 up to 1e21, exponent form outside, with no trailing zeros.
			BigDecimal decimal = new BigDecimal(Double.toString(number)).stripTrailingZeros();
			// 100.0 strips to 1E+2 and prints "100"; 1.5e21 prints "1.5e+21" and 1e-7 prints
			// "1e-7".
			return Math.abs(number) >= 1e-6 && Math.abs(number) < 1e21 ? decimal.toPlainString()
					: decimal.toString().replace('E', 'e');
		} else if (value instanceof ListValue) {
			// Holes, null and undefined elements join as empty strings.
			List<String> parts = new ArrayList<String>();
			for (Value<?> element : ((ListValue) value).getValue()) {
				parts.add(element == null || element instanceof SpecialValue ? "" : toStr(element));
			}
			// A list [1, hole, 3] gives "1,,3"; nested lists flatten through the recursive toStr.
			return String.join(",", parts);
		} else if (value instanceof ObjectValue) {
			return "[object Object]";
		} else if (value instanceof FunctionValue) {
			return "function () { [native code] }";
		} else if (value instanceof SpecialValue) {
			return value == SpecialValue.NULL ? "null" : "undefined";
		}
		// StringValue and BooleanValue end here, giving their text or "true" / "false".
		return String.valueOf(value.getValue());
	}

	static boolean toBoolean(final Value<?> value) {
		if (value instanceof BooleanValue) {
			return ((BooleanValue) value).getValue();
		} else if (value instanceof NumberValue) {
			double number = ((NumberValue) value).getValue();
			// NaN and both zeros are false; every other number, Infinity included, is true.
			return number != 0 && !Double.isNaN(number);
		} else if (value instanceof StringValue) {
			return !((StringValue) value).getValue().isEmpty();
		}
		// Objects, lists and functions are true even when empty; null and undefined are false.
		return !(value instanceof SpecialValue);
	}

	// NaN gives 0; anything else is cut toward zero.
	static double toInteger(final Value<?> value) {
		double number = toNumber(value);
		// -2.7 gives -2.0 and 2.7 gives 2.0; infinities pass through unchanged.
		return Double.isNaN(number) ? 0.0 : number < 0 ? Math.ceil(number) : Math.floor(number);
	}

	// The == operator.
	static boolean equals(final Value<?> lhs, final Value<?> rhs) {
		if (lhs instanceof SpecialValue || rhs instanceof SpecialValue) {
			// null and undefined equal each other and nothing else, so null == 0 is false.
			return lhs instanceof SpecialValue && rhs instanceof SpecialValue;
		} else if (isObject(lhs) && isObject(rhs)) {
			// Two objects are equal only when they are the same instance.
			return lhs == rhs;
		}
		Value<?> left = isObject(lhs) ? new StringValue(toStr(lhs)) : lhs;
		Value<?> right = isObject(rhs) ? new StringValue(toStr(rhs)) : rhs;
		// An object facing a primitive compares by its string form; two strings compare as text
		// and any other pair as numbers. An empty list == 0 becomes "" against 0, then 0 == 0,
		// which is true.
		return left instanceof StringValue && right instanceof StringValue
				? left.getValue().equals(right.getValue()) : toNumber(left) == toNumber(right);
	}

	// The abstract relational comparison: two strings by UTF-16 code units, else as numbers,
	// where NaN gives false.
	static boolean abstractLessThan(final Value<?> lhs, final Value<?> rhs) {
		// Strings and objects become text; a number or boolean on either side sends the pair to
		// the numeric compare.
		String left = isObject(lhs) || lhs instanceof StringValue ? toStr(lhs) : null;
		String right = isObject(rhs) || rhs instanceof StringValue ? toStr(rhs) : null;
		if (left != null && right != null) {
			// As text, "10" < "9" is true, because '1' comes before '9'.
			return left.compareTo(right) < 0;
		}
		// Any NaN operand makes this false: 1 < undefined gives false.
		return toNumber(lhs) < toNumber(rhs);
	}

	static boolean lessThan(final Value<?> lhs, final Value<?> rhs) {
		// Always numeric, so "10" and "9" compare as 10 and 9.
		return toNumber(lhs) < toNumber(rhs);
	}

	private static boolean isObject(final Value<?> value) {
		return value instanceof ObjectValue || value instanceof ListValue
				|| value instanceof FunctionValue;
	}
}
