/*
 * Releases the inventory reservations held for inventory advice bills ("im_balanceinv_advice") and
 * reverses the transferred quantities on requirement application bills. Type A bills only have
 * their predicted-inbound reservation records removed, keyed by bal_id; other types (type F is
 * skipped in the array path) are turned into per-entry maps of demand entry, owner, keeper,
 * warehouse and base quantity. Those maps are matched against reservation records tied to the
 * advice bill or its BOTP source bills. Quantity is drawn record by record into release parameters
 * that go to ReserveService in one batch. Write-back sums base quantity per demand entry and
 * subtracts it from the requirement entries' transfer quantities before saving.
 */
package kd.scmc.im.utils;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.CommitListener;
import kd.bos.db.tx.TX;
import kd.bos.entity.botp.runtime.BFRowId;
import kd.bos.entity.botp.runtime.BFRowLinkUpNode;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.botp.BFTrackerServiceHelper;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mpscmm.msbd.reserve.business.ReserveRecordHandler;
import kd.mpscmm.msbd.reserve.business.record.ReserveRecordHelper;
import kd.mpscmm.msbd.reserve.mservice.ReserveService;

// 库存通知单释放预留
public class InvAdviceReserveRelease {
	/**
	 * Delegates with needCheck true, so a missing owner, supply inventory org or supply warehouse
	 * raises KDBizException instead of being skipped.
	 */
	public static void releaseReserve(DynamicObject[] invAdviceBill) {
		releaseReserve(invAdviceBill,true);
	}
	public static void releaseReservation(List<DynamicObject> billList) {
		// 释放采购收货库存通知单预测入预留 释放单据库存通知单预留
		if(!billList.isEmpty()) {
			// Types A and F collect bill ids for predicted-inbound removal; any other type
			// contributes its bill id and every entry id, closed or not, to material release.
			List<Long> purAdviceIds =new ArrayList<Long>();
			List<Long> matAdviceIds =new ArrayList<Long>();
			List<Long> matAdviceEntryIds =new ArrayList<Long>();
			for(DynamicObject bill:billList) {
				String adviceType=bill.getString("advicetype");
				long billId= bill.getLong("id");
				if("A".equals(adviceType)||"F".equals(adviceType) ){
					purAdviceIds.add(billId);
				}else {
					matAdviceIds.add(billId);
					DynamicObjectCollection entries=bill.getDynamicObjectCollection("entryentity");
					for(DynamicObject entry:entries) {
						matAdviceEntryIds.add(entry.getLong("id"));
					}
				}
			}
			// The rollback listener is registered before the release call so that, if the
			// surrounding transaction rolls back, the reservations released for these same bill
			// ids are restored.
			if(!matAdviceIds.isEmpty()) {
				//释放物料预留
				TX.addCommitListener(new CommitListener() {
					//回滚时恢复预留
					@Override
					public void onRollbacked() {
						// The rollback passes 0L and only the bill ids, not the entry ids.
						ReserveService.releaseReserveRollBack(0L, "im_balanceinv_advice", JSON.toJSONString(matAdviceIds));
					}
				});
				// Bill and entry ids are sent as JSON arrays; a failed result is raised as
				// KDBizException carrying the service's message.
				OperationResult result = ReserveService.releaseReserve("im_balanceinv_advice", JSON.toJSONString(matAdviceIds), JSON.toJSONString(matAdviceEntryIds));
				if(!result.isSuccess()) {
					throw new KDBizException(result.getMessage());
				}
			}
			if(!purAdviceIds.isEmpty()) {
				// 释放预测入预留
				QFilter filter=new QFilter("bal_id","in",purAdviceIds).and("ispredict","=",true);
				// Only predicted records whose bal_id is an A or F bill are removed, here through
				// ReserveRecordHandler on the whole records rather than by id.
				DynamicObjectCollection reserveRecordList = ReserveRecordHelper.queryReserveRecordList(filter);
				if(!reserveRecordList.isEmpty()) {
					ReserveRecordHandler.reserveRemoveByRecordList(reserveRecordList);
				}
			}
		}
	}
	/**
	 * One pass collects per-bill data, then a single release runs for non-purchase bills, then
	 * predicted-inbound removal runs for type A bills. Type F bills are skipped entirely. When
	 * needCheck is false, bills or entries that fail a check are skipped silently.
	 */
	public static void releaseReserve(DynamicObject[] invAdviceBill, boolean needCheck) {
		Set<Long> keeper = new HashSet<>(16);
		Set<Long> demandBillEntryId = new HashSet<>(16);
		Set<Long> wareHouse = new HashSet<>();
		// Sized by bill count, since each bill adds at most one id to either set.
		Set<Long> purInvBillId = new HashSet<>(invAdviceBill.length);
		Set<Long> invBillId = new HashSet<>(invAdviceBill.length);
		List<Map<String, Object>> listInv = new ArrayList<>(16);
		Set<Long> billEntryId = new HashSet<>(16);
		for (int i = 0; i < invAdviceBill.length; i++) {
			DynamicObject invBill = invAdviceBill[i];
			String adviceType = invBill.getString("advicetype");
			DynamicObjectCollection entryCol = invBill.getDynamicObjectCollection("entryentity");
			if( "F".equals(adviceType)) {
				continue;
			}
			if ("A".equals(adviceType)) {
				purInvBillId.add((Long) invBill.getPkValue());
				continue;
			} else {
				DynamicObject supplyOrg = invBill.getDynamicObject("supplyorg");
				DynamicObject supplier = invBill.getDynamicObject("supplier");
				String billNo = invBill.getString("billno");
				long ownerId = 0L;//供应货主
				if (supplyOrg == null && supplier == null) {
					if (needCheck) {
						throw new KDBizException(String.format(ResManager.loadKDString("操作失败，单据“%s”的供应组织和供应商同时为空，不能释放预留。", "InvAdviceReserveRelease_0", "scmc-im-common"), billNo));
					}
					continue;
				}
				// The supply organization is preferred as owner and the supplier is used only when
				// it is null; e.g. supplyorg 100 and supplier 200 give owner 100.
				ownerId = supplyOrg == null ? ((Long) supplier.getPkValue()).longValue() : ((Long) supplyOrg.getPkValue()).longValue();
				// All entry keys, including closed or cancelled ones, are kept here; they are used
				// only to look up BOTP source entries.
				billEntryId.addAll(getBillEntryId(entryCol));
				InvAdviceReserveRelease.resolveBillEntry(entryCol, keeper, wareHouse, demandBillEntryId, ownerId, listInv, billNo, needCheck);
				invBillId.add((Long) invBill.getPkValue());
			}
		}
		if (!invBillId.isEmpty()) {
			// 释放预留
			Long[] ids = invBillId.toArray(new Long[invBillId.size()]);
			// Records linked to the advice bills or to any direct source bill are released;
			// preRecord false limits the load to non-predicted records.
			InvAdviceReserveRelease.doReleaseReserveByBillId(listInv, ids, demandBillEntryId, InvAdviceReserveRelease.getBOTPLinkBillIds("im_balanceinv_advice", ids), billEntryId, false);
		}
		// 释放预测入预留
		if (!purInvBillId.isEmpty()) {
			InvAdviceReserveRelease.releasePreInReserve(purInvBillId);
		}
	}
	/**
	 * Finds predicted records by balance bill id and removes them by record id; a null or empty
	 * query result does nothing.
	 */
	private static void releasePreInReserve(Set<Long> ids) {
		QFilter filter = new QFilter("bal_id", "in", ids).and("ispredict", "=", true);
		DynamicObjectCollection reserveRecords = QueryServiceHelper.query("msmod_reserve_record", "id", filter.toArray());
		if(reserveRecords != null && reserveRecords.isEmpty() == false) {
			List<Object> reserveIdList = new ArrayList<>();
			for(DynamicObject reserveRecord : reserveRecords) {
				reserveIdList.add(reserveRecord.get("id"));
			}
			
			ReserveService.removeReserveRecordByRecordId(reserveIdList);
		}
	}
	/**
	 * Builds purchase-side entry maps holding only the demand entry, base quantity and entry key,
	 * which is all buildPurReserveParam matches on. Entries with status "B" in isclosed or
	 * iscancel are skipped.
	 */
	public static void resolveBillPurEntry(List<DynamicObject> billEntry, Set<Long> demandBillEntryId,
			List<Map<String, Object>> listInv, Set<Long> purBillEntryId) {
		for (DynamicObject entry : billEntry) {
			String isClosed = entry.getString("isclosed");
			String isCancel = entry.getString("iscancel");
			if ("B".equals(isClosed) || "B".equals(isCancel)) {
				continue;
			}
			long billEntryId = entry.getLong("demandbillentryid");
			demandBillEntryId.add(billEntryId);
			purBillEntryId.add((Long) entry.getPkValue());
			Map<String, Object> map = new HashMap<>(4);
			map.put("demandbillentryid", billEntryId);
			map.put("qty",entry.getBigDecimal("baseqty"));
			map.put("entryid", entry.getPkValue());
			listInv.add(map);
		}
	}
	
