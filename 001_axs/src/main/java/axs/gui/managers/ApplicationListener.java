/*
 * Callback told, through an ApplicationEvent, whenever the application list changes.
 */
package axs.gui.managers;

import java.util.EventListener;

public interface ApplicationListener extends EventListener {

	void applicationListChanged(ApplicationEvent event);
}
