package kd.bos.db.tx;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the platform's transaction: the listeners that joined the current transaction, and the
// rollback that the host calls, which tells each of them and then drops them.
public class TX {
	private static final List<CommitListener> LISTENERS = new ArrayList<>();

	public static synchronized void addCommitListener(CommitListener listener) {
		LISTENERS.add(listener);
	}

	public static synchronized void rollback() {
		for (CommitListener listener : LISTENERS) {
			listener.onRollbacked();
		}
		LISTENERS.clear();
	}
}
