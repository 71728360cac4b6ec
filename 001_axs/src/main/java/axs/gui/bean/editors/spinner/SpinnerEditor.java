/*
 * Provides an integer spinner property editor whose bounds come from subclasses through
 * getMinValue and getMaxValue. build must run before the other methods, since it creates the
 * spinner they all use. When a non-empty suffix is given, build wraps the spinner with a label.
 * Values written in are clamped to the bounds, and values read out are converted to byte, short or
 * int to match the edited property's type. arm registers this editor as the spinner's change
 * listener only when not yet armed, and destroy removes it; in between, each spinner change marks
 * the property as changed.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.swing.AxsLabel;
import axs.gui.swing.AxsSpinner;
import axs.util.StringUtils;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class SpinnerEditor extends PropertyEditor implements ChangeListener
{
	protected JSpinner spinner;
	protected JComponent component;
	protected final String suffix;
	
	public SpinnerEditor() {
		this((String)null);
	}
	
	public SpinnerEditor(String suffix) {
		this.suffix = suffix;
	}
	
	protected int getPreferredWidth() {
		return 60;
	}

	public void build()
	{
		super.build();
		spinner = new AxsSpinner(getMinValue(), getMaxValue());
		spinner.setPreferredSize(new Dimension(getPreferredWidth(), 25));
		if(StringUtils.isEmptyString(suffix)) {
			component = spinner;
		}
		else {
			component = Box.createHorizontalBox();
			component.add(spinner);
			component.add(Box.createHorizontalStrut(5));
			component.add(new AxsLabel(suffix));
		}
	}
	
	public JComponent getComponentEditor()
	{
		return component;
	}

	 public void setValue(Object value)
	{
		// Null or non-numeric values are ignored and the spinner keeps its value. Numbers are
		// truncated to int and clamped, so 300 with bounds 0..255 shows 255.
		if (value == null || !(value instanceof Number)) return;
		int n = ((Number) value).intValue();
		if (n < getMinValue()) n = getMinValue();
		if (n > getMaxValue()) n = getMaxValue();
		spinner.setValue(new Integer(n));
	}

	public Object getValue()
	{
		String valueString = spinner.getValue().toString();
		// The value is parsed from the spinner's string form into the property's own primitive
		// type; with no property the result is an Integer.
		if(getProperty() == null) return Integer.valueOf(valueString);
		Class<?> type = getProperty().getPropertyType();
		if(type.equals(byte.class))  return Byte.valueOf(valueString);
		else if(type.equals(short.class)) return Short.valueOf(valueString);
		else return Integer.valueOf(valueString);
	}

	public void setReadOnly(boolean readOnly)
	{
		setEnabled(!readOnly);
		if (!readOnly) arm();
		super.setReadOnly(readOnly);
	}
	
	public void setEnabled(boolean enabled)
	{
		spinner.setEnabled(enabled);
	}

	public void arm()
	{
		if(!isArmed()) spinner.addChangeListener(this);
		super.arm();
	}
	
	public void destroy() {
		if(isArmed()) spinner.removeChangeListener(this);
		super.destroy();
	}
	
	public void stateChanged(ChangeEvent e)
	{
		setPropertyChanged(true);
	}
	
	public abstract int getMinValue();
	
	public abstract int getMaxValue();
}
