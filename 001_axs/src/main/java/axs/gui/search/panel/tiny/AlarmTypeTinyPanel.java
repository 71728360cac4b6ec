/*
 * Small titled panel holding one combo box for picking an alarm code, with a leading "none" entry
 * whose id is -1. getAlarmCode returns the id of the selected entry as a short.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class AlarmTypeTinyPanel extends TinyPanel
{

	private static final long serialVersionUID = 4567672699762338638L;

	private JComboBox alarmsCombo;

	public AlarmTypeTinyPanel()
	{
		setTitle("TinyPanel.alarmCode");

		// This placeholder entry is prepended to the list, so getAlarmCode returns -1 when nothing
		// specific is chosen.
		IdItem none = new IdItem(-1, ResourceManager.getString("none"));

		IdItem[] alarmCodeTitles = GuiUtils.addFirstOption(GuiUtils.getAlarmCodeItems(), none);

		alarmsCombo = TinyPanelFactory.createCombo();
		alarmsCombo.setRenderer(new IdItemComboRenderer());
		alarmsCombo.setModel(new DefaultComboBoxModel<IdItem>(alarmCodeTitles));

		getConstraints().weightx = 1;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		add(alarmsCombo, getConstraints());
	}

	@Override
	public void refresh()
	{

	}

	public short getAlarmCode()
	{
		// Assumes a selected item. The id is narrowed to short, so ids outside -32768..32767 do
		// not come back unchanged.
		return (short) ((IdItem) alarmsCombo.getSelectedItem()).getId();
	}
}
