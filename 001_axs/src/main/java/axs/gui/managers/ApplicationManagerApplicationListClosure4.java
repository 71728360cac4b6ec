/*
 * Runnable that tells one listener the current application list. It copies the list's entries,
 * read through ApplicationList.access$400, into an ImmutableList so the listener gets a snapshot,
 * and it names no single application.
 */
package axs.gui.managers;

import com.google.common.collect.ImmutableList;

final class ApplicationManagerApplicationListClosure4 implements Runnable {

	private final ApplicationManager.ApplicationList list;
	private final ApplicationListener listener;

	ApplicationManagerApplicationListClosure4(ApplicationManager.ApplicationList list, ApplicationListener listener) {
		this.list = list;
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.applicationListChanged(new ApplicationEvent(ImmutableList.copyOf(ApplicationManager.ApplicationList.access$400(list)), null));
	}
}
