/*
 * Edits a short property with a spinner bounded to 0..20, built directly on PropertyEditor so that
 * values stay shorts both in and out. build creates the spinner that every other method uses, so
 * build must come first. arm adds this editor as change listener only when not yet armed, and
 * destroy removes it. In between, spinner changes flag the property as changed.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.swing.AxsSpinner;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFMCBean;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TicklerVideoPrioritySpinnerEditor extends PropertyEditor implements ChangeListener
{
	protected JSpinner spinner;
	private static final short APB_MIN_GROUP = (short)0;
	private static final short APB_MAX_GROUP = (short)20;
	public short getMinValue() { return APB_MIN_GROUP; }
	public short getMaxValue() { return APB_MAX_GROUP; }

	 public void setReadOnly(boolean readOnly) 
   {
   	ExtCoreBean bean = (ExtCoreBean)getBean();
      // A bean of type 3 whose shared load group id is above zero is forced read-only, whatever
      // the caller asked. The cast to ExtFMCBean is reached only for that type.
      if(bean.getType() == 3 && ((ExtFMCBean)bean).getSharedLoadGroupId() > 0) {
         readOnly = true;
      }
      if(!readOnly) arm();
		super.setReadOnly(readOnly);
	}

	public void build ()
	{
		super.build();
		GridBagConstraints gbc = new GridBagConstraints ();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1;
		spinner = new AxsSpinner (getMinValue(), getMaxValue());
		spinner.setPreferredSize(new Dimension(60, 25));
	}
	
	public JComponent getComponentEditor()
	{
		return spinner;
	}

	 public void setValue(Object value)
	{
		if (value == null || !(value instanceof Number)) return;
		short n = ((Number) value).shortValue();
		if (n < getMinValue()) n = getMinValue();
		if (n > getMaxValue()) n = getMaxValue();
		spinner.setValue(new Short(n));
	}

	public Object getValue()
	{
		return  ((Number)spinner.getValue()).shortValue();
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
	

}
