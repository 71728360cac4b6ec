package axs.gui.wizard;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * One step of a {@link Wizard}: the panel it shows, its identifier and the steps before and after it.
 */
public class WizardPanelDescriptor {

	/**
	 * Identifier returned by {@link #getNextPanelDescriptor()} by the last step of a wizard.
	 */
	public static final FinishIdentifier FINISH = new FinishIdentifier();

	private Wizard wizard;
	private Component targetPanel;
	private Object panelIdentifier;

	public WizardPanelDescriptor() {
		this(null, new JPanel());
	}

	public WizardPanelDescriptor(Object id, Component panel) {
		panelIdentifier = id;
		targetPanel = panel;
	}

	public final Component getPanelComponent() {
		return targetPanel;
	}

	public final void setPanelComponent(Component panel) {
		targetPanel = panel;
	}

	public final Object getPanelDescriptorIdentifier() {
		return panelIdentifier;
	}

	public final void setPanelDescriptorIdentifier(Object id) {
		panelIdentifier = id;
	}

	final void setWizard(Wizard w) {
		wizard = w;
	}

	public final Wizard getWizard() {
		return wizard;
	}

	public WizardModel getWizardModel() {
		return wizard.getModel();
	}

	/**
	 * @return the identifier of the next step, {@link #FINISH} for the last step, null if there is none
	 */
	public Object getNextPanelDescriptor() {
		return null;
	}

	/**
	 * @return the identifier of the previous step, null if there is none
	 */
	public Object getBackPanelDescriptor() {
		return null;
	}

	/**
	 * Called before the panel is shown.
	 */
	public void aboutToDisplayPanel() {
	}

	/**
	 * Called once the panel is shown.
	 */
	public void displayingPanel() {
	}

	/**
	 * Called before the panel is hidden.
	 */
	public void aboutToHidePanel() {
	}

	public static class FinishIdentifier {
	}
}