	public static void resolveBillEntry(List<DynamicObject> billEntry, Set<Long> keeper, Set<Long> wareHouse,
			Set<Long> demandBillEntryId, long ownerId, List<Map<String, Object>> listInv, String billNo) {
		// Overload that always checks, so null supply inventory org or warehouse throws.
		resolveBillEntry(billEntry,keeper,wareHouse,demandBillEntryId,ownerId, listInv, billNo,true);
	}
	
	/**
	 * For each open entry, a supply inventory org and a supply warehouse are required. Their ids
	 * go into the shared sets, and a map with the keys buildReserveParam reads is appended. The
	 * same ownerId is stamped into every map of the call.
	 */
	public static void resolveBillEntry(List<DynamicObject> billEntry, Set<Long> keeper, Set<Long> wareHouse,
			Set<Long> demandBillEntryId, long ownerId, List<Map<String, Object>> listInv, String billNo, boolean needCheck) {
		for (DynamicObject entry : billEntry) {
			String isClosed = entry.getString("isclosed");
			String isCancel = entry.getString("iscancel");
			if ("B".equals(isClosed) || "B".equals(isCancel)) {
				continue;
			}
			DynamicObject supplyInvOrg = entry.getDynamicObject("supplyinvorg");
			// seq is read only for the error messages.
			int seq = entry.getInt("seq");
			if (supplyInvOrg == null) {
				if(needCheck) {
					throw new KDBizException(String.format(ResManager.loadKDString("操作失败，单据%1$s的分录行第%2$s行供应库存组织为空，不能释放预留。", "InvAdviceReserveRelease_1", "scmc-im-common"),billNo,seq));
				
				}
				continue;
			}
			DynamicObject supplyWareHouse = entry.getDynamicObject("supplywarehouse");
			if (supplyWareHouse == null) {
				if(needCheck) {
					throw new KDBizException(String.format(ResManager.loadKDString("操作失败，单据%1$s的分录行第%2$s行供应仓库为空，不能释放预留。", "InvAdviceReserveRelease_2", "scmc-im-common"),billNo,seq));
				}
				continue;
			}
			long keeperId = (Long) supplyInvOrg.getPkValue();
			long curDemandBillEntryId = entry.getLong("demandbillentryid");
			long wareHouseId = (Long) supplyWareHouse.getPkValue();
			keeper.add(keeperId);
			demandBillEntryId.add(curDemandBillEntryId);
			wareHouse.add(wareHouseId);

			Map<String, Object> map = new HashMap<>(6);
			map.put("demandbillentryid", curDemandBillEntryId);
			map.put("supplyorg", ownerId);
			map.put("supplyinvorg", keeperId);
			map.put("supplywarehouse", wareHouseId);
			map.put("qty", entry.getBigDecimal("baseqty"));
			map.put("entryid", entry.getPkValue());
			listInv.add(map);

		}
	}
	
