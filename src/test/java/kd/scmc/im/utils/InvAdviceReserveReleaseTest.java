/*
 * Tests InvAdviceReserveRelease against the in-memory store. Each test saves reserve records, bill
 * links or a demand bill, and calls one release, write-back, numbering or resolve method. It then
 * reloads records by id to check their quantities or whether they still exist. Quantities are in
 * pieces on base_qty and in boxes on qty. The store and the id counter are shared by every test,
 * so ids are offset from b to keep the tests apart.
 */
package kd.scmc.im.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.tx.TX;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

// Each test keeps to its own block of ids in the shared store: the org b+1, warehouse b+2, material b+3,
// units b+4 (pcs) and b+5 (box, 12 pcs), the demand bill b+10 with entry b+11, advices from b+100.
class InvAdviceReserveReleaseTest {
	/**
	 * Entity of the reserve records the tests save, load and check.
	 */
	private static final String RECORD = "msmod_reserve_record";
	/**
	 * Static, so it keeps counting across the new instance JUnit makes for each test. Each
	 * instance takes the next multiple of 1000 as b.
	 */
	private static final AtomicLong NEXT = new AtomicLong();
	private final long b = NEXT.addAndGet(1000);
	private final DynamicObject org = obj("bos_org", "id", b + 1);
	private final DynamicObject warehouse = obj("bd_warehouse", "id", b + 2);
	private final DynamicObject material = obj("bd_material", "id", b + 3);
	/**
	 * Pieces have precision 0 and boxes precision 2. Box results are expected with two decimals,
	 * such as 7.50, because BigDecimal equality also compares scale.
	 */
	private final DynamicObject pcs = obj("bd_measureunits", "id", b + 4, "precision", 0);
	private final DynamicObject box = obj("bd_measureunits", "id", b + 5, "precision", 2);

	/**
	 * The demand entry b+11 holds 10 boxes, or 120 pieces. Pieces convert to boxes at 1 over 12,
	 * so 30 pieces become 30 × 1 / 12 = 2.50 boxes.
	 */
	@BeforeEach
	void saveUnitConversionAndDemandBill() {
		DynamicObject demand = obj("pm_requirapplybill", "id", b + 10);
		demand.getDynamicObjectCollection("billentry").add(obj("billentry", "id", b + 11, "unit", box, "baseunit", pcs,
				"materialmasterid", material, "protranqty", new BigDecimal("10"), "protranbaseqty", new BigDecimal("120")));
		save(demand, obj("bd_muconv", "id", b + 6, "materialid", b + 3, "srcunitid", b + 4, "desunitid", b + 5,
				"numerator", 1, "denominator", 12));
	}

	@Test
	void releaseReserveReleasesMaterialAdvicesAndRemovesPurchaseAdvicesPredictions() {
		DynamicObject mat = advice(b + 100, "B", b + 11, "30");
		save(reserve(b + 200, b + 10, b + 11), obj(RECORD, "id", b + 201, "bal_id", b + 101, "ispredict", true),
				obj(RECORD, "id", b + 202, "bal_id", b + 102, "ispredict", true), obj(RECORD, "id", b + 203, "bal_id", b + 101, "ispredict", false),
				link(b + 300, mat, "pm_requirapplybill", b + 10, b + 11));
		// The advices are of types B, A and F. Only B takes 30 pieces off reserve b+200, found
		// through its link to demand entry b+11. For A, the predicted b+201 on its bal_id goes
		// while the unpredicted b+203 stays. F's predicted b+202 is left.
		InvAdviceReserveRelease.releaseReserve(new DynamicObject[] {mat, advice(b + 101, "A", 0, "50"), advice(b + 102, "F", 0, "50")});
		// 30 pcs of the reserve on the demand bill that the advice was made from, 2.50 boxes
		assertEquals(new BigDecimal("90"), load(RECORD, b + 200).getBigDecimal("base_qty"));
		assertEquals(new BigDecimal("7.50"), load(RECORD, b + 200).getBigDecimal("qty"));
		assertNull(load(RECORD, b + 201));
		assertNotNull(load(RECORD, b + 202));
		assertNotNull(load(RECORD, b + 203));
	}

