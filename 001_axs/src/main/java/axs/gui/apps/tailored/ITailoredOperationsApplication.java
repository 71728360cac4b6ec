/*
 * Lets a tailored operations application hand out its panel of operation cards.
 */
package axs.gui.apps.tailored;

import axs.gui.components.panels.CardCompositePanel;

public interface ITailoredOperationsApplication {

	CardCompositePanel getOperationsPanel();
}
