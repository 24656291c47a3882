package kd.mpscmm.msbd.reserve.mservice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MemoryStore;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.orm.query.QFilter;

// Stand-in for the reservation service: releases and removes the reserve records (entity
// msmod_reserve_record) held in the in-memory store.
public class ReserveService {
	private static final String RECORD = "msmod_reserve_record";
	// the records that releaseReserve took away, by bill entity, until a rollback puts them back
	private static final Map<String, List<DynamicObject>> RELEASED = new HashMap<>();

	// takes the released base_qty, qty and qty2nd off each reserve record
	public static void reserveReleaseBatch(List<Map<String, Object>> params) {
		for (Map<String, Object> param : params) {
			QFilter filter = new QFilter("id", "=", param.get("reserve_record"));
			for (DynamicObject record : MemoryStore.find(RECORD, filter.toArray())) {
				for (String qty : new String[] {"base_qty", "qty", "qty2nd"}) {
					record.set(qty, record.getBigDecimal(qty).subtract((BigDecimal) param.get(qty)));
				}
				MemoryStore.save(record);
			}
		}
	}

	// releases the records not predicted that were made on the bills, or on their entries
	public static synchronized OperationResult releaseReserve(String entityNumber, String billIds, String entryIds) {
		List<Long> ids = JSON.parseArray(billIds, Long.class);
		QFilter filter = new QFilter("bal_id", "in", ids)
				.or(new QFilter("bill_id", "in", ids).and("billentry_id", "in", JSON.parseArray(entryIds, Long.class)))
				.and("ispredict", "=", false);
		List<DynamicObject> records = MemoryStore.find(RECORD, filter.toArray());
		for (DynamicObject record : records) {
			MemoryStore.delete(RECORD, record.getPkValue());
		}
		RELEASED.computeIfAbsent(entityNumber, k -> new ArrayList<>()).addAll(records);
		return new OperationResult(true, null);
	}

	// puts back the records that releaseReserve released for the bills
	public static synchronized void releaseReserveRollBack(long id, String entityNumber, String billIds) {
		List<Long> ids = JSON.parseArray(billIds, Long.class);
		QFilter filter = new QFilter("bal_id", "in", ids).or(new QFilter("bill_id", "in", ids));
		Iterator<DynamicObject> released = RELEASED.getOrDefault(entityNumber, new ArrayList<>()).iterator();
		while (released.hasNext()) {
			DynamicObject record = released.next();
			if (filter.test(record)) {
				MemoryStore.save(record);
				released.remove();
			}
		}
	}

	public static void removeReserveRecordByRecordId(List<Object> recordIds) {
		for (Object recordId : recordIds) {
			MemoryStore.delete(RECORD, recordId);
		}
	}
}