	/**
	 * Allocates greedily: for each entry map, records are walked in load order and each matching
	 * record gives up quantity until the entry's base quantity is used. dealWithQty lowers the
	 * record's base_qty in memory, so later entries only see the remainder. A match needs the
	 * demand entry to equal the record's billentry_id, or the record's billentry_id to equal the
	 * entry's topmost BOTP source entry, plus equal owner, keeper and warehouse. Example: entry
	 * qty 10 with records of base 4 and 8 releases 4, then 6, leaving 2 on the second record.
	 */
	private static List<Map<String, Object>> buildReserveParam(List<Map<String, Object>> listInv,
			DynamicObject[] reserveRecord, Map<Long, Object> entryIdMap) {
		List<Map<String, Object>> paramList = new ArrayList<>(16);
		for (Map<String, Object> map : listInv) {
			Object demandBillEntryId = map.get("demandbillentryid");
			Object ownerId = map.get("supplyorg");
			Object keeperId = map.get("supplyinvorg");
			Object wareHouseId = map.get("supplywarehouse");
			BigDecimal invQty = (BigDecimal) map.get("qty");
			for (DynamicObject reserve : reserveRecord) {
				// Stops walking records once the entry's quantity is fully covered.
				if (invQty.compareTo(BigDecimal.ZERO) <= 0) {
					break;
				}
				BigDecimal reserveBaseQty = reserve.getBigDecimal("base_qty");// 预留基本数量
				// Skips records already exhausted, including those emptied by earlier entries in
				// this call.
				if (reserveBaseQty.compareTo(BigDecimal.ZERO) <= 0){
					continue;
				}
				Map<String, Object> paramMap = new HashMap<>(6);
				Object reserveDemandBillEntryId = reserve.get("billentry_id");
				// Owner, keeper and warehouse are read without null checks, so every loaded record
				// must carry all three.
				Object reserveOwnerId = reserve.getDynamicObject("s_owner").getPkValue();
				Object reserveKeeperId = reserve.getDynamicObject("s_keeper").getPkValue();
				Object reserveWareHouseId = reserve.getDynamicObject("s_warehouse").getPkValue();
				Long billEntryId = (Long) map.get("entryid");
				boolean isTrue = demandBillEntryId.equals(reserveDemandBillEntryId)
						|| reserveDemandBillEntryId.equals(entryIdMap.get(billEntryId));
				if (isTrue && ownerId.equals(reserveOwnerId) && keeperId.equals(reserveKeeperId)
						&& wareHouseId.equals(reserveWareHouseId)) {
					invQty = dealWithQty(invQty, reserve, paramMap);
				}
				// paramMap stays empty when the record did not match, so only matched records
				// produce parameters.
				if (!paramMap.isEmpty()) {// NOSONAR
					paramList.add(paramMap);// NOSONAR
				}// NOSONAR
			}
		}
		return paramList;
	}
	/**
	 * The same greedy draw as buildReserveParam, but matching only on the demand entry or the
	 * topmost source entry, without owner, keeper or warehouse.
	 */
	private static List<Map<String, Object>> buildPurReserveParam(List<Map<String, Object>> listInv,
			DynamicObject[] reserveRecord, Map<Long, Object> entryIdMap) {
		List<Map<String, Object>> paramList = new ArrayList<>(16);
		for (Map<String, Object> map : listInv) {
			Object demandBillEntryId = map.get("demandbillentryid");
			BigDecimal invQty = (BigDecimal) map.get("qty");
			for (DynamicObject reserve : reserveRecord) {
				if (invQty.compareTo(BigDecimal.ZERO) <= 0) {
					break;
				}
				BigDecimal reserveBaseQty = reserve.getBigDecimal("base_qty");// 预留基本数量
				if (reserveBaseQty.compareTo(BigDecimal.ZERO) <= 0){
					continue;
				}
				Map<String, Object> paramMap = new HashMap<>(6);
				Object reserveDemandBillEntryId = reserve.get("billentry_id");
				Long billEntryId = (Long) map.get("entryid");
				if (demandBillEntryId.equals(reserveDemandBillEntryId)
							|| reserveDemandBillEntryId.equals(entryIdMap.get(billEntryId))) {
					invQty = dealWithQty(invQty, reserve, paramMap);
				}
				if (!paramMap.isEmpty()) {
					paramList.add(paramMap);
				}
			}
		}
		return paramList;
	}

