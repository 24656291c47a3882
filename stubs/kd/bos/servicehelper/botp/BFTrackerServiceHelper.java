package kd.bos.servicehelper.botp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MemoryStore;
import kd.bos.entity.botp.runtime.BFRowId;
import kd.bos.entity.botp.runtime.BFRowLinkUpNode;
import kd.bos.orm.query.QFilter;

// Stand-in for the platform's business-flow tracker: the links from bills' entry rows to the rows they
// were made from, kept in the in-memory store as records of entity botp_link (target tentity, tbillid,
// tentryid; source sentity, sbillid, sentryid).
public class BFTrackerServiceHelper {
	private static final String LINK = "botp_link";

	// source entity -> the ids of the bills that the given bills were made from
	public static Map<String, HashSet<Long>> findSourceBills(String entityNumber, Long[] billIds) {
		Map<String, HashSet<Long>> sourceBills = new HashMap<>();
		QFilter filter = new QFilter("tentity", "=", entityNumber).and("tbillid", "in", Arrays.asList(billIds));
		for (DynamicObject link : MemoryStore.find(LINK, filter.toArray())) {
			sourceBills.computeIfAbsent(link.getString("sentity"), k -> new HashSet<>()).add(link.getLong("sbillid"));
		}
		return sourceBills;
	}

	// a node for each given entry row that has a source, up the chain of links
	public static List<BFRowLinkUpNode> loadLinkUpNodes(String entityNumber, String entryKey, Long[] billIds,
			Long[] entryIds, Object option) {
		List<BFRowLinkUpNode> nodes = new ArrayList<>();
		for (Long billId : billIds) {
			for (Long entryId : entryIds) {
				BFRowLinkUpNode node = linkUp(entityNumber, billId, entryId);
				if (!node.getSNodes().isEmpty()) {
					nodes.add(node);
				}
			}
		}
		return nodes;
	}

	private static BFRowLinkUpNode linkUp(String entityNumber, Long billId, Long entryId) {
		BFRowLinkUpNode node = new BFRowLinkUpNode(new BFRowId(entityNumber, billId, entryId));
		QFilter filter = new QFilter("tentity", "=", entityNumber).and("tbillid", "=", billId).and("tentryid", "=", entryId);
		for (DynamicObject link : MemoryStore.find(LINK, filter.toArray())) {
			BFRowLinkUpNode sNode = linkUp(link.getString("sentity"), link.getLong("sbillid"), link.getLong("sentryid"));
			node.getSNodes().put(sNode.getRowId(), sNode);
		}
		return node;
	}
}
