/*
 * Keeps the export's first step from moving on until a file is picked. The panel it builds reports
 * its actions back here. Both when the step is shown and on each action, Next is enabled only
 * while the panel holds a file.
 */
package axs.gui.wizard.ie;

import axs.gui.wizard.WizardPanelDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Step of the {@link ExportBeanWizard} that shows its {@link ExportBeanIntroWizardPanel}.
 */
class ExportBeanIntroWizardPanelDescriptor extends WizardPanelDescriptor implements ActionListener {

	private final Object nextId;

	ExportBeanIntroWizardPanelDescriptor(Object nextId) {
		this.nextId = nextId;
		setPanelDescriptorIdentifier(ExportBeanWizard.INTRO_PANEL);
		setPanelComponent(new ExportBeanIntroWizardPanel(this));
	}

	ExportBeanIntroWizardPanel getPanel() {
		return (ExportBeanIntroWizardPanel) getPanelComponent();
	}

	public void actionPerformed(ActionEvent e) {
		getWizard().setNextFinishButtonEnabled(getPanel().getFile() != null);
	}

	@Override
	public void displayingPanel() {
		getWizard().setNextFinishButtonEnabled(getPanel().getFile() != null);
	}

	/**
	 * Returns the id given at construction; ExportBeanWizard passes the memento step.
	 */
	@Override
	public Object getNextPanelDescriptor() {
		return nextId;
	}
}
