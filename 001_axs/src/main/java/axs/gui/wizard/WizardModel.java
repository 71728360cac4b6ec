/*
 * Keeps the registered steps by id, the current step and the enabled state of Back, Next/Finish
 * and Cancel. Each change is announced as a property event, which Wizard uses to update its
 * buttons and to reset them on a step change. The setters are package-private, so only classes in
 * this package change the state.
 */
package axs.gui.wizard;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;

/**
 * State of a {@link Wizard}: its steps, the current one and the state of its buttons.
 */
public class WizardModel {

	public static final String CURRENT_PANEL_DESCRIPTOR_PROPERTY = "currentPanelDescriptorProperty";
	public static final String BACK_BUTTON_ENABLED_PROPERTY = "backButtonEnabledProperty";
	public static final String NEXT_FINISH_BUTTON_ENABLED_PROPERTY = "nextButtonEnabledProperty";
	public static final String CANCEL_BUTTON_ENABLED_PROPERTY = "cancelButtonEnabledProperty";

	private WizardPanelDescriptor currentPanel;
	/**
	 * Ids are compared with equals and hashCode, and registering an id again replaces its step.
	 */
	private final HashMap<Object, WizardPanelDescriptor> panelHashmap = new HashMap<Object, WizardPanelDescriptor>();
	private boolean backButtonEnabled;
	private boolean nextButtonEnabled;
	/**
	 * Cancel starts enabled, matching the Cancel button, which is built enabled.
	 */
	private boolean cancelButtonEnabled = true;
	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	public WizardPanelDescriptor getCurrentPanelDescriptor() {
		return currentPanel;
	}

	void registerPanel(Object id, WizardPanelDescriptor descriptor) {
		panelHashmap.put(id, descriptor);
	}

	boolean setCurrentPanel(Object id) {
		WizardPanelDescriptor nextPanel = panelHashmap.get(id);
		// An unknown id returns false without firing any event.
		if (nextPanel == null)
			return false;
		WizardPanelDescriptor oldPanel = currentPanel;
		currentPanel = nextPanel;
		// Reselecting the current step fires nothing, so the buttons are not reset.
		if (oldPanel != currentPanel)
			propertyChangeSupport.firePropertyChange(CURRENT_PANEL_DESCRIPTOR_PROPERTY, oldPanel, currentPanel);
		return true;
	}

	void setBackButtonEnabled(boolean enabled) {
		boolean old = backButtonEnabled;
		backButtonEnabled = enabled;
		// PropertyChangeSupport skips the event when the old and new values are equal, so only
		// real changes reach listeners.
		propertyChangeSupport.firePropertyChange(BACK_BUTTON_ENABLED_PROPERTY, old, enabled);
	}

	void setNextFinishButtonEnabled(boolean enabled) {
		boolean old = nextButtonEnabled;
		nextButtonEnabled = enabled;
		propertyChangeSupport.firePropertyChange(NEXT_FINISH_BUTTON_ENABLED_PROPERTY, old, enabled);
	}

	public boolean isCancelButtonEnabled() {
		return cancelButtonEnabled;
	}

	void setCancelButtonEnabled(boolean enabled) {
		boolean old = cancelButtonEnabled;
		cancelButtonEnabled = enabled;
		propertyChangeSupport.firePropertyChange(CANCEL_BUTTON_ENABLED_PROPERTY, old, enabled);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
}
