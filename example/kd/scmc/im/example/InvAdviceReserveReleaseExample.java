/*
 * Sets up a demand requisition with one entry, a unit conversion, two reserve records and a source
 * link, and saves them. It then numbers and saves a material advice bill and a purchase advice
 * bill. It prints the reserve quantities and the demand entry's transferred quantities, runs
 * reserve release and write-back on the advice bills reloaded from storage, and prints again.
 * Numbering must come before the advice bills are saved, or they are stored without numbers.
 */
package kd.scmc.im.example;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.scmc.im.errorcode.InvBillErrorCode;
import kd.scmc.im.utils.InvAdviceReserveRelease;

// 示例：宿主保存需求申请单、单位换算、预留记录和两张库存通知单，然后编号、释放预留、反写需求申请单的转移数量
public class InvAdviceReserveReleaseExample {
	public static void main(String[] args) {
		DynamicObject org = set(new DynamicObject("bos_org"), "id", 100L);
		DynamicObject warehouse = set(new DynamicObject("bd_warehouse"), "id", 400L);
		DynamicObject material = set(new DynamicObject("bd_material"), "id", 300L);
		DynamicObject pcs = set(new DynamicObject("bd_measureunits"), "id", 200L, "precision", 0);
		DynamicObject box = set(new DynamicObject("bd_measureunits"), "id", 201L, "precision", 2);
		// 需求申请单：已转移 10 箱 = 120 个；1 箱 = 12 个
		DynamicObject demand = set(new DynamicObject("pm_requirapplybill"), "id", 1L);
		set(row(demand, "billentry"), "id", 11L, "unit", box, "baseunit", pcs, "materialmasterid", material,
				"protranqty", new BigDecimal("10"), "protranbaseqty", new BigDecimal("120"));
		// Converts from pieces (200) to boxes (201) at 1/12, so the demand's 120 base pieces match
		// its 10 boxes.
		DynamicObject conv = set(new DynamicObject("bd_muconv"), "id", 1L, "materialid", 300L, "srcunitid", 200L,
				"desunitid", 201L, "numerator", 1, "denominator", 12);
		// 预留记录：需求申请单分录上的预留，采购库存通知单上的预测入预留
		DynamicObject reserve = set(new DynamicObject("msmod_reserve_record"), "id", 501L, "bill_id", 1L,
				"billentry_id", 11L, "ispredict", false, "base_qty", new BigDecimal("120"), "qty", new BigDecimal("10"),
				"s_owner", org, "s_keeper", org, "s_warehouse", warehouse, "s_materiel", material, "s_unit", box, "s_baseunit", pcs);
		// Keyed by bal_id 1002, which is the purchase advice bill's id, not by a demand entry; its
		// base_qty of 50 equals that bill's entry baseqty.
		DynamicObject predicted = set(new DynamicObject("msmod_reserve_record"), "id", 502L, "bal_id", 1002L,
				"ispredict", true, "base_qty", new BigDecimal("50"), "qty", new BigDecimal("50"));
		// 物料库存通知单（由需求申请单下推）与采购库存通知单
		DynamicObject matAdvice = set(new DynamicObject("im_balanceinv_advice"), "id", 1001L, "advicetype", "B", "supplyorg", org);
		set(row(matAdvice, "entryentity"), "id", 10011L, "seq", 1, "supplyinvorg", org, "supplywarehouse", warehouse,
				"demandbillid", 1L, "demandbillentryid", 11L, "baseqty", new BigDecimal("30"), "isclosed", "A", "iscancel", "A");
		// Type A carries a supplier and no demand fields, while the type B bill above points at
		// demand entry 11 for 30 of its 120 base pieces.
		DynamicObject purAdvice = set(new DynamicObject("im_balanceinv_advice"), "id", 1002L, "advicetype", "A",
				"supplier", set(new DynamicObject("bd_supplier"), "id", 600L));
		set(row(purAdvice, "entryentity"), "id", 10021L, "seq", 1, "baseqty", new BigDecimal("50"), "isclosed", "A", "iscancel", "A");
		// Ties target advice entry 10011 back to source demand entry 11.
		DynamicObject link = set(new DynamicObject("botp_link"), "id", 1L, "tentity", "im_balanceinv_advice", "tbillid", 1001L,
				"tentryid", 10011L, "sentity", "pm_requirapplybill", "sbillid", 1L, "sentryid", 11L);
		// Saved first so that the print method and the reloads below can find these records.
		SaveServiceHelper.save(new DynamicObject[] {demand, conv, reserve, predicted, link});

		List<DynamicObject> bills = Arrays.asList(matAdvice, purAdvice);
		// Bills are numbered while still unsaved, so the save at the next step stores the numbers.
		InvAdviceReserveRelease.setBillNo(bills);
		SaveServiceHelper.save(bills.toArray(new DynamicObject[0]));
		System.out.println("bill numbers: " + matAdvice.getString("billno") + ", " + purAdvice.getString("billno"));
		print("before");

		DynamicObject[] adviceBills = BusinessDataServiceHelper.load("im_balanceinv_advice", "id",
				new QFilter("id", "in", Arrays.asList(1001L, 1002L)).toArray());
		// Release and write-back run in this order on the same reloaded array, not on the
		// in-memory bills built above.
		InvAdviceReserveRelease.releaseReserve(adviceBills);
		InvAdviceReserveRelease.writeBackSourceBillQty(adviceBills);
		print("after");

		System.out.println(new InvBillErrorCode().getERROR_WAREHOUSESET_OPERATOR("库存通知单", "1", "主仓", "张三").getMessage());
	}

	private static void print(String when) {
		// An empty filter array is passed, so reserve records are not narrowed by id.
		for (DynamicObject record : BusinessDataServiceHelper.load("msmod_reserve_record", "id", new QFilter[0])) {
			System.out.println(when + ": reserve record " + record.get("id") + " base_qty " + record.getBigDecimal("base_qty")
					+ ", qty " + record.getBigDecimal("qty"));
		}
		// Indexing with [0] throws if the demand was not saved under id 1.
		DynamicObject demand = BusinessDataServiceHelper.load("pm_requirapplybill", "id", new QFilter("id", "=", 1L).toArray())[0];
		DynamicObject entry = demand.getDynamicObjectCollection("billentry").get(0);
		System.out.println(when + ": demand entry protranbaseqty " + entry.getBigDecimal("protranbaseqty") + ", protranqty "
				+ entry.getBigDecimal("protranqty"));
	}

	private static DynamicObject row(DynamicObject bill, String entryKey) {
		// The row takes the entry key as its entity name and is added to the bill's collection, so
		// it is saved with the bill.
		DynamicObject row = new DynamicObject(entryKey);
		bill.getDynamicObjectCollection(entryKey).add(row);
		return row;
	}

	// 按“属性名, 值”成对赋值
	private static DynamicObject set(DynamicObject obj, Object... values) {
		// Arguments pair up as key and value; an odd count throws an index error on values[i + 1],
		// and a non-String key throws on the cast.
		for (int i = 0; i < values.length; i += 2) {
			obj.set((String) values[i], values[i + 1]);
		}
		return obj;
	}
}
