package axs.gui.components.panels;

import javax.swing.JComponent;

/**
 * Card of a {@link CardsTogglePane}: its name is the resource key of its title.
 */
public interface CardPanePanel {

	String getName();

	void showPanel();

	void hidePanel();

	void clearPanel();

	JComponent getComponent();
}
