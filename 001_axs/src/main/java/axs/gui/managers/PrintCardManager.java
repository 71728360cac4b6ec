/*
 * Passes a descriptor to the card editor application, looked up by class name. If that application
 * isn't found, the operator gets a warning and nothing is printed.
 */
package axs.gui.managers;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.BaseDescriptor;

/**
 * Prints the card of a user with the card editor application.
 */
public class PrintCardManager {

	private static final String CARD_EDITOR = "axs.gui.photoid.PhotoIDApplication";

	public static void printCard(BaseDescriptor descriptor) {
		IAxsApplication cardEditor = ApplicationManager.getByName(CARD_EDITOR);
		if (cardEditor == null) {
			AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.applicationNotAvailable"));
			return;
		}
		GuiLogger.info(PrintCardManager.class, "print card of " + descriptor);
		// Selection uses the found object's runtime class name and happens before print, so the
		// editor is the selected application when printing starts.
		GuiManager.selectApplication(cardEditor.getClass().getName());
		cardEditor.print(descriptor);
	}
}
