package kd.mpscmm.msbd.reserve.business;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.MemoryStore;

// Stand-in for the reservation service's record handler: deletes reserve records from the in-memory store.
public class ReserveRecordHandler {
	public static void reserveRemoveByRecordList(DynamicObjectCollection records) {
		for (DynamicObject record : records) {
			MemoryStore.delete("msmod_reserve_record", record.getPkValue());
		}
	}
}
