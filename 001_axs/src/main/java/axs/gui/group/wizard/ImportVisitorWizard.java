/*
 * Builds a two-step wizard, the paste step and then the execute step, which gets the same paste
 * descriptor so it can read the rows when the import starts.
 */
package axs.gui.group.wizard;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.wizard.Wizard;
import axs.wsm.beans.BeanMetaData;

/**
 * Creates the visitors of the rows pasted from a spreadsheet.
 */
public class ImportVisitorWizard extends Wizard {

	private static final String PASTE_PANEL = "paste";
	private static final String EXECUTE_PANEL = "execute";

	public ImportVisitorWizard(short beanType) throws ClassNotFoundException {
		super(ResourceManager.getString("ImportVisitorWizard.title", GuiUtils.typeToString(beanType)));
		// Fails before any step is registered when no bean class exists for the type, since the
		// execute step instantiates that class for every row.
		if (BeanMetaData.extBeanClass(beanType) == null)
			throw new ClassNotFoundException("no bean class for bean type " + beanType);
		ImportVisitorPasteWizardPanelDescriptor paste = new ImportVisitorPasteWizardPanelDescriptor(PASTE_PANEL, EXECUTE_PANEL);
		registerWizardPanel(PASTE_PANEL, paste);
		registerWizardPanel(EXECUTE_PANEL, new ImportVisitorExecuteWizardPanelDescriptor(EXECUTE_PANEL, PASTE_PANEL, beanType, paste));
		setCurrentPanel(PASTE_PANEL);
	}
}