	@Test
	void releaseReserveMatchesTheTopOfTheLinkChainInTheSameWarehouse() {
		// advice entry <- transfer entry b+21 <- demand entry b+11; the reserves were made on the advice
		DynamicObject mat = advice(b + 100, "B", b + 21, "30");
		// The two reserves differ only in warehouse: b+201 is in b+9, while the advice entry
		// supplies b+2.
		save(reserve(b + 200, b + 10, b + 11, "bal_id", b + 100),
				reserve(b + 201, b + 10, b + 11, "bal_id", b + 100, "s_warehouse", obj("bd_warehouse", "id", b + 9)),
				link(b + 300, mat, "im_transapply", b + 20, b + 21),
				obj("botp_link", "id", b + 301, "tentity", "im_transapply", "tbillid", b + 20, "tentryid", b + 21,
						"sentity", "pm_requirapplybill", "sbillid", b + 10, "sentryid", b + 11));
		InvAdviceReserveRelease.releaseReserve(new DynamicObject[] {mat});
		assertEquals(new BigDecimal("90"), load(RECORD, b + 200).getBigDecimal("base_qty"));
		// Stays at 120 because its warehouse differs from the advice entry's.
		assertEquals(new BigDecimal("120"), load(RECORD, b + 201).getBigDecimal("base_qty"));
	}

	@Test
	void releaseReserveTakesWholeReservesThenPartOfTheNextAndPassesOverClosedEntries() {
		DynamicObject mat = advice(b + 100, "B", b + 11, "150");
		// This closed entry of 500 must take nothing; otherwise every reserve would be used up.
		addEntry(mat, b + 11, "500").set("isclosed", "B");
		// The reserves are on the advice itself: an empty one, then two of 120 pieces.
		save(reserve(b + 200, b + 100, b + 11, "base_qty", BigDecimal.ZERO), reserve(b + 201, b + 100, b + 11),
				reserve(b + 202, b + 100, b + 11));
		InvAdviceReserveRelease.releaseReserve(new DynamicObject[] {mat});
		// Trace: the 150 pieces pass the empty b+200 and take all 120 of b+201, leaving 0 pieces
		// and 0 boxes. The other 30 come off b+202, leaving 90 pieces and 10 − 2.50 = 7.50 boxes.
		assertEquals(BigDecimal.ZERO, load(RECORD, b + 201).getBigDecimal("base_qty"));
		assertEquals(BigDecimal.ZERO, load(RECORD, b + 201).getBigDecimal("qty"));
		assertEquals(new BigDecimal("90"), load(RECORD, b + 202).getBigDecimal("base_qty"));
		assertEquals(new BigDecimal("7.50"), load(RECORD, b + 202).getBigDecimal("qty"));
	}