	/**
	 * Loads records whose bill_id or bal_id is in ids and whose ispredict equals preRecord. It
	 * maps each advice entry to its topmost source entry and chooses the builder by preRecord.
	 * reserveReleaseBatch is called once, and only when some parameter was produced.
	 */
	private static void doReleaseReserveByBillId(List<Map<String, Object>> listInv, Long[] billIds,
			Set<Long> demandBillEntryId, Set<Object> ids, Set<Long> billEntryId,boolean preRecord) {
		String selectProperties =
				"id,qty,base_qty,qty2nd,billentry_id,s_owner,s_keeper,s_warehouse,s_materiel,s_unit,s_baseunit,s_unit2nd,ispredict";
		QFilter qFilter = null;
		//按来源单据释放预留
		QFilter billIdFilter = new QFilter("bill_id", "in", ids).or(new QFilter("bal_id", "in", ids));
		qFilter = billIdFilter.and(new QFilter("ispredict", "=",preRecord));
		// Full objects are loaded because dealWithQty reads unit and material references and
		// writes reduced quantities back onto them.
		DynamicObject[] reserveRecord = BusinessDataServiceHelper.load("msmod_reserve_record", selectProperties, qFilter.toArray());
		Map<Long, Object> entryIdMap = getBOTPLinkBillEntryIds("im_balanceinv_advice", "entryentity", billIds,
				billEntryId.toArray(new Long[demandBillEntryId.size()]));
		
		List<Map<String, Object>> reserveParam=preRecord?buildPurReserveParam(listInv, reserveRecord, entryIdMap):buildReserveParam(listInv, reserveRecord, entryIdMap);
		if (!reserveParam.isEmpty()) {
			ReserveService.reserveReleaseBatch(reserveParam);
		}
	}
	/**
	 * Sums the base quantity of open entries per demand entry across all bills, so duplicates
	 * accumulate; e.g. two entries for demand entry 7 with 3 and 5 give 8.
	 */
	public static void writeBackSourceBillQty(DynamicObject[] invAdviceBill) {
		Set<Long> demandBillId = new HashSet<>(16);
		Map<Object, BigDecimal> entryId2QtyMap = new HashMap<>(16);
		for (DynamicObject adviceBill : invAdviceBill) {
			DynamicObjectCollection entryBillCol = adviceBill.getDynamicObjectCollection("entryentity");
			for (DynamicObject entryBill : entryBillCol) {
				String isClosed = entryBill.getString("isclosed");
				String isCancel = entryBill.getString("iscancel");
				if ("B".equals(isClosed) || "B".equals(isCancel)) {
					continue;
				}
				long curDemandBillId = entryBill.getLong("demandbillid");
				long curDemandEntryId = entryBill.getLong("demandbillentryid");
				BigDecimal baseQty = entryBill.getBigDecimal("baseqty");
				demandBillId.add(curDemandBillId);
				BigDecimal countQty = entryId2QtyMap.getOrDefault(curDemandEntryId,BigDecimal.ZERO);
				entryId2QtyMap.put(curDemandEntryId, countQty.add(baseQty));
			}
		}
		updateBillQtyField(entryId2QtyMap, demandBillId);
	}
	
