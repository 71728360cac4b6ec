/*
 * Edits an X1DeviceGateSettings value through four combo boxes whose items are IdItem id/label
 * pairs. createTogglePanel builds and adds the combos and must run before any other method here,
 * because every other method dereferences them. setValue selects items by id, and getValue reads
 * the selected ids back as bytes into a new settings object. arm registers this editor as action
 * listener on all four combos, so each selection marks the property changed, and destroy removes
 * those listeners.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.object.beans.BaseIdItem;
import axs.object.beans.X1DeviceGateSettings;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;

public class X1DeviceTaGateSettingsEditor extends PanelToggleButtonEditor implements ActionListener, ChangeListener 
{

    private JComboBox gateTypeCombo;
	private JComboBox alarmReleCombo;
	private JComboBox entryReleCombo;
	private JComboBox exitReleCombo;
	
	/**
	 * Builds a new array on each call, so each rele combo gets its own IdItem objects; ids 0 and 1
	 * are the only values getValue can return for a rele.
	 */
	protected Object[] getX1ReleComboValues()
	{
		return new IdItem[]
        {
			new IdItem(0, ResourceManager.getString("LegacyDevice.noRele")),
			new IdItem(1, ResourceManager.getString("LegacyDevice.rele1"))
        };
    }

	/**
	 * The ids are 0, 5 and 6, not 0 to 2, so this combo is read and set by item id rather than by
	 * index, apart from the index-0 fallback in setSelectedReleValue.
	 */
	protected Object[] getX1GateTypesComboValues()
	{
		return new IdItem[]
        {
			new IdItem(0, ResourceManager.getString("Gate.typo.none")),
			new IdItem(5,
                    ResourceManager.getString("Gate.typo.handFree.single")),
			new IdItem(6,
                    ResourceManager.getString("Gate.typo.handFree.double"))
        };
    }
	
	@Override
	public void createTogglePanel() 
	{
		super.createTogglePanel();
		
		// Only the gate type combo gets this preferred size; one renderer instance is shared by
		// all four combos.
		Dimension size = new Dimension(250, 25);
		
		IdItemComboRenderer renderer = new IdItemComboRenderer();
		
		gateTypeCombo = new JComboBox(getX1GateTypesComboValues());
		gateTypeCombo.setPreferredSize(size);
		gateTypeCombo.setRenderer(renderer);

        alarmReleCombo = new JComboBox(getX1ReleComboValues());
        alarmReleCombo.setRenderer(renderer);

		exitReleCombo = new JComboBox(getX1ReleComboValues());
        exitReleCombo.setRenderer(renderer);

		entryReleCombo = new JComboBox(getX1ReleComboValues());
        entryReleCombo.setRenderer(renderer);

		add("Gate.typology", gateTypeCombo);
		add("LegacyDevice.alarmRele", alarmReleCombo);
		add("LegacyDevice.entryRele", entryReleCombo);
		add("LegacyDevice.exitRele", exitReleCombo);
		
	}

	@Override
	public Object getValue() 
	{
		byte alarmRele = getSelectedReleValue(alarmReleCombo);
        byte entryRele = getSelectedReleValue(entryReleCombo);
        byte exitRele = getSelectedReleValue(exitReleCombo);
		byte gateType = getSelectedReleValue(gateTypeCombo);
		// The last argument is always 20: it comes from no control and does not depend on any
		// value passed to setValue.
		return new X1DeviceGateSettings(gateType, alarmRele, entryRele, exitRele,(byte) 20);
	}

	@Override
	public void setValue(Object o) 
	{
		if(o == null)
		{
			return;
		}
		
		X1DeviceGateSettings settings = (X1DeviceGateSettings)o;
		setSelectedReleValue(alarmReleCombo, settings.getAlarmRele());
		setSelectedReleValue(entryReleCombo, settings.getEntryRele());
		setSelectedReleValue(exitReleCombo, settings.getExitRele());
		setSelectedReleValue(gateTypeCombo, settings.getGateModality());
	}

	@Override
	public void setReadOnly(boolean readOnly) 
	{
		// Controls are enabled before arm runs and before the superclass records the read-only
		// state; going read-only only disables the controls and leaves any registered listeners in
		// place.
		this.setEnabled(!readOnly);
		if(!readOnly)
		{
			arm();	
		}
		super.setReadOnly(readOnly);
	}
	
    @Override
    public void arm()
    {
        // Listeners are added only while isArmed() is false; super.arm() runs either way.
        if(!isArmed())
        {
        	gateTypeCombo.addActionListener(this);
			alarmReleCombo.addActionListener(this);
			entryReleCombo.addActionListener(this);
			exitReleCombo.addActionListener(this);	
        }
        super.arm();
    }

    
	/*
     * ----------------------------------------- 
     * EVENT MANAGEMENT
     * -----------------------------------------
     */
    @Override
    public void actionPerformed(ActionEvent e) 
	{
    	setPropertyChanged(true);
	}

    public void changedUpdate(DocumentEvent e) 
	{
    	setPropertyChanged(true);
	}
	
	public void insertUpdate(DocumentEvent e) 
	{
		setPropertyChanged(true);
	}
	
	public void removeUpdate(DocumentEvent e) 
	{
		setPropertyChanged(true);
	}
	
	
	public void stateChanged(ChangeEvent e) 
	{
		setPropertyChanged(true);
	}
	
	@Override
	public void setEnabled(boolean enabled) 
	{
		gateTypeCombo.setEnabled(enabled);
		alarmReleCombo.setEnabled(enabled);
		exitReleCombo.setEnabled(enabled);
		entryReleCombo.setEnabled(enabled);
	}

	@Override
	public void destroy() 
	{
	    // Removes listeners only when armed, matching the four registrations made in arm.
	    if(isArmed())
		{	
	    	gateTypeCombo.removeActionListener(this);
			alarmReleCombo.removeActionListener(this);
			entryReleCombo.removeActionListener(this);
			exitReleCombo.removeActionListener(this);
		}
		super.destroy();
	}
	
	private byte getSelectedReleValue(JComboBox combo)
	{
		// The cast requires the selected item to be a BaseIdItem. A null selection is logged and
		// read as 0; otherwise the id is narrowed to a byte, so selecting the double gate item
		// with id 6 gives 6.
		BaseIdItem item = (BaseIdItem)combo.getSelectedItem();
		if (item == null) 
		{
			GuiLogger.error(PropertyEditor.class, "ITEM IS NULL!");
		}
		int releValue = item==null ? 0 : item.getId();
		return new Byte((byte)releValue);
	}

	private void setSelectedReleValue(JComboBox combo, byte value)
	{
		GuiUtils.selectId(combo, value, true);
		// If selectId leaves nothing selected, the first item (id 0) is chosen so the combo does
		// not end up with an empty selection after setValue.
		if(combo.getSelectedIndex() == -1)
		{
		    combo.setSelectedIndex(0);	
		}
	}

	
	
}
