package kd.bos.dataentity.entity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.orm.query.QFilter;

// Stand-in for the platform's database: the records of every entity by id, in memory, shared by the
// platform and reservation stand-ins. Records go in and come out as copies, so that a change that is
// not saved never reaches the store.
public class MemoryStore {
	private static final Map<String, Map<Object, DynamicObject>> ENTITIES = new HashMap<>();

	// inserts the record, or replaces the one with its id
	public static synchronized void save(DynamicObject record) {
		ENTITIES.computeIfAbsent(record.entityName, k -> new LinkedHashMap<>()).put(record.getPkValue(), copy(record));
	}

	// copies of the records of the entity that match every filter, in the order they were first saved
	public static synchronized DynamicObjectCollection find(String entityName, QFilter[] filters) {
		DynamicObjectCollection rows = new DynamicObjectCollection();
		for (DynamicObject record : ENTITIES.getOrDefault(entityName, Collections.emptyMap()).values()) {
			if (Arrays.stream(filters).allMatch(filter -> filter.test(record))) {
				rows.add(copy(record));
			}
		}
		return rows;
	}

	public static synchronized void delete(String entityName, Object id) {
		ENTITIES.getOrDefault(entityName, Collections.emptyMap()).remove(id);
	}

	private static DynamicObject copy(DynamicObject record) {
		DynamicObject copy = new DynamicObject(record.entityName);
		for (Map.Entry<String, Object> value : record.values.entrySet()) {
			Object v = value.getValue();
			if (v instanceof DynamicObjectCollection) {
				DynamicObjectCollection rows = new DynamicObjectCollection();
				for (DynamicObject row : (DynamicObjectCollection) v) {
					rows.add(copy(row));
				}
				v = rows;
			} else if (v instanceof DynamicObject) {
				v = copy((DynamicObject) v);
			}
			copy.set(value.getKey(), v);
		}
		return copy;
	}
}
