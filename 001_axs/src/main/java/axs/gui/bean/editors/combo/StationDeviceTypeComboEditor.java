/*
 * Edits a station device type that is shown as StationDeviceConstants entries but stored as the
 * device name string. getValue and setValue translate between the two, and each selection change
 * is passed on to the configuration and cardFormats editors so they can follow the chosen type.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.varied.StationDeviceTypeListener;
import axs.gui.util.renderer.EnumTranslatableComboRenderer;
import axs.xatlas.types.StationDeviceConstants;

import java.awt.Dimension;

import javax.swing.ListCellRenderer;

public class StationDeviceTypeComboEditor extends ComboEditor {

	@Override
	public void build() {
		super.build();

		// Assigned after super.build(), so this combo with a translating enum renderer and a fixed
		// 300 by 25 size replaces whatever the parent set.
		combo = new AfterPaintNotifyComboBox(this, getComboValues(), isEditabled());
		combo.setRenderer(getRenderer());
		combo.setPreferredSize( new Dimension(300, 25) );
	}
	
	@Override
	protected void comboValueChanged() {
		super.comboValueChanged();

		//this property is used to dinamically select StationConigurator and displayed CardFormats
		String devType = (String)getValue(); // a device type name from list
		//propagate value changed to PropertyEditors sensible to this value
		notifyValueChanged("configuration", devType);
		notifyValueChanged("cardFormats", devType);
	}
	
	/**
	 * Only editors that implement StationDeviceTypeListener are told; any other editor is skipped.
	 */
	private void notifyValueChanged(String propname, String devType) {
		PropertyEditor editor = getEditor(propname);
		if(editor instanceof StationDeviceTypeListener)
			((StationDeviceTypeListener)editor).typeChanged(devType);
	}

	@Override
	public Object getValue() {
		StationDeviceConstants item = (StationDeviceConstants)super.getValue();
		// A null selection yields null, not a name.
		return item != null ? item.getDeviceName() : null;
	}
	
	@Override
	public void setValue(Object value) {
		super.setValue(	StationDeviceConstants.CONVERT_STRING_TO_STATION_DEVICE.get(value) );	
	}
	
	@Override
	protected Object[] getComboValues() {
		return StationDeviceConstants.values();
	}
	
	@Override
	protected ListCellRenderer getRenderer() {
		return new EnumTranslatableComboRenderer(StationDeviceConstants.class);
	}
}
