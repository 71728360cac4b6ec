/*
 * Builds a two-step wizard, file choice then execution, for the given user bean type and starts it
 * at the file step.
 */
package axs.gui.wizard.biometric;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.wizard.Wizard;
import axs.wsm.beans.BeanUtils;

/**
 * Imports the fingerprint templates of users from files named after the ids of the users.
 */
public class ImportBiometricTemplatesWizard extends Wizard {

	private static final String FILES_PANEL = "files";
	private static final String EXECUTE_PANEL = "execute";

	public ImportBiometricTemplatesWizard(short beanType) throws ClassNotFoundException {
		// The title is built before the check because super must run first; a type that is not a
		// user type then ends construction with ClassNotFoundException.
		super(ResourceManager.getString("ImportBiometricTemplatesWizard.title", GuiUtils.typeToString(beanType)));
		if (!BeanUtils.isUserType(beanType))
			throw new ClassNotFoundException("no user bean type " + beanType);
		ImportBiometricTemplatesFilesWizardPanelDescriptor files = new ImportBiometricTemplatesFilesWizardPanelDescriptor(FILES_PANEL, EXECUTE_PANEL);
		registerWizardPanel(FILES_PANEL, files);
		// The execute step goes back to the files step and is given that step to read the chosen
		// files from.
		registerWizardPanel(EXECUTE_PANEL, new ImportBiometricTemplatesExecuteWizardPanelDescriptor(EXECUTE_PANEL, FILES_PANEL, beanType, files));
		setCurrentPanel(FILES_PANEL);
	}
}
