/*
 * Maps the three button action commands to step moves. Cancel closes with the cancel code. Back
 * and Next ask the current step for its neighbour and switch to it, and Next closes with the
 * finish code when the step returns the finish marker. resetButtonsToPanelRules derives the button
 * states from the current step after each switch.
 */
package axs.gui.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves a {@link Wizard} through its steps when its buttons are pressed.
 */
class WizardController implements ActionListener {

	private final Wizard wizard;

	WizardController(Wizard w) {
		wizard = w;
	}

	public void actionPerformed(ActionEvent evt) {
		if (Wizard.CANCEL_BUTTON_ACTION_COMMAND.equals(evt.getActionCommand()))
			cancelButtonPressed();
		else if (Wizard.BACK_BUTTON_ACTION_COMMAND.equals(evt.getActionCommand()))
			backButtonPressed();
		else if (Wizard.NEXT_BUTTON_ACTION_COMMAND.equals(evt.getActionCommand()))
			nextButtonPressed();
	}

	private void cancelButtonPressed() {
		wizard.close(Wizard.CANCEL_RETURN_CODE);
	}

	private void nextButtonPressed() {
		WizardPanelDescriptor descriptor = wizard.getModel().getCurrentPanelDescriptor();
		Object nextPanelDescriptor = descriptor.getNextPanelDescriptor();
		// A null next id leaves the wizard where it is; in that case the reset on entering the
		// step has already disabled Next.
		if (nextPanelDescriptor instanceof WizardPanelDescriptor.FinishIdentifier)
			wizard.close(Wizard.FINISH_RETURN_CODE);
		else if (nextPanelDescriptor != null)
			wizard.setCurrentPanel(nextPanelDescriptor);
	}

	private void backButtonPressed() {
		WizardPanelDescriptor descriptor = wizard.getModel().getCurrentPanelDescriptor();
		Object backPanelDescriptor = descriptor.getBackPanelDescriptor();
		if (backPanelDescriptor != null)
			wizard.setCurrentPanel(backPanelDescriptor);
	}

	void resetButtonsToPanelRules() {
		WizardModel model = wizard.getModel();
		WizardPanelDescriptor descriptor = model.getCurrentPanelDescriptor();
		// Cancel is re-enabled on every step switch, even if a step turned it off before.
		model.setCancelButtonEnabled(true);
		model.setBackButtonEnabled(descriptor.getBackPanelDescriptor() != null);
		model.setNextFinishButtonEnabled(descriptor.getNextPanelDescriptor() != null);
		// The text becomes Finish exactly when the next id is the finish marker; Next stays
		// enabled then, because the marker is not null.
		wizard.setNextFinishText(descriptor.getNextPanelDescriptor() instanceof WizardPanelDescriptor.FinishIdentifier);
	}
}
