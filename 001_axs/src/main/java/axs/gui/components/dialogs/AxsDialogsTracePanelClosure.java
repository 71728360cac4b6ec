package axs.gui.components.dialogs;

import axs.gui.components.varied.HideToggleButton;
import axs.gui.interfaces.ToggleAction;

import javax.swing.JScrollPane;

/**
 * Toggle button of the details of a {@link TracePanel}: repacks the dialog
 * when the details are shown or hidden.
 */
class AxsDialogsTracePanelClosure extends HideToggleButton {

	private static final long serialVersionUID = 1L;

	final TracePanel panel;

	AxsDialogsTracePanelClosure(TracePanel panel, JScrollPane scroll) {
		super(scroll, new ToggleAction[0]);
		this.panel = panel;
	}

	public void show() {
		super.show();
		if (panel != null)
			TracePanel.access$000(panel);
	}

	public void hide() {
		super.hide();
		if (panel != null)
			TracePanel.access$000(panel);
	}
}