	@Test
	void releaseReserveChecksSupplyOrgsAndWarehousesOnlyWhenAsked() {
		DynamicObject noOrg = advice(b + 100, "B", b + 11, "30");
		// The head has no supply org and the advice sets no supplier, so the message names both as
		// empty.
		noOrg.set("supplyorg", null);
		DynamicObject noInvOrg = advice(b + 101, "B", b + 11, "30");
		entry(noInvOrg).set("supplyinvorg", null);
		DynamicObject noWarehouse = advice(b + 102, "B", b + 11, "30");
		entry(noWarehouse).set("supplywarehouse", null);
		// With the check on by default, each advice throws KDBizException. The message names
		// billno ADV<id>, and for an entry field also row seq 1.
		assertEquals("操作失败，单据“ADV" + (b + 100) + "”的供应组织和供应商同时为空，不能释放预留。",
				assertThrows(KDBizException.class, () -> InvAdviceReserveRelease.releaseReserve(new DynamicObject[] {noOrg})).getMessage());
		assertEquals("操作失败，单据ADV" + (b + 101) + "的分录行第1行供应库存组织为空，不能释放预留。",
				assertThrows(KDBizException.class, () -> InvAdviceReserveRelease.releaseReserve(new DynamicObject[] {noInvOrg})).getMessage());
		assertEquals("操作失败，单据ADV" + (b + 102) + "的分录行第1行供应仓库为空，不能释放预留。",
				assertThrows(KDBizException.class, () -> InvAdviceReserveRelease.releaseReserve(new DynamicObject[] {noWarehouse})).getMessage());

		save(reserve(b + 200, b + 10, b + 11, "bal_id", b + 100), reserve(b + 201, b + 10, b + 11, "bal_id", b + 101));
		// With false, the same advices pass without an exception. Their reserves b+200 and b+201
		// stay at 120, so nothing is released for them.
		InvAdviceReserveRelease.releaseReserve(new DynamicObject[] {noOrg, noInvOrg, noWarehouse}, false);
		assertEquals(new BigDecimal("120"), load(RECORD, b + 200).getBigDecimal("base_qty"));
		assertEquals(new BigDecimal("120"), load(RECORD, b + 201).getBigDecimal("base_qty"));
	}

	@Test
	void releaseReserveOfEntriesReleasesOnlyTheOwnersReserves() {
		DynamicObject mat = advice(b + 100, "B", b + 11, "30");
		save(reserve(b + 200, b + 10, b + 11, "bal_id", b + 100));
		// b+9 is not org b+1, which owns and keeps the reserve, so nothing is released.
		InvAdviceReserveRelease.releaseReserve(mat.getDynamicObjectCollection("entryentity"), b + 9, b + 100, "ADV");
		assertEquals(new BigDecimal("120"), load(RECORD, b + 200).getBigDecimal("base_qty"));
		// With the reserve's org, the entry's 30 pieces come off.
		InvAdviceReserveRelease.releaseReserve(mat.getDynamicObjectCollection("entryentity"), b + 1, b + 100, "ADV");
		assertEquals(new BigDecimal("90"), load(RECORD, b + 200).getBigDecimal("base_qty"));
	}

	@Test
	void releaseReservationReleasesMaterialAdvicesUntilRollbackAndRemovesPurchasePredictions() {
		DynamicObject mat = advice(b + 100, "B", b + 11, "30");
		// b+200 and the predicted b+201 sit on the advice's entry b+600, and b+202 is tied by
		// bal_id b+100. The type A advice b+101 has a predicted b+203 and an unpredicted b+204,
		// tied by bal_id only.
		save(reserve(b + 200, b + 100, b + 600), reserve(b + 201, b + 100, b + 600, "ispredict", true),
				reserve(b + 202, b + 10, b + 11, "bal_id", b + 100), reserve(b + 203, 0, 0, "bal_id", b + 101, "ispredict", true),
				reserve(b + 204, 0, 0, "bal_id", b + 101));
		// This removes the B advice's unpredicted records, whether tied by bill and entry or by
		// bal_id, and the A advice's predicted one.
		InvAdviceReserveRelease.releaseReservation(Arrays.asList(mat, advice(b + 101, "A", 0, "50")));
		assertNull(load(RECORD, b + 200));
		assertNotNull(load(RECORD, b + 201));
		assertNull(load(RECORD, b + 202));
		assertNull(load(RECORD, b + 203));
		assertNotNull(load(RECORD, b + 204));
		// The rollback tells the listeners that joined the transaction. The released records come
		// back, but the removed prediction b+203 does not.
		TX.rollback();
		assertNotNull(load(RECORD, b + 200));
		assertNotNull(load(RECORD, b + 202));
		assertNull(load(RECORD, b + 203));
	}

