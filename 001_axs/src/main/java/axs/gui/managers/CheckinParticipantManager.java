/*
 * Runs the server's checkinParticipant method for one stored object with no arguments, shows a
 * wait cursor while the call runs, and tells the operator the outcome in a dialog.
 */
package axs.gui.managers;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.BaseDescriptor;

import java.io.Serializable;
import java.rmi.RemoteException;

/**
 * Asks the server to check a participant in.
 */
public class CheckinParticipantManager {

	private static final String CHECKIN_METHOD = "checkinParticipant";

	public void executeCheckinParticipant(BaseDescriptor descriptor) {
		// A null descriptor or an unsaved object with id 0 is silently ignored.
		if (descriptor == null || descriptor.getId() == 0) {
			return;
		}
		try {
			GuiManager.setWaitCursor();
			GuiLogger.info(CheckinParticipantManager.class, "checkin of " + descriptor);
			ServiceManager.instance().executeRemoteMethod(descriptor.getId(), descriptor.getType(), CHECKIN_METHOD, new Serializable[0]);
			AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.checkinParticipantDone"));
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.checkinParticipantFailed"), ex);
		} finally {
			GuiManager.setDefaultCursor();
		}
	}
}
