/*
 * Abstract property editor that shows one AxsSpinner per element of a byte[], short[] or int[]
 * property, stacked vertically, with per-spinner bounds from subclasses. build must run first,
 * since setValue, getValue, arm and the enable methods all walk the spinners array. setValue
 * copies array elements into the spinners, and getValue reads them back into a new array of the
 * property's declared type. arm registers this editor as change listener, so any spinner edit
 * marks the property changed.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.swing.AxsSpinner;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class MultipleSpinnerEditor extends PropertyEditor implements ChangeListener
{
	private JPanel panel;
	private JSpinner[] spinners;
	
	public MultipleSpinnerEditor()
	{
		super();
	}
	
	public void build()
	{
		super.build();
		
		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		
		// Each spinner's range comes from getMinValue and getMaxValue for its own index, so the
		// spinners can have different bounds.
		spinners = new AxsSpinner[getSpinnerNumber()];
		
		Dimension preferredSize = new Dimension(60,25);
		AxsSpinner spinner;
		
		for (int i = 0; i < spinners.length; i++)
		{
			spinner = new AxsSpinner(getMinValue(i), getMaxValue(i));
			spinner.setPreferredSize(preferredSize);
			panel.add(spinner);
			spinners[i] = spinner;
		}
	}
	
	@Override
	public JComponent getComponentEditor()
	{
		return panel;
	}
	
	@Override
	public void setValue(Object value)
	{
		// Null and non-array values are ignored, and the spinners keep their current values.
		if (value == null || !value.getClass().isArray())
			return;
		
		// The declared property type picks the cast, not the runtime class of value. Any type
		// other than byte[] or short[] is handled as int[].
		Class<?> clazz = getProperty().getPropertyType();
		
		if (clazz.equals(byte[].class))
		{
			byte[] array = (byte[])value;
			// A length mismatch ignores the whole array rather than applying part of it. For
			// example, a 3-element array given to 4 spinners changes nothing.
			if (array.length != spinners.length)
				return;
			
			for (int i = 0; i < spinners.length; i++)
				spinners[i].setValue(new Integer(array[i]));
		}
		else if (clazz.equals(short[].class))
		{
			short[] array = (short[])value;
			if (array.length != spinners.length)
				return;
			
			for (int i = 0; i < spinners.length; i++)
				spinners[i].setValue(new Integer(array[i]));
		}
		else // int[]
		{
			int[] array = (int[])value;
			if (array.length != spinners.length)
				return;
			
			for (int i = 0; i < spinners.length; i++)
				spinners[i].setValue(new Integer(array[i]));
		}
	}
	
	@Override
	public Object getValue()
	{
		// Values pass through their string form and Integer.valueOf, so each spinner value must
		// print as an integer.
		String[] elements = new String[spinners.length];
		for (int i = 0; i < spinners.length; i++)
			elements[i] = spinners[i].getValue().toString();
		
		Class<?> clazz = getProperty().getPropertyType();
		
		if (clazz.equals(byte[].class))
		{
			byte[] result = new byte[elements.length];
			// byteValue keeps only the low 8 bits, so a spinner value of 200 comes back as -56
			// unless getMaxValue keeps it in byte range.
			for (int i = 0; i < elements.length; i++)
				result[i] = Integer.valueOf(elements[i]).byteValue();
			
			return result;
		}
		else if (clazz.equals(short[].class))
		{
			short[] result = new short[elements.length];
			// shortValue keeps the low 16 bits in the same way, so 40000 comes back as -25536.
			for (int i = 0; i < elements.length; i++)
				result[i] = Integer.valueOf(elements[i]).shortValue();
			
			return result;
		}
		else // int[]
		{
			int[] result = new int[elements.length];
			for (int i = 0; i < elements.length; i++)
				result[i] = Integer.valueOf(elements[i]);
			
			return result;
		}
	}
	
	@Override
	public void arm()
	{
		// Guarded by isArmed so that repeated arm calls don't stack listeners.
		if (!isArmed())
		{
			for (int i = 0; i < spinners.length; i++)
				spinners[i].addChangeListener(this);
		}
			
		super.arm();
	}
	
	@Override
	public void destroy()
	{
		if (isArmed())
		{
			for (int i = 0; i < spinners.length; i++)
				spinners[i].removeChangeListener(this);
		}
		
		super.destroy();
	}
	
	@Override
	public void setReadOnly(boolean readOnly)
	{
		// Leaving read-only also arms the listeners, so from then on edits mark the property
		// changed.
		setEnabled(!readOnly);
		
		if (!readOnly)
			arm();
		
		super.setReadOnly(readOnly);
	}
	
	@Override
	public void setEnabled(boolean enable)
	{
		for (int i = 0; i < spinners.length; i++) 
			spinners[i].setEnabled(enable);
	}
	
	@Override
	public void stateChanged(ChangeEvent evt)
	{
		setPropertyChanged(true);
	}

	protected abstract int getSpinnerNumber();
	protected abstract int getMinValue(int spinnerNumber);
	protected abstract int getMaxValue(int spinnerNumber);
}
