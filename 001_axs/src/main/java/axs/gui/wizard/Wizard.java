/*
 * Hosts a modal dialog with a card panel of registered steps and Back, Next/Finish and Cancel
 * buttons. Button presses go to a WizardController, which switches steps through setCurrentPanel
 * or closes the wizard. WizardModel holds the current step and the button states and reports each
 * change back here as a property event, which sets the real buttons. Subclasses register their
 * steps and pick the first with setCurrentPanel; showModalDialog then blocks until close stores a
 * return code and disposes the dialog.
 */
package axs.gui.wizard;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.WindowConstants;

/**
 * Modal dialog that leads the operator through a sequence of steps, each described by a
 * {@link WizardPanelDescriptor}, with the Back, Next/Finish and Cancel buttons.
 */
public class Wizard implements PropertyChangeListener {

	public static final int FINISH_RETURN_CODE = 0;
	public static final int CANCEL_RETURN_CODE = 1;
	public static final int ERROR_RETURN_CODE = 2;

	public static final String NEXT_BUTTON_ACTION_COMMAND = "NextButtonActionCommand";
	public static final String BACK_BUTTON_ACTION_COMMAND = "BackButtonActionCommand";
	public static final String CANCEL_BUTTON_ACTION_COMMAND = "CancelButtonActionCommand";

	private final WizardModel wizardModel;
	private final WizardController wizardController;
	private final JDialog wizardDialog;
	private JPanel cardPanel;
	private CardLayout cardLayout;
	private JButton backButton;
	private JButton nextButton;
	private JButton cancelButton;
	/**
	 * Read by showModalDialog; it starts as the cancel code and is overwritten by each call to
	 * close.
	 */
	private int returnCode = CANCEL_RETURN_CODE;

	public Wizard() {
		wizardModel = new WizardModel();
		wizardDialog = new JDialog(GuiManager.getFrame(), true);
		// The wizard listens to its own model before anything changes the model, so every step
		// switch and button-state change reaches the buttons.
		wizardModel.addPropertyChangeListener(this);
		wizardController = new WizardController(this);
		initComponents();
	}

	public Wizard(String title) {
		this();
		setTitle(title);
	}

	public final WizardModel getModel() {
		return wizardModel;
	}

	public final JDialog getDialog() {
		return wizardDialog;
	}

	public void setTitle(String title) {
		wizardDialog.setTitle(title);
	}

	/**
	 * Shows the wizard from its current step and waits for it to be closed.
	 * 
	 * @return FINISH_RETURN_CODE, CANCEL_RETURN_CODE or ERROR_RETURN_CODE
	 */
	public int showModalDialog() {
		wizardDialog.pack();
		Dimension size = wizardDialog.getSize();
		// Enforces a minimum of 640 by 480; for example, a packed size of 500 by 600 becomes 640
		// by 600.
		wizardDialog.setSize(Math.max(size.width, 640), Math.max(size.height, 480));
		wizardDialog.setLocationRelativeTo(GuiManager.getFrame());
		// Because the dialog is modal, this call returns only after close disposes the dialog, so
		// returnCode is read after the wizard has ended.
		wizardDialog.setVisible(true);
		return returnCode;
	}

	public void registerWizardPanel(Object id, WizardPanelDescriptor panel) {
		// The card name is String.valueOf(id), the same key setCurrentPanel shows later, so two
		// ids with the same string form would select the same card.
		cardPanel.add(panel.getPanelComponent(), String.valueOf(id));
		panel.setWizard(this);
		wizardModel.registerPanel(id, panel);
	}

	public void setCurrentPanel(Object id) {
		if (id == null) {
			close(ERROR_RETURN_CODE);
			return;
		}
		WizardPanelDescriptor oldPanelDescriptor = wizardModel.getCurrentPanelDescriptor();
		if (oldPanelDescriptor != null)
			oldPanelDescriptor.aboutToHidePanel();
		// An unregistered id leaves the model and the shown card unchanged, although the old
		// step's hide hook has already run.
		if (!wizardModel.setCurrentPanel(id))
			return;
		// The switch has already fired the current-panel event, so the controller has reset the
		// buttons to this step's rules before aboutToDisplayPanel and displayingPanel run. Those
		// hooks can therefore override the defaults, as the import steps do with Next.
		WizardPanelDescriptor descriptor = wizardModel.getCurrentPanelDescriptor();
		descriptor.aboutToDisplayPanel();
		cardLayout.show(cardPanel, String.valueOf(id));
		descriptor.displayingPanel();
	}