	/**
	 * Releases one bill's entries under a given owner with checks on; its own bill id is added to
	 * the BOTP source ids for the record lookup.
	 */
	public static void releaseReserve(List<DynamicObject> billEntryList, long ownerId, long billId, String billNo) {
		
		Set<Long> keeper = new HashSet<Long>(billEntryList.size());
		Set<Long> wareHouse = new HashSet<Long>(billEntryList.size());
		Set<Long> demandBillEntryId=new HashSet<>(billEntryList.size());
		List<Map<String, Object>> listInv = new ArrayList<Map<String, Object>>(billEntryList.size());
		resolveBillEntry(billEntryList, keeper, wareHouse, demandBillEntryId, ownerId, listInv, billNo);
		
		doReleaseReserveByBillId(listInv, new Long[] {billId}, demandBillEntryId,
				getBOTPLinkBillIds("im_balanceinv_advice", new Long[] {billId}), 
				getBillEntryId(billEntryList),false);
		
	}
	/**
	 * Unlike the array overload, closed or cancelled entries are not skipped here.
	 */
	public static void writeBackSourceBillQty(List<DynamicObject> billEntry) {
		Set<Long> demandBillId = new HashSet<>(billEntry.size());
		Map<Object, BigDecimal> entryId2QtyMap = new HashMap<>(billEntry.size());
		for (DynamicObject entryBill : billEntry) {
			long curDemandBillId = entryBill.getLong("demandbillid");
			long curDemandEntryId = entryBill.getLong("demandbillentryid");
			BigDecimal baseQty = entryBill.getBigDecimal("baseqty");
			demandBillId.add(curDemandBillId);
			BigDecimal countQty = entryId2QtyMap.getOrDefault(curDemandEntryId,BigDecimal.ZERO); 
			entryId2QtyMap.put(curDemandEntryId,countQty.add(baseQty));
		}
		
		updateBillQtyField(entryId2QtyMap, demandBillId);
	}
	
