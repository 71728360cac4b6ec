/*
 * Provides a meeting selector whose descriptors are read from the service with a concluded filter,
 * together with a check-in status combo and an include-concluded checkbox. Toggling the checkbox
 * calls refresh, which reloads the descriptors through loadDescriptors using the new filter value.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.wsm.data.query.MeetingFilter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;

public class MeetingTinyPanel extends BeanComboTinyPanel implements ItemListener {
	private static final long serialVersionUID = -4210538039851740481L;
	
	/**
	 * getCheckInStatus returns one of the ids 1 to 3; the combo model starts with the first entry
	 * selected.
	 */
	private static final IdItem[] options = new IdItem[] {
		new IdItem(1, ResourceManager.getString("TinyPanel.meeting.checkinDontCare")),
		new IdItem(2, ResourceManager.getString("TinyPanel.meeting.checkin")),
		new IdItem(3, ResourceManager.getString("TinyPanel.meeting.notCheckin")),
	};	
	
	private JComboBox checkIn;
	
	private JCheckBox allMeetingFlag; 

	public MeetingTinyPanel() throws RightException {
		super();

		addTestCheckedIn();
	}

	private void addTestCheckedIn() {
		IdItemComboRenderer renderer = new IdItemComboRenderer();

		checkIn = TinyPanelFactory.createCombo();
		checkIn.setModel(new DefaultComboBoxModel<IdItem>(options));
		checkIn.setRenderer(renderer);
		
		// Both widgets go on fresh rows below those placed by the superclass constructor.
		getConstraints().gridy++;
		add(checkIn, getConstraints());
		
		getConstraints().gridy++;
		allMeetingFlag = TinyPanelFactory.createCheckBox();
		allMeetingFlag.setSelected(false);
		allMeetingFlag.setText(ResourceManager.getString("TinyPanel.includeConcluded"));
		// The panel listens to its own checkbox; see itemStateChanged.
		allMeetingFlag.addItemListener(this);
		add(allMeetingFlag, getConstraints());
	}

	public int getCheckInStatus() {
		IdItem item = (IdItem) checkIn.getSelectedItem();
		return item.getId();
	}

	@Override
	protected String getTitle() {
		return "TinyPanel.meeting";
	}

	@Override
	protected short getBeanType() {
		return 134;
	}
	
	@Override
	protected Object[] loadDescriptors() {
		try {
			MeetingFilter filter = new MeetingFilter();
			
			// A selected checkbox sends concluded value 1; otherwise the filter gets 2.
			if (allMeetingFlag.isSelected()) {
				filter.setConcluded((byte) 1);
			} else {
				filter.setConcluded((byte) 2);
			}
			
			return GuiUtils.toArrayWithAny(ServiceManager.instance().readDescriptor(getBeanType(), filter));
			
		} catch (RemoteException e) {
			GuiLogger.error(BeanComboTinyPanel.class, "error loading list");
			GuiLogger.printEx(e);
			// On a remote failure the combo gets only the dummy any descriptor, and the error is
			// logged under BeanComboTinyPanel's class.
			return new Object[]{GuiUtils.getAnyDummyDescriptor()};
		}
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Only events from the concluded checkbox reload the descriptors, on both selection and
		// deselection.
		if (e.getItemSelectable() == allMeetingFlag) {
			refresh();
		}
	}
}
