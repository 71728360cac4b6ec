/*
 * Carries a snapshot of the application list to ApplicationListener.applicationListChanged,
 * together with the single application the change concerns.
 */
package axs.gui.managers;

import axs.gui.interfaces.IAxsApplication;

import com.google.common.collect.ImmutableList;

public class ApplicationEvent {

	private final ImmutableList<IAxsApplication> applications;
	/**
	 * May be null, as when ApplicationManagerApplicationListClosure4 reports only the whole list.
	 */
	private final IAxsApplication application;

	public ApplicationEvent(ImmutableList<IAxsApplication> applications, IAxsApplication application) {
		this.applications = applications;
		this.application = application;
	}

	public ImmutableList<IAxsApplication> getApplications() {
		return applications;
	}

	public IAxsApplication getApplication() {
		return application;
	}
}
