package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Objects;
import java.util.function.Predicate;

import kd.bos.dataentity.entity.DynamicObject;

// Stand-in for the platform's query filter: a property compared ("=" or "in") with a value; and/or join
// the whole filter written so far with the next one, in the order written. test(row) is how the
// in-memory store applies it; a referenced record is compared by its id.
public class QFilter {
	private Predicate<DynamicObject> predicate;

	public QFilter(String property, String cp, Object value) {
		predicate = row -> matches(row.get(property), cp, value);
	}

	public QFilter and(QFilter filter) {
		predicate = predicate.and(filter::test);
		return this;
	}

	public QFilter and(String property, String cp, Object value) {
		return and(new QFilter(property, cp, value));
	}

	public QFilter or(QFilter filter) {
		predicate = predicate.or(filter::test);
		return this;
	}

	public QFilter[] toArray() {
		return new QFilter[] {this};
	}

	public boolean test(DynamicObject row) {
		return predicate.test(row);
	}

	private static boolean matches(Object value, String cp, Object expected) {
		if (value instanceof DynamicObject) {
			value = ((DynamicObject) value).getPkValue();
		}
		if ("in".equals(cp)) {
			for (Object one : (Collection<?>) expected) {
				if (matches(value, "=", one)) {
					return true;
				}
			}
			return false;
		}
		if (value instanceof Number && expected instanceof Number) {
			return new BigDecimal(value.toString()).compareTo(new BigDecimal(expected.toString())) == 0;
		}
		return Objects.equals(value, expected);
	}
}
