/*
 * Routes actions of a TerminalsSearchPanel. The sources from access$000 and access$200 call
 * access$100 and access$300 on the panel; the source from access$400 opens a command group wizard
 * for the search type, preloaded with the panel's results.
 */
package axs.gui.apps.configuration;

import axs.gui.group.wizard.group.command.CommandGroupWizard;
import axs.gui.util.GuiLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TerminalsSearchPanelClosure implements ActionListener {

	final TerminalsSearchPanel panel;

	TerminalsSearchPanelClosure(TerminalsSearchPanel panel) {
		this.panel = panel;
	}

	private void openCommandGroupWizard() {
		try {
			CommandGroupWizard wizard = new CommandGroupWizard(panel.getSearchBeanType());
			// An exception from createResults or setElements is ignored, so the wizard opens
			// without preset elements. Only a ClassNotFoundException in the outer block stops it,
			// and is logged.
			try {
				wizard.setElements(panel.createResults());
			} catch (Exception e) {
			}
			wizard.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == null)
			return;
		if (source == TerminalsSearchPanel.access$000(panel))
			TerminalsSearchPanel.access$100(panel);
		else if (source == TerminalsSearchPanel.access$200(panel))
			TerminalsSearchPanel.access$300(panel);
		else if (source == TerminalsSearchPanel.access$400(panel))
			openCommandGroupWizard();
	}
}
