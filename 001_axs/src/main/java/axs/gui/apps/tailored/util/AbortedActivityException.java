/*
 * Signals that a long activity stopped and keeps one of three reasons, whose name is also the
 * message. Each static helper throws it: when the thread's interrupt flag is set, around a
 * RemoteException, or around a RuntimeException.
 */
package axs.gui.apps.tailored.util;

/**
 * Thrown when a long activity (a search, a report) is stopped: the thread was interrupted or the work failed.
 */
public class AbortedActivityException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public enum Reason {
		THREAD_INTERRUPTED,
		REMOTE_FAILURE,
		UNCHECKED_EXCEPTION;

		public boolean isThreadInterrupted() {
			return this == THREAD_INTERRUPTED;
		}
	}

	private final Reason reason;

	public AbortedActivityException(Reason reason, Throwable cause) {
		super(String.valueOf(reason), cause);
		this.reason = reason;
	}

	public Reason getReason() {
		return reason;
	}

	public static void abortIfInterrupted() {
		// isInterrupted leaves the flag set, so every later check on this thread throws again.
		if (Thread.currentThread().isInterrupted()) {
			throw new AbortedActivityException(Reason.THREAD_INTERRUPTED, null);
		}
	}

	public static void wrapRemoteFailure(java.rmi.RemoteException e) {
		throw new AbortedActivityException(Reason.REMOTE_FAILURE, e);
	}

	public static void wrapUncheckedException(RuntimeException e) {
		// An exception of this type is rethrown unchanged, so its reason is kept instead of being
		// nested under UNCHECKED_EXCEPTION.
		if (e instanceof AbortedActivityException) {
			throw e;
		}
		throw new AbortedActivityException(Reason.UNCHECKED_EXCEPTION, e);
	}
}
