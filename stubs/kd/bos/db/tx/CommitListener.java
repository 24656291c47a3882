package kd.bos.db.tx;

// Stand-in for the platform's transaction listener.
public interface CommitListener {
	void onRollbacked();
}
