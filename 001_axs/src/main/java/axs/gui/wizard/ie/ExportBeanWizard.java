package axs.gui.wizard.ie;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.wizard.Wizard;
import axs.object.beans.BeanKey;
import axs.wsm.descriptor.Descriptor;

/**
 * Exports a branch of the configuration, the given object and every object under it, to a file that
 * the {@link ImportBeanWizard} reads.
 */
public class ExportBeanWizard extends Wizard {

	static final String INTRO_PANEL = "intro";
	static final String MEMENTO_PANEL = "memento";

	public ExportBeanWizard(Descriptor root) {
		super(ResourceManager.getString("BeanExport.wizard.title", GuiUtils.getName(root)));
		ExportBeanIntroWizardPanelDescriptor intro = new ExportBeanIntroWizardPanelDescriptor(MEMENTO_PANEL);
		registerWizardPanel(INTRO_PANEL, intro);
		registerWizardPanel(MEMENTO_PANEL, new ExportBeanMementoWizardPanelDescriptor(INTRO_PANEL,
				new BeanKey(root.getType(), root.getId()), intro));
		setCurrentPanel(INTRO_PANEL);
	}
}
