/*
 * Three-step wizard for exporting photos: choose the users, choose a folder, then write the files.
 */
package axs.gui.group.wizard;

/**
 * Exports the photos of a group of users to the files of a folder.
 */
public class ExportPhotosWizard extends GroupWizard {

	private final ExportPhotosChoicesWizardPanelDescriptor choice;

	public ExportPhotosWizard(short beanType) throws ClassNotFoundException {
		super(beanType, "ExportPhotosWizard.title");
		choice = new ExportPhotosChoicesWizardPanelDescriptor(CHOICE_PANEL, OPTIONS_PANEL, beanType);
		ExportPhotosFolderWizardPanelDescriptor folder = new ExportPhotosFolderWizardPanelDescriptor(OPTIONS_PANEL, CHOICE_PANEL, EXECUTE_PANEL);
		registerWizardPanel(CHOICE_PANEL, choice);
		registerWizardPanel(OPTIONS_PANEL, folder);
		// The execute step gets the folder step itself rather than a path, so it reads the folder
		// when the run starts, and its back button goes to the folder step.
		registerWizardPanel(EXECUTE_PANEL, new ExportPhotosExecuteWizardPanelDescriptor(EXECUTE_PANEL, OPTIONS_PANEL, choice, folder));
		setCurrentPanel(CHOICE_PANEL);
	}

	@Override
	protected DirectChoiceWizardPanelDescriptor getChoiceDescriptor() {
		return choice;
	}
}
