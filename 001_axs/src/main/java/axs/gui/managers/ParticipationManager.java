/*
 * Reads the descriptors of type 134 that match a meeting filter and offers them in a combo dialog.
 * For the chosen one it walks every listed user, and each user costs one existence read and, only
 * when absent, one bean write. The result dialog counts only the writes, so users who already take
 * part are skipped without notice. A remote failure ends the loop and shows an error.
 */
package axs.gui.managers;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.search.SearchList;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.beans.ParticipationBean;
import axs.wsm.data.query.MeetingFilter;
import axs.wsm.data.query.ParticipationFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/**
 * Inserts the participations of the listed users into the meeting chosen by the operator.
 */
public class ParticipationManager {

	public static void insertParticipationGroupOperation(SearchList list) {
		GuiLogger.info(ParticipationManager.class, "participation group operation on " + list.getModel().getSize() + " users");
		try {
			MeetingFilter filter = new MeetingFilter();
			// The concluded field is set to the byte 2 before the read; the service decides what
			// that selects.
			filter.setConcluded((byte) 2);
			Collection meetings = ServiceManager.instance().readDescriptor((short) 134, filter);
			// With no candidates the operator is warned, and no choice dialog appears.
			if (meetings.isEmpty()) {
				AxsDialogs.warnDialog(ResourceManager.getString("ParticipationGroupOperation.noMeeting"));
				return;
			}
			JComboBox combo = new JComboBox(meetings.toArray());
			combo.setRenderer(new DescriptorComboRenderer());
			// Any answer other than OK, or an empty selection, ends the operation before anything
			// is written.
			if (AxsDialogs.dialogConfirmCancel(new Object[] { ResourceManager.getString("ParticipationGroupOperation.chooseMeeting"), combo }) != JOptionPane.OK_OPTION
					|| combo.getSelectedItem() == null) {
				return;
			}
			BaseDescriptor meeting = (BaseDescriptor) combo.getSelectedItem();
			GuiManager.setWaitCursor();
			int inserted = 0;
			// inserted counts only new rows. For example, 10 listed users of whom 3 already take
			// part give inserted = 7.
			for (BaseDescriptor user : list.getElements()) {
				if (insertParticipation(meeting.getId(), user)) {
					inserted++;
				}
			}
			GuiManager.setDefaultCursor();
			AxsDialogs.infoDialog(ResourceManager.getString("ParticipationGroupOperation.done", new Object[] { new Integer(inserted), GuiUtils.getName(meeting) }));
		} catch (RemoteException ex) {
			GuiManager.setDefaultCursor();
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(GuiUtils.getExceptionMessage(GuiUtils.extractDataException(ex)), ex);
		}
	}

	/**
	 * Returns false without writing when a participation with the same meeting id, user id and
	 * user type already exists, meaning a non-empty read of type 139. Otherwise it writes a new
	 * bean and returns true. The check and the write are two separate remote calls.
	 */
	private static boolean insertParticipation(int meetingId, BaseDescriptor user) throws RemoteException {
		ParticipationFilter filter = new ParticipationFilter();
		filter.setMeetingId(meetingId);
		filter.setHumanUserId(user.getId());
		filter.setHumanUserType(user.getType());
		if (!ServiceManager.instance().readDescriptor((short) 139, filter).isEmpty()) {
			return false;
		}
		ParticipationBean participation = new ParticipationBean();
		participation.setMeetingId(meetingId);
		participation.setHumanUserId(user.getId());
		participation.setHumanUserType(user.getType());
		ServiceManager.instance().writeBean(participation);
		GuiLogger.debug(ParticipationManager.class, "participation of " + user + " in meeting " + meetingId);
		return true;
	}
}