	/**
	 * Numbers are assigned by position, the i-th number to the i-th bill, for as many numbers as
	 * the service returns.
	 */
	public static void setBillNo(List<DynamicObject> billList) {
		
		List<String> billNoList= CodeRuleServiceHelper.getNumbers("im_balanceinv_advice", billList);
		
		for(int i=0;i<billNoList.size();i++) {
			billList.get(i).set("billno", billNoList.get(i));
		}
	}

	
	/**
	 * Returns the ids of every direct upstream bill, across all source entity types, plus the
	 * given bills themselves; the entity names from the map keys are dropped.
	 */
	private static Set<Object> getBOTPLinkBillIds( String billName, Long[] billIdArray ) {
		Set<Object> ids = new HashSet<Object>(16);
		//查询上游单据
		Map<String, HashSet<Long>> srcBills = BFTrackerServiceHelper.findSourceBills(billName, billIdArray);
		for ( HashSet<Long> srcId : srcBills.values() ) {
			ids.addAll(srcId);
		}
		//需要释放预留的单据总id集合
		ids.addAll(Arrays.asList(billIdArray));
		return ids;
	}
	/**
	 * Maps each given entry id to its topmost source entry id. The map is empty when no link nodes
	 * exist. Entries without a node map to null, so the source-entry match in the builders cannot
	 * hold for them.
	 */
	private static Map<Long, Object> getBOTPLinkBillEntryIds(String billNumber,String entryNumber,  Long[]billId, Long[] entryId ) {
		//查询上游单据
		List<BFRowLinkUpNode> listUpNode = BFTrackerServiceHelper.loadLinkUpNodes(billNumber, entryNumber, billId, entryId, null);
		Map<Long,Object> entryIdToSrcEntryId = new HashMap<>(entryId.length);
		//获取所有来源单据id
		if(!listUpNode.isEmpty()) {
			for(Long id : entryId) {
				//根据ID找在 集合中对应的对象
				BFRowLinkUpNode linkUpNode = getBFRowLinkUpNode(id, listUpNode);
				Object srcEntryId = getSrcEntryIdByBOTP(linkUpNode);
				entryIdToSrcEntryId.put(id, srcEntryId);
			}
		}
		return entryIdToSrcEntryId;
	}
	
	/**
	 * Linear search returning the first node whose row entry id equals id, or null.
	 */
	private static BFRowLinkUpNode getBFRowLinkUpNode(Long id,List<BFRowLinkUpNode> listUpNode) {
		for(BFRowLinkUpNode curUpNode:listUpNode) {
			if(id.equals(curUpNode.getRowId().getEntryId())) {
				return curUpNode;
			}
		}
		return null;
	}

	/**
	 * Follows the first source node at each level until a node has no sources and returns that
	 * node's entry id. Where a row has several sources, only the first in map iteration order is
	 * followed. For a chain C to B to advice, it returns C's entry id; null input returns null.
	 */
	private static Object getSrcEntryIdByBOTP(BFRowLinkUpNode linkUpNode) {
		//递归获取最上游单据分录ID
		if(linkUpNode != null) {
		Map<BFRowId, BFRowLinkUpNode> sNodes = linkUpNode.getSNodes();
		if(sNodes.isEmpty()|| sNodes.size() <= 0) {
			return linkUpNode.getRowId().getEntryId();
		}else {
			return getSrcEntryIdByBOTP(sNodes.values().toArray(new BFRowLinkUpNode[sNodes.size()])[0]);
		}
		}
		return null;
	}

