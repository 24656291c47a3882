package kd.mpscmm.msbd.reserve.business.record;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.MemoryStore;
import kd.bos.orm.query.QFilter;

// Stand-in for the reservation service's record helper: the reserve records of the in-memory store.
public class ReserveRecordHelper {
	public static DynamicObjectCollection queryReserveRecordList(QFilter filter) {
		return MemoryStore.find("msmod_reserve_record", filter.toArray());
	}
}
