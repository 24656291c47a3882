package kd.bos.entity.botp.runtime;

import java.util.Objects;

// Stand-in for the platform's business-flow row id: an entry row of a bill of an entity.
public class BFRowId {
	private final String entityNumber;
	private final Long billId;
	private final Long entryId;

	public BFRowId(String entityNumber, Long billId, Long entryId) {
		this.entityNumber = entityNumber;
		this.billId = billId;
		this.entryId = entryId;
	}

	public Long getEntryId() {
		return entryId;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof BFRowId)) {
			return false;
		}
		BFRowId other = (BFRowId) obj;
		return Objects.equals(entityNumber, other.entityNumber) && Objects.equals(billId, other.billId)
				&& Objects.equals(entryId, other.entryId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(entityNumber, billId, entryId);
	}
}