	/**
	 * Releases from one record as much of invQty as the record covers and returns the remainder.
	 * When invQty exceeds the record's base quantity, the record's full quantities are released
	 * and zeroed. Otherwise invQty is released in base units and converted to the reservation unit
	 * and second unit.
	 */
	private static BigDecimal dealWithQty(BigDecimal invQty, DynamicObject reserve, Map<String, Object> paramMap) {
		BigDecimal reserveBaseQty = reserve.getBigDecimal("base_qty");// 预留基本数量
		long materialId = (Long) reserve.getDynamicObject("s_materiel").getPkValue();// 物料
		long srcUnitId = (Long) reserve.getDynamicObject("s_baseunit").getPkValue();// 原单位基本单位
		DynamicObject reserveUnit = reserve.getDynamicObject("s_unit");
		long desUnitId = 0;// 目标单位id
		// Precision defaults to the base unit's and is overridden by the reservation unit's when
		// present.
		int unitPrecision = reserve.getDynamicObject("s_baseunit").getInt("precision");// 目标单位精度（预留数量反算的精度）
		if (reserveUnit != null) {
			desUnitId = (Long) reserveUnit.getPkValue();// 目标单位
			unitPrecision = reserveUnit.getInt("precision");// 目标单位精度（预留数量反算的精度）
		}
		// The rate stays zero when no conversion is found, which makes a partially converted
		// quantity zero.
		BigDecimal unitRate = BigDecimal.ZERO;// 转换率
		DynamicObject reserve2ndUnit = reserve.getDynamicObject("s_unit2nd");
		BigDecimal unitRate2nd = BigDecimal.ZERO;
		int unit2ndPrecision = 0;// 目标单位精度（预留数量反算的精度）
		// desUnitId stays 0 when the record has no reservation unit.
		DynamicObject muConv = BaseDataServiceHelper.getMUConv(materialId, srcUnitId, desUnitId);
		if (muConv != null) {
			// The rate is numerator over denominator to 10 places, e.g. 1/3 gives 0.3333333333.
			unitRate = new BigDecimal(muConv.getInt("numerator")).divide(
					new BigDecimal(muConv.getInt("denominator")), 10, RoundingMode.HALF_UP);
		}
		if (reserve2ndUnit == null) {
			// Without a second unit, its rate stays zero, so covQty2nd is zero unless the release
			// covers the whole record.
			unit2ndPrecision = unitPrecision;
		} else {
			unit2ndPrecision = reserve2ndUnit.getInt("precision");// 目标单位精度（预留数量反算的精度）
			long des2ndUnitId = (Long) reserve2ndUnit.getPkValue();
			DynamicObject muConv2nd = BaseDataServiceHelper.getMUConv(materialId, srcUnitId, des2ndUnitId);
			if (muConv2nd != null) {
				unitRate2nd = new BigDecimal(muConv2nd.getInt("numerator")).divide(
						new BigDecimal(muConv2nd.getInt("denominator")), 10, RoundingMode.HALF_UP);
			}
		}
		BigDecimal reserveQty = reserve.getBigDecimal("qty");// 预留数量
		BigDecimal qty2nd = reserve.getBigDecimal("qty2nd");// 预留辅数
		paramMap.put("reserve_record", reserve.getPkValue());
		paramMap.put("release_type", "release");
		// Example: invQty 12 against record base 10 releases all 10 and returns 2.
		if (invQty.compareTo(reserveBaseQty) > 0) {
			paramMap.put("base_qty", reserveBaseQty);
			paramMap.put("qty", reserveQty);
			paramMap.put("qty2nd", qty2nd);
			invQty = invQty.subtract(reserveBaseQty);
			reserve.set("base_qty", BigDecimal.ZERO);
			reserve.set("qty", BigDecimal.ZERO);
			reserve.set("qty2nd", BigDecimal.ZERO);
		} else {
			// An exact match reuses the stored quantities to avoid rounding drift. Otherwise, with
			// invQty 3, rate 0.5 and precision 2, qty 1.50 is released and the record keeps base
			// 7.
			BigDecimal covQty = invQty.compareTo(reserveBaseQty) == 0 ? reserveQty
					: invQty.multiply(unitRate).setScale(unitPrecision, RoundingMode.HALF_UP);
			BigDecimal covQty2nd = invQty.compareTo(reserveBaseQty) == 0 ? qty2nd
					: invQty.multiply(unitRate2nd).setScale(unit2ndPrecision,
							RoundingMode.HALF_UP);
			paramMap.put("base_qty", invQty);
			paramMap.put("qty", covQty);
			paramMap.put("qty2nd", covQty2nd);
			reserve.set("base_qty", reserveBaseQty.subtract(invQty));
			reserve.set("qty", reserveQty.subtract(covQty));
			reserve.set("qty2nd", qty2nd.subtract(covQty2nd));
			// Returns zero so the caller's record loop stops.
			invQty = invQty.subtract(invQty);
		}
		return invQty;
	}

