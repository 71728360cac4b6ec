// Stand-in for axs.util.thread.ThreadUtils of the maker's library, outside this project.
package axs.util.thread;

public class ThreadUtils {

	public static Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		return thread;
	}

	public static void suspend(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
