/*
 * One-shot flag: attempt returns true for exactly one caller, even across threads, and every later
 * call returns false.
 */
package axs.gui.util;

import java.util.concurrent.atomic.AtomicBoolean;

public class Destruction {

	private final AtomicBoolean destroyed = new AtomicBoolean(false);

	public boolean attempt() {
		return destroyed.compareAndSet(false, true);
	}

	public boolean isDestroyed() {
		return destroyed.get();
	}
}
