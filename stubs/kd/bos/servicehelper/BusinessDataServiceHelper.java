package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MemoryStore;
import kd.bos.orm.query.QFilter;

// Stand-in for the platform's data service: loads whole records from the in-memory store.
public class BusinessDataServiceHelper {
	public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
		return MemoryStore.find(entityName, filters).toArray(new DynamicObject[0]);
	}
}
