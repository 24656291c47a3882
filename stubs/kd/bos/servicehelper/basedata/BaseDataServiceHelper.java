package kd.bos.servicehelper.basedata;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.MemoryStore;
import kd.bos.orm.query.QFilter;

// Stand-in for the platform's base data service: the unit conversions of materials, kept in the
// in-memory store as records of entity bd_muconv (materialid, srcunitid, desunitid, and int numerator
// and denominator: a quantity in the target unit is the base quantity times numerator over denominator).
public class BaseDataServiceHelper {
	public static DynamicObject getMUConv(Long materialId, Long srcUnitId, Long desUnitId) {
		DynamicObjectCollection convs = MemoryStore.find("bd_muconv", new QFilter("materialid", "=", materialId)
				.and("srcunitid", "=", srcUnitId).and("desunitid", "=", desUnitId).toArray());
		return convs.isEmpty() ? null : convs.get(0);
	}
}
