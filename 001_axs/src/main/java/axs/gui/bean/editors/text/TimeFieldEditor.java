/*
 * Edits a TimeField duration with a number spinner next to a unit combo box offering seconds,
 * minutes, hours and days. getValue builds a new TimeField from the selected unit id and the
 * spinner number, and setValue pushes an existing TimeField back into both controls. Once armed, a
 * change in either control marks the property changed, and destroy removes both listeners. print
 * renders a TimeField as its number followed by the localized unit name.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.util.TimeField;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TimeFieldEditor extends PropertyEditor implements ChangeListener, ActionListener
{
	private JSpinner spinner;
	private JComboBox combo;
	private JPanel panel;

	protected IdItem[] getItems()
	{
		// The ids 0 to 3 are the timing codes that getValue writes into TimeField and setValue
		// selects again.
		return new IdItem[] { new IdItem(0, ResourceManager.getString("seconds")), new IdItem(1, ResourceManager.getString("minutes")),
				new IdItem(2, ResourceManager.getString("hours")), new IdItem(3, ResourceManager.getString("days")) };
	}

	public void build()
	{
		super.build();


		// Combo
		combo = new AxsComboBox(getItems());
		combo.setPreferredSize(new Dimension(160, 25));
		combo.setRenderer(new IdItemComboRenderer());

		// Spinner
		Dimension spinDimension = new Dimension(60, 25);
		// Starts at 0 and allows whole numbers from 0 to 60, so every value fits the byte that
		// getValue stores.
		spinner = new JSpinner(new SpinnerNumberModel(0, 0, 60, 1));
		spinner.setPreferredSize(spinDimension);

		// Panel
		panel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		panel.add(spinner);
		panel.add(Box.createHorizontalStrut(10));
		panel.add(combo);
	}

	public Object getValue()
	{
		TimeField timeField = new TimeField();
		// The IdItem id of the selected entry becomes the timing, so choosing minutes stores 1.
		timeField.setTiming(((IdItem) combo.getSelectedItem()).getId());
		timeField.setValue(((Integer) spinner.getValue()).byteValue());

		return timeField;
	}

	public void setValue(Object obj)
	{
		// Anything that is not a TimeField leaves both controls as they were.
		if (obj == null || !(obj instanceof TimeField))
			return;

		TimeField timeField = (TimeField) obj;

		GuiUtils.selectId(combo, timeField.getTiming(), true);

		spinner.setValue(new Integer(timeField.getValue()));
	}

	public JComponent getComponentEditor()
	{
		return panel;
	}

	public void arm()
	{		
		// Both listeners are added together under one guard, so repeated arm calls register
		// neither twice.
		if (!isArmed())
		{
			spinner.addChangeListener(this);
			combo.addActionListener(this);
		}		
		super.arm();
	}

	public void destroy()
	{
		if (isArmed())
		{
			spinner.removeChangeListener(this);
			combo.removeActionListener(this);
		}
		
		super.destroy();
	}

	public void setReadOnly(boolean bool)
	{
		setEnabled(!bool);
		
		if (!isReadOnly())
			arm();
		
		super.setReadOnly(bool);
	}

	public void setEnabled(boolean bool)
	{
		spinner.setEnabled(bool);
		combo.setEnabled(bool);
	}

	public final void actionPerformed(ActionEvent e)
	{
		setPropertyChanged(true);
	}

	public void stateChanged(ChangeEvent e)
	{
		setPropertyChanged(true);
	}

	public String print(ExtCoreBean bean, Object obj)
	{
		if (obj instanceof TimeField)
		{
			TimeField time = (TimeField) obj;
			// The lower-cased timing string is used as the resource key, so a value of 5 with a
			// timing string of "MINUTES" prints 5, a space and the text for key "minutes".
			return time.getValue() + " " + ResourceManager.getString(time.getTimingString().toLowerCase());
		}
		else
		{
			// Values that are not a TimeField are printed by the parent editor.
			return super.print(bean, obj);
		}
	}
}
