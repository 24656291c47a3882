package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MemoryStore;

// Stand-in for the platform's save service: stores the records in the in-memory store.
public class SaveServiceHelper {
	public static void save(DynamicObject[] dataEntities) {
		for (DynamicObject dataEntity : dataEntities) {
			MemoryStore.save(dataEntity);
		}
	}
}