	@Test
	void writeBackSourceBillQtyTakesTheAdvicesQuantitiesOffTheDemandEntry() {
		DynamicObject closed = advice(b + 101, "B", b + 11, "60");
		// A cancelled entry, so its 60 pieces are not written back.
		entry(closed).set("iscancel", "B");
		// 120 − 30 = 90 pieces and 10 − 2.50 = 7.50 boxes remain.
		InvAdviceReserveRelease.writeBackSourceBillQty(new DynamicObject[] {advice(b + 100, "B", b + 11, "30"), closed});
		DynamicObject demandEntry = load("pm_requirapplybill", b + 10).getDynamicObjectCollection("billentry").get(0);
		assertEquals(new BigDecimal("90"), demandEntry.getBigDecimal("protranbaseqty"));
		assertEquals(new BigDecimal("7.50"), demandEntry.getBigDecimal("protranqty"));

		// The overload for entries takes 50 + 40 = 90 pieces, or 7.50 boxes, which clears what was
		// left.
		InvAdviceReserveRelease.writeBackSourceBillQty(Arrays.asList(entry(advice(b + 102, "B", b + 11, "50")),
				entry(advice(b + 103, "B", b + 11, "40"))));
		demandEntry = load("pm_requirapplybill", b + 10).getDynamicObjectCollection("billentry").get(0);
		// signum is used because BigDecimal equals also compares scale, so a zero could be 0 or
		// 0.00.
		assertEquals(0, demandEntry.getBigDecimal("protranbaseqty").signum());
		assertEquals(0, demandEntry.getBigDecimal("protranqty").signum());
	}

	@Test
	void setBillNoGivesEachBillANewNumber() {
		List<DynamicObject> bills = Arrays.asList(advice(b + 100, "B", 0, "1"), advice(b + 101, "B", 0, "1"));
		InvAdviceReserveRelease.setBillNo(bills);
		Set<String> numbers = new HashSet<>(Arrays.asList(bills.get(0).getString("billno"), bills.get(1).getString("billno")));
		// Numbering the first bill again gives it a new number.
		InvAdviceReserveRelease.setBillNo(bills.subList(0, 1));
		numbers.add(bills.get(0).getString("billno"));
		// Three distinct numbers: the first call's two differ, and the second call reuses neither.
		assertEquals(3, numbers.size());
	}

	@Test
	void resolveHelpersCollectTheOpenEntriesParameters() {
		DynamicObject mat = advice(b + 100, "B", b + 11, "30");
		// A closed second entry, b+601 for demand entry b+12, which the resolve helpers leave out.
		addEntry(mat, b + 12, "40").set("isclosed", "B");
		DynamicObjectCollection entries = mat.getDynamicObjectCollection("entryentity");
		Set<Long> keeper = new HashSet<>();
		Set<Long> wareHouse = new HashSet<>();
		Set<Long> demandEntryIds = new HashSet<>();
		List<Map<String, Object>> listInv = new ArrayList<>();
		// b+1 is passed as the org and is also each entry's supply inventory org.
		InvAdviceReserveRelease.resolveBillEntry(entries, keeper, wareHouse, demandEntryIds, b + 1, listInv, "ADV");
		assertEquals(Collections.singleton(b + 1), keeper);
		assertEquals(Collections.singleton(b + 2), wareHouse);
		assertEquals(Collections.singleton(b + 11), demandEntryIds);
		assertEquals(1, listInv.size());
		// One map, for entry b+600, with its base quantity 30 under qty. The list compares with
		// equals, so ids must be Long and qty a BigDecimal of scale 0.
		assertEquals(Arrays.asList(b + 11, b + 1, b + 1, b + 2, new BigDecimal("30"), b + 600), Arrays.asList(listInv.get(0).get("demandbillentryid"),
				listInv.get(0).get("supplyorg"), listInv.get(0).get("supplyinvorg"), listInv.get(0).get("supplywarehouse"),
				listInv.get(0).get("qty"), listInv.get(0).get("entryid")));

		Set<Long> purEntryIds = new HashSet<>();
		List<Map<String, Object>> listPur = new ArrayList<>();
		// Uses the demand entry ids that resolveBillEntry collected, so only b+600 matches.
		InvAdviceReserveRelease.resolveBillPurEntry(entries, demandEntryIds, listPur, purEntryIds);
		assertEquals(Collections.singleton(b + 600), purEntryIds);
		assertEquals(1, listPur.size());
		assertEquals(Arrays.asList(b + 11, new BigDecimal("30"), b + 600), Arrays.asList(listPur.get(0).get("demandbillentryid"),
				listPur.get(0).get("qty"), listPur.get(0).get("entryid")));
	}

