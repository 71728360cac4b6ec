/*
 * Contract of a configuration module: its card pane panel, its right-hand panel, and an init step
 * that receives the services.
 */
package axs.gui.apps.configuration;

import axs.gui.components.panels.CardPanePanel;
import axs.gui.interfaces.ServiceInterface;

import javax.swing.JPanel;

public interface ConfigurationModule {

	public CardPanePanel getCardPanePanel();

	public JPanel getRightPanel();

	public void init(ServiceInterface services);
}
