/*
 * Lets a search panel register and unregister itself and receive its application.
 */
package axs.gui.search.panel;

import axs.gui.interfaces.IAxsApplication;

public interface ISearchPanel {

	void register();

	void unregister();

	void setIAxsApplication(IAxsApplication application);
}
