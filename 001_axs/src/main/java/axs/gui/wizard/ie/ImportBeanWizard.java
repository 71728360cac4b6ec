package axs.gui.wizard.ie;

import axs.gui.managers.ResourceManager;
import axs.gui.wizard.Wizard;

/**
 * Imports the beans of a file written by the {@link ExportBeanWizard} as new objects.
 */
public class ImportBeanWizard extends Wizard {

	static final String FILE_PANEL = "file";
	static final String MEMENTO_PANEL = "memento";

	public ImportBeanWizard() {
		super(ResourceManager.getString("BeanImport.wizard.title"));
		ImportBeanFileWizardPanelDescriptor file = new ImportBeanFileWizardPanelDescriptor(MEMENTO_PANEL);
		registerWizardPanel(FILE_PANEL, file);
		registerWizardPanel(MEMENTO_PANEL, new ImportBeanMementoWizardPanelDescriptor(FILE_PANEL, file));
		setCurrentPanel(FILE_PANEL);
	}
}