	/**
	 * These setters go through the model rather than the buttons, so the model's state and the
	 * buttons stay in step through property events.
	 */
	public void setBackButtonEnabled(boolean enabled) {
		wizardModel.setBackButtonEnabled(enabled);
	}

	public void setNextFinishButtonEnabled(boolean enabled) {
		wizardModel.setNextFinishButtonEnabled(enabled);
	}

	public void setCancelButtonEnabled(boolean enabled) {
		wizardModel.setCancelButtonEnabled(enabled);
	}

	/**
	 * Closes the wizard.
	 * 
	 * @param code the code returned by {@link #showModalDialog()}
	 */
	public void close(int code) {
		returnCode = code;
		wizardDialog.dispose();
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (WizardModel.CURRENT_PANEL_DESCRIPTOR_PROPERTY.equals(evt.getPropertyName())) {
			// A new step re-derives all three buttons, and the resulting enable events come back
			// into this same method.
			wizardController.resetButtonsToPanelRules();
		} else if (WizardModel.NEXT_FINISH_BUTTON_ENABLED_PROPERTY.equals(evt.getPropertyName())) {
			nextButton.setEnabled(((Boolean) evt.getNewValue()).booleanValue());
		} else if (WizardModel.BACK_BUTTON_ENABLED_PROPERTY.equals(evt.getPropertyName())) {
			backButton.setEnabled(((Boolean) evt.getNewValue()).booleanValue());
		} else if (WizardModel.CANCEL_BUTTON_ENABLED_PROPERTY.equals(evt.getPropertyName())) {
			cancelButton.setEnabled(((Boolean) evt.getNewValue()).booleanValue());
		}
	}

	/**
	 * Only the text changes; one button and one action command serve as both Next and Finish.
	 */
	void setNextFinishText(boolean finish) {
		nextButton.setText(ResourceManager.getString(finish ? "finish" : "next"));
	}

	private void initComponents() {
		cardLayout = new CardLayout();
		cardPanel = new JPanel(cardLayout);
		cardPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

		backButton = new JButton(ResourceManager.getString("back"));
		nextButton = new JButton(ResourceManager.getString("next"));
		cancelButton = new JButton(ResourceManager.getString("cancel"));
		backButton.setActionCommand(BACK_BUTTON_ACTION_COMMAND);
		nextButton.setActionCommand(NEXT_BUTTON_ACTION_COMMAND);
		cancelButton.setActionCommand(CANCEL_BUTTON_ACTION_COMMAND);
		backButton.addActionListener(wizardController);
		nextButton.addActionListener(wizardController);
		cancelButton.addActionListener(wizardController);
		// Back and Next start disabled to match the model's false defaults. PropertyChangeSupport
		// fires only on a real change, so a step that also wants them disabled sends no event and
		// must find them already off.
		backButton.setEnabled(false);
		nextButton.setEnabled(false);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(backButton);
		buttons.add(nextButton);
		buttons.add(cancelButton);

		JPanel buttonPanel = new JPanel(new BorderLayout());
		buttonPanel.add(new JSeparator(), BorderLayout.NORTH);
		buttonPanel.add(buttons, BorderLayout.CENTER);

		wizardDialog.getContentPane().setLayout(new BorderLayout());
		wizardDialog.getContentPane().add(cardPanel, BorderLayout.CENTER);
		wizardDialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// The window's close box is handled by the listener below instead of closing the dialog
		// directly.
		wizardDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		wizardDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window counts as Cancel and is ignored while Cancel is disabled, as
				// it is during the biometric import.
				if (wizardModel.isCancelButtonEnabled())
					close(CANCEL_RETURN_CODE);
			}
		});
	}
}