	private static Set<Long> getBillEntryId(List<DynamicObject> billEntry) {
		Set<Long> entryId = new HashSet<>(16);
		for (DynamicObject entry : billEntry) {
			entryId.add((Long) entry.getPkValue());
		}
		return entryId;
	}
	/**
	 * Subtracts the summed base quantity from protranbaseqty and a converted quantity from
	 * protranqty for each matching requirement entry, then saves every loaded bill once. Example:
	 * transfer base 10, transfer qty 5, released 4, rate 0.5, precision 2 give base 6 and qty
	 * 3.00.
	 */
	private static void updateBillQtyField(Map<Object, BigDecimal> entryId2QtyMap, Set<Long> demandBillId) {
		// 扣减需求申请单分录的转移数量
		DynamicObject[] demandBillArray = BusinessDataServiceHelper.load("pm_requirapplybill", 
				"id,billentry.unit,billentry.baseunit,billentry.protranqty,billentry.protranbaseqty,billentry.materialmasterid", 
				new QFilter("id", "in", demandBillId).toArray());
		for (DynamicObject demandBill : demandBillArray) {
			DynamicObjectCollection demandEntryCol = demandBill.getDynamicObjectCollection("billentry");
			for (DynamicObject demandEntry : demandEntryCol) {
				Object demandEntryId = demandEntry.getPkValue();
				BigDecimal qty = entryId2QtyMap.get(demandEntryId);
				// Entries with no summed quantity are left unchanged.
				if (qty != null) {
					BigDecimal demandEntryTransferBaseQty = demandEntry.getBigDecimal("protranbaseqty");
					BigDecimal demandEntryTransferQty = demandEntry.getBigDecimal("protranqty");
					BigDecimal unitRate = BigDecimal.ZERO;
					DynamicObject baseUnit = demandEntry.getDynamicObject("baseunit");
					DynamicObject unit = demandEntry.getDynamicObject("unit");
					// Precision defaults to the base unit's; with a unit set, that unit's
					// precision and the base-to-unit rate are used.
					int unitPrecision = baseUnit.getInt("precision");
					if (unit != null) {
						unitPrecision = unit.getInt("precision");
						Long materialId = (Long) demandEntry.getDynamicObject("materialmasterid").getPkValue();
						DynamicObject muConv = BaseDataServiceHelper.getMUConv(materialId, (Long) baseUnit.getPkValue(), (Long) unit.getPkValue());
						unitRate = muConv != null ? new BigDecimal(muConv.getInt("numerator")).divide(
								new BigDecimal(muConv.getInt("denominator")), 10, RoundingMode.HALF_UP) : BigDecimal.ZERO;
					}
					// When the whole transfer base quantity is released, the stored transfer
					// quantity is reused instead of converting.
					BigDecimal reqQty = demandEntryTransferBaseQty.compareTo(qty) == 0 ? demandEntryTransferQty
							: qty.multiply(unitRate).setScale(unitPrecision, RoundingMode.HALF_UP);
					demandEntry.set("protranbaseqty", demandEntryTransferBaseQty.subtract(qty));
					demandEntry.set("protranqty", demandEntryTransferQty.subtract(reqQty));
				}
			}
		}
		SaveServiceHelper.save(demandBillArray);
	}

}
