/*
 * Abstract property editor that stacks several combo boxes vertically in one panel, with the
 * count, the items and one shared renderer coming from subclasses. build creates the panel and the
 * combos, so it must run before getComponentEditor, arm, destroy, setEnabled or any selection
 * query, because they all walk the combos array. arm registers this editor as action listener on
 * every combo, so any selection marks the property changed, and destroy removes it again while
 * armed. Selected items are read as Identifiable to get their ids.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.exceptions.FormException;
import axs.interfaces.Identifiable;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public abstract class MultipleComboEditor extends PropertyEditor implements ActionListener
{
	private JPanel panel;
	protected JComboBox[] combos;
	
	public MultipleComboEditor()
	{
		super();
	}
	
	public void build()
	{
		super.build();
		
		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		
		// One slot per combo. A count of zero leaves an empty panel, and every loop below then
		// does nothing.
		combos = new JComboBox[getCombocount()];
				
		// The renderer and the size are fetched once and shared by all combos.
		ListCellRenderer comboRenderer = getComboRenderer();
		Dimension preferredSize = getPreferredSize();
				
		for (int i = 0; i < combos.length; i++)
		{
			JComboBox combo = new JComboBox(getItems(i));
			combo.setPreferredSize(preferredSize);
			combo.setRenderer(comboRenderer);
			combos[i] = combo;
			panel.add(combos[i]);
		}
	}
	
	protected Dimension getPreferredSize()
	{
		return new Dimension(160,25);
	}
	
	public JComponent getComponentEditor()
	{
		return panel;
	}
	
	public void arm()
	{
		// The armed check stops a second arm call from registering the listener twice, which would
		// call setPropertyChanged twice per selection.
		if (!isArmed())
		{
			for (int i = 0; i < combos.length; i++)
				combos[i].addActionListener(this);
		}
			
		super.arm();
	}
	
	public void destroy()
	{
		if (isArmed())
		{
			for (int i = 0; i < combos.length; i++)
				combos[i].removeActionListener(this);
		}
		
		super.destroy();
	}
	
	public void setReadOnly(boolean readOnly)
	{
		setEnabled(!readOnly);
		
		if (!readOnly)
			arm();
		
		super.setReadOnly(readOnly);
	}
	
	public void setEnabled(boolean enable)
	{
		for (int i = 0; i < combos.length; i++) 
			combos[i].setEnabled(enable);
	}
	
	public void actionPerformed(ActionEvent evt)
	{
		setPropertyChanged(true);
	}
	
	protected int getSelectedItem(int comboIndex)
	{
		// Casts the selection to Identifiable, so a non-Identifiable item throws
		// ClassCastException and an empty selection throws NullPointerException. checkValidity can
		// rule out the empty case first.
		return ((Identifiable)combos[comboIndex].getSelectedItem()).getId();
	}
	
	public boolean checkValidity() throws FormException
	{	
		// Valid only when every combo has a selection. The first empty one returns false.
		for (int i = 0; i < combos.length; i++)
		{
			if ((Identifiable)combos[i].getSelectedItem() == null)
				return false;
		}
		
		return true;
	}

	protected abstract int getCombocount();
	protected abstract Object[] getItems(int comboNumber);
	protected abstract ListCellRenderer getComboRenderer();
}
