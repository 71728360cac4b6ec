package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.button.VehicleFuelCheckBoxEditor;
import axs.gui.bean.editors.combo.VehicleTypologyComboEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.bean.editors.text.VehicleShortnameTextEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a vehicle: its plate, short name (made of the plate) and identifier, whether it is
 * a trailer, the plate of the trailer it tows and its fuels (both hidden for a trailer), its typology and
 * whether it is enabled.
 */
public class VehicleConfigBeanPanel extends ConfigBeanPanel {

	public VehicleConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("plate", "Vehicle.plate", TextFieldEditor.class);
		addProperty("shortName", "User.shortName", VehicleShortnameTextEditor.class, NOT_REQUIRED);
		addProperty("identifier", "User.identifier", TextFieldEditor.class, NOT_REQUIRED);
		addProperty("trailer", "Vehicle.trailer", CheckBoxEditor.class);
		addProperty("trailerPlate", "Vehicle.trailerPlate", MyTextFieldEditor.class, NOT_REQUIRED);
		addProperty("typology", "Vehicle.typology", VehicleTypologyComboEditor.class);
		addProperty("fuel", "Vehicle.fuel", VehicleFuelCheckBoxEditor.class, NOT_REQUIRED);
		addProperty("enabled", "enabled", CheckBoxEditor.class);
	}
}
