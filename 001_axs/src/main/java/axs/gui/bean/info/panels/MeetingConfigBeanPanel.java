/*
 * Describes the configuration tab of a meeting: the start and end date-time rows are required, and
 * the place is an optional text field. They are added after the rows of ConfigBeanPanel.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.text.EndValidityMeetingDateTimePickerEditor;
import axs.gui.bean.editors.text.StartValidityMeetingDateTimePickerEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a meeting: name, description, when it starts and ends and where it takes place.
 */
public class MeetingConfigBeanPanel extends ConfigBeanPanel {

	public MeetingConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// Calling super first keeps the inherited rows at the top of the descriptor list, ahead of
		// the dates and place.
		super.addProperties();
		addProperty("tsStartDate", "Meeting.tsStartDate", StartValidityMeetingDateTimePickerEditor.class);
		addProperty("tsEndDate", "Meeting.tsEndDate", EndValidityMeetingDateTimePickerEditor.class);
		addProperty("place", "Meeting.place", TextFieldEditor.class, NOT_REQUIRED);
	}
}
