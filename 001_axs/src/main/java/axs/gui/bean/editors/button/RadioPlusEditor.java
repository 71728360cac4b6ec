/*
 * Abstract property editor that shows one radio button per label from initLabels, each carrying
 * the matching byte from initValues as its action command. The ButtonGroup keeps a single
 * selection. setValue selects by comparing command text with value.toString(), and getValue turns
 * the selected command back into a Byte. build must run first, since every other method goes
 * through buttonGroup.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.swing.AxsRadioButton;
import axs.gui.util.exceptions.FormException;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public abstract class RadioPlusEditor extends PropertyEditor implements ActionListener
{

	private JPanel componentPanel = null;
	/**
	 * Public, and null until build runs.
	 */
	public ButtonGroup buttonGroup = null;

	/**
	 * Parallel arrays from the subclass: labels[i] is shown for values[i], so values needs at
	 * least as many entries as labels.
	 */
	private String[] labels;
	private byte[] values;
	
	/**
	 * @see axs.gui.bean.editors.PropertyEditor#build()
	 */
	public void build()
	{
		super.build();
		
		componentPanel = new JPanel(new GridBagLayout());
		buttonGroup = new ButtonGroup();

		// creo i vincoli di posizione dei componenti
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;

		gbc.insets.top = 0;
		gbc.insets.left = 0;
		gbc.insets.bottom = 0;
		gbc.insets.right = 10;

		gbc.gridx = 0;
		gbc.gridy = 0;
		
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		
		labels = initLabels();
		values = initValues();
		
		// gridx is incremented before each add, so with three labels the buttons land in columns
		// 1, 2 and 3 and column 0 stays empty. Only the last button gets weightx 1, so it absorbs
		// extra width, and with the WEST anchor the buttons stay packed left, spaced by the
		// 10-pixel right inset.
		for(int i=0; i<labels.length; i++)
		{
			if(i == (labels.length - 1))
				gbc.weightx = 1;

			JRadioButton button = new AxsRadioButton(labels[i]);
			// The byte is kept as text, so value 2 becomes command "2".
			button.setActionCommand(String.valueOf(values[i]));
			
			// add to component panel:
			gbc.gridx++;
			componentPanel.add(button, gbc);

			// add to button group:
			buttonGroup.add(button);
		}
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#getComponentEditor()
	 */
	public JComponent getComponentEditor()
	{
		return componentPanel;
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#setReadOnly(boolean)
	 */
	public void setReadOnly(boolean b)
	{
		setEnabled(!b);
		
		if(!b)
			arm();

		super.setReadOnly(b);
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#setEnabled(boolean)
	 */
	public void setEnabled(boolean b)
	{
		Enumeration enumeration = buttonGroup.getElements();
		
		while(enumeration.hasMoreElements())
		{
			JRadioButton button = (JRadioButton)enumeration.nextElement();
			
			button.setEnabled(b);
		}
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#arm()
	 */
	public void arm()
	{
		// Listeners are added only while not armed, matching destroy, which removes them only
		// while armed.
		if(!isArmed())
		{
			Enumeration enumeration = buttonGroup.getElements();
			
			while(enumeration.hasMoreElements())
			{
				JRadioButton button = (JRadioButton)enumeration.nextElement();
				
				button.addActionListener(this);
			}
		}
		
		super.arm();
	}
	
	/**
	 * @see axs.gui.bean.editors.PropertyEditor#destroy()
	 */
	public void destroy()
	{
		if(isArmed())
		{
			Enumeration enumeration = buttonGroup.getElements();
			
			while(enumeration.hasMoreElements())
			{
				JRadioButton button = (JRadioButton)enumeration.nextElement();
				
				button.removeActionListener(this);
			}
		}
		
		super.destroy();
	}
	
	/**
	 * @see axs.gui.bean.editors.PropertyEditor#setValue(java.lang.Object)
	 */
	public void setValue(Object value)
	{
		// value must be non-null. Any object whose toString equals a command matches, so Byte 2,
		// Integer 2 and the string "2" select the same button; with no match the selection stays
		// unchanged.
		Enumeration enumeration = buttonGroup.getElements();

		while(enumeration.hasMoreElements())
		{
			JRadioButton button = (JRadioButton)enumeration.nextElement();
			
			// selecting only the right option:
			if(button.getActionCommand().equals(value.toString()))
			{
				button.setSelected(true);
				return;
			}
		}
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#getValue()
	 */
	public Object getValue()
	{
		ButtonModel value = buttonGroup.getSelection();
		// Parses the command back, so command "2" gives Byte 2; returns null while no button is
		// selected.
		return value == null ? null : new Byte(value.getActionCommand());
	}

	protected abstract String[] initLabels();

	protected abstract byte[] initValues();

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#checkValidity()
	 */
	public boolean checkValidity() throws FormException
	{
		// An empty choice is reported by returning false instead of throwing FormException.
		return buttonGroup.getSelection() != null;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		setPropertyChanged(true);
	}
}