	// an advice of the org with billno ADV<id> and one open entry, id+500, from a demand entry
	private DynamicObject advice(long id, String type, long demandEntryId, String baseQty) {
		// billno is ADV plus the id, which the supply-check messages repeat.
		DynamicObject bill = obj("im_balanceinv_advice", "id", id, "advicetype", type, "supplyorg", org, "billno", "ADV" + id);
		addEntry(bill, demandEntryId, baseQty);
		return bill;
	}

	private DynamicObject addEntry(DynamicObject bill, long demandEntryId, String baseQty) {
		DynamicObjectCollection entries = bill.getDynamicObjectCollection("entryentity");
		// Entry id is bill id + 500 + index and seq starts at 1, so advice b+100 has entries b+600
		// and b+601. isclosed and iscancel start as A, and tests set B to close or cancel an
		// entry.
		DynamicObject entry = obj("entryentity", "id", bill.getLong("id") + 500 + entries.size(), "seq", entries.size() + 1,
				"supplyinvorg", org, "supplywarehouse", warehouse, "demandbillid", b + 10, "demandbillentryid", demandEntryId,
				"baseqty", new BigDecimal(baseQty), "isclosed", "A", "iscancel", "A");
		entries.add(entry);
		return entry;
	}

	private static DynamicObject entry(DynamicObject bill) {
		return bill.getDynamicObjectCollection("entryentity").get(0);
	}

	// a reserve of 10 boxes (120 pcs) for the org in its warehouse, not predicted; more pairs override
	private DynamicObject reserve(long id, long billId, long entryId, Object... more) {
		// Owner and keeper are both the org, the unit is box and the base unit is pieces. The
		// extra pairs are applied afterwards, so they replace these values.
		DynamicObject reserve = obj(RECORD, "id", id, "bill_id", billId, "billentry_id", entryId, "ispredict", false,
				"base_qty", new BigDecimal("120"), "qty", new BigDecimal("10"), "s_owner", org, "s_keeper", org,
				"s_warehouse", warehouse, "s_materiel", material, "s_unit", box, "s_baseunit", pcs);
		return obj(reserve, more);
	}

	// the link from the advice's first entry to the source row
	private static DynamicObject link(long id, DynamicObject advice, String srcEntity, long srcBillId, long srcEntryId) {
		// The target is the advice's first entry, and the source is the upstream row given.
		return obj("botp_link", "id", id, "tentity", "im_balanceinv_advice", "tbillid", advice.getPkValue(),
				"tentryid", entry(advice).getPkValue(), "sentity", srcEntity, "sbillid", srcBillId, "sentryid", srcEntryId);
	}

	private static DynamicObject obj(String entityName, Object... values) {
		return obj(new DynamicObject(entityName), values);
	}

	private static DynamicObject obj(DynamicObject obj, Object... values) {
		// Values come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException,
		// and a repeated name keeps its later value.
		for (int i = 0; i < values.length; i += 2) {
			obj.set((String) values[i], values[i + 1]);
		}
		return obj;
	}

	private static void save(DynamicObject... objs) {
		SaveServiceHelper.save(objs);
	}

	private static DynamicObject load(String entityName, long id) {
		// Gives the first record with the id, or null when none exists, which tests read as
		// deleted.
		DynamicObject[] found = BusinessDataServiceHelper.load(entityName, "id", new QFilter("id", "=", id).toArray());
		return found.length == 0 ? null : found[0];
	}
}
