package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the platform's DynamicObject: a record of an entity, its properties held by name.
public class DynamicObject {
	final String entityName;
	final Map<String, Object> values = new LinkedHashMap<>();

	public DynamicObject(String entityName) {
		this.entityName = entityName;
	}

	public Object get(String name) {
		return values.get(name);
	}

	public void set(String name, Object value) {
		values.put(name, value);
	}

	public String getString(String name) {
		Object value = get(name);
		return value == null ? null : value.toString();
	}

	public long getLong(String name) {
		Object value = get(name);
		return value == null ? 0L : ((Number) value).longValue();
	}

	public int getInt(String name) {
		Object value = get(name);
		return value == null ? 0 : ((Number) value).intValue();
	}

	public BigDecimal getBigDecimal(String name) {
		Object value = get(name);
		if (value == null) {
			return BigDecimal.ZERO;
		}
		return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString());
	}

	public DynamicObject getDynamicObject(String name) {
		return (DynamicObject) get(name);
	}

	// entry rows; an entry that has none yet gets an empty collection to add to
	public DynamicObjectCollection getDynamicObjectCollection(String name) {
		DynamicObjectCollection rows = (DynamicObjectCollection) get(name);
		if (rows == null) {
			rows = new DynamicObjectCollection();
			set(name, rows);
		}
		return rows;
	}

	public Object getPkValue() {
		return get("id");
	}
}
