package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.MemoryStore;
import kd.bos.orm.query.QFilter;

// Stand-in for the platform's query service: the matching rows of the in-memory store.
public class QueryServiceHelper {
	public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
		return MemoryStore.find(entityName, filters);
	}
}
