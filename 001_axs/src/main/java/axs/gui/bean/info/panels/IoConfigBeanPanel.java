/*
 * Builds the sheet of an io port from its bean type. After the name, description, acronym and
 * enabled check box, type 6 gets its typology, normality, retain, auto disable and alarm timings.
 * Type 7 gets its modality, output normality, initial value and pulse time, plus input normality
 * and retain. Every type ends with the zone and the link.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.IoInitialValueEditor;
import axs.gui.bean.editors.button.IoNormalityValueEditor;
import axs.gui.bean.editors.button.IoTypologyEditor;
import axs.gui.bean.editors.button.OutputModalityEditor;
import axs.gui.bean.editors.combo.IoAutoDisableComboEditor;
import axs.gui.bean.editors.combo.ZoneComboEditor;
import axs.gui.bean.editors.label.IoLinkLabelEditor;
import axs.gui.bean.editors.spinner.AlarmDelaySpinnerEditor;
import axs.gui.bean.editors.spinner.AlarmTimeoutSpinnerEditor;
import axs.gui.bean.editors.text.IOAcronymTextEditor;
import axs.gui.bean.editors.text.IoInputRetainEditor;
import axs.gui.bean.editors.text.OutputPulseTimeEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of an input, an output or a virtual IO port: its acronym, how it reads or drives
 * its contact, the zone it belongs to and the gate it is linked to.
 */
public class IoConfigBeanPanel extends ConfigBeanPanel {

	public IoConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("acronym", "IO.acronym", IOAcronymTextEditor.class, NOT_REQUIRED);
		// The enabled flag goes through addCheckBox rather than an explicit editor class.
		addCheckBox("enabled", "enabled");
		// Types other than 6 and 7 match no case and get only the common entries.
		switch (getBeanType()) {
			case 6:
				addProperty("typology", "Input.typology", IoTypologyEditor.class);
				addProperty("inputNormality", "IO.inputNormality", IoNormalityValueEditor.class);
				addProperty("inputRetain", "IO.inputRetain", IoInputRetainEditor.class);
				addProperty("autoDisable", "IO.autoDisable", IoAutoDisableComboEditor.class);
				addProperty("alarmDelay", "IO.alarmDelay", AlarmDelaySpinnerEditor.class);
				addProperty("alarmTimeout", "IO.alarmTimeout", AlarmTimeoutSpinnerEditor.class);
				break;
			case 7:
				addProperty("modality", "Output.modality", OutputModalityEditor.class);
				// Output and input normality both use IoNormalityValueEditor, so type 7 registers
				// the same editor for two properties.
				addProperty("outputNormality", "IO.outputNormality", IoNormalityValueEditor.class);
				addProperty("initialValue", "IO.initialValue", IoInitialValueEditor.class);
				addProperty("pulseTime", "Output.pulseTime", OutputPulseTimeEditor.class);
				addProperty("inputNormality", "IO.inputNormality", IoNormalityValueEditor.class);
				addProperty("inputRetain", "IO.inputRetain", IoInputRetainEditor.class);
				break;
		}
		// Added after the switch, so the zone and the link apply to every type; both may stay
		// empty.
		addProperty("zoneId", "IO.zone", ZoneComboEditor.class, NOT_REQUIRED);
		// The link combines the read-only and not-required flags with bitwise OR.
		addProperty("linkId", "IO.link", IoLinkLabelEditor.class, READ_ONLY | NOT_REQUIRED);
	}
}
