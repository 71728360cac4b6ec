package axs.gui.group.wizard;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.wizard.Wizard;

import java.util.Collection;

/**
 * Wizard that runs an operation on a group of objects of one bean type, chosen in its first step.
 */
public abstract class GroupWizard extends Wizard {

	protected static final String CHOICE_PANEL = "choice";
	protected static final String OPTIONS_PANEL = "options";
	protected static final String EXECUTE_PANEL = "execute";

	protected final short beanType;

	protected GroupWizard(short beanType, String titleKey) {
		super(ResourceManager.getString(titleKey, GuiUtils.typeToString(beanType)));
		this.beanType = beanType;
	}

	/**
	 * @return the step where the objects are chosen
	 */
	protected abstract DirectChoiceWizardPanelDescriptor getChoiceDescriptor();

	/**
	 * Sets the objects listed by the search panel that opened the wizard.
	 */
	public void setElements(Collection elements) {
		getChoiceDescriptor().setElements(elements);
	}
}
