/*
 * Configures BeanAxsComboTinyPanel with bean type 85 and the "Presence.title" key. The
 * ActionListener method has an empty body, so action events sent to this panel have no effect.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.exceptions.RightException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PresenceTinyPanel extends BeanAxsComboTinyPanel implements
		ActionListener {

	// Serial Version UID
	private static final long serialVersionUID = -8064753490796777361L;

	public PresenceTinyPanel() throws RightException {
		super();
	}

	protected short getBeanType() {
		return 85;
	}

	protected String getTitle() {
		return "Presence.title";
	}

    public void actionPerformed(ActionEvent actionEvent) {
	}
}
