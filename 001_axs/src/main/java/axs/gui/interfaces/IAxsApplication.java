package axs.gui.interfaces;

import axs.gui.components.viewers.PropertiesViewer;

import java.awt.Component;
import java.util.Locale;

import javax.swing.Icon;

/**
 * Application of the workbench, shown in its own tab.
 */
public interface IAxsApplication {

	String getName();

	String getDisplayName();

	String getDescription();

	Icon getIcon();

	Component getComponent();

	/**
	 * Hands over the services the application uses; despite its name, this sets rather than
	 * queries.
	 */
	void hasServices(ServiceInterface services);

	void setSessionInfo(SessionInfo sessionInfo);

	void init();

	void startApplication();

	boolean stopApplication();

	void refresh();

	void find();

	void destroy();

	void setLanguage(Locale language);

	void print(Object object);

	/**
	 * Whether the application's tab shows the alarm bar.
	 */
	boolean hasAlarmBar();

	/**
	 * @return the viewer the application shows, <tt>null</tt> if it shows none
	 */
	default PropertiesViewer getViewer() {
		return null;
	}
}
