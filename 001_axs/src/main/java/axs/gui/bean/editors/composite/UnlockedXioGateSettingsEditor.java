/*
 * Builds the settings form for an unlocked XIO gate. addEditors creates the gate-links editor,
 * adds the base XIO editors and a denied-relay spinner, then adds a block of BLE editors that are
 * also collected in listBleEditor. setEditorsEnabled shows that block only when gateType is 6.
 * getSpeficVisible hides the specific section when the parent's descriptor reports RS485 type 2.
 * checkValidity rejects gate type 4 unless the gate number is 1, and otherwise defers to the base
 * checks.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.text.BigDecimalEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.bean.editors.varied.XioGateLinksEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.exceptions.FormException;
import axs.object.beans.BleGateConstants;
import axs.object.beans.UnlockedXioGateSettings;
import axs.wsm.beans.ExtXioGateBean;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.XioDescriptor;

import java.math.BigDecimal;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class UnlockedXioGateSettingsEditor extends BaseUnlockedGateSettingsVers2Editor<XioGateLinksEditor> implements BleGateConstants {
	
	/**
	 * Holds every editor added through addBle, so setEditorsEnabled can switch their visibility as
	 * one group; editors added with plain add are not in this list.
	 */
	private ArrayList<CompositeEditor.ExtComponent> listBleEditor = new ArrayList<CompositeEditor.ExtComponent>();
	
	public UnlockedXioGateSettingsEditor() {
		setCompositeType(UnlockedXioGateSettings.class);
	}
	
	@SuppressWarnings({ "unchecked" })
	@Override
	protected void addEditors() {
		// gateLinks is the base-class field, typed by the generic argument as XioGateLinksEditor;
		// it is assigned here before the base editors are added.
		gateLinks = new XioGateLinksEditor();
	    baseAddEditorsForXio();
	    // The denied-relay timeout spinner accepts 1 to 254 and is not in the BLE group, so it
	    // follows only the base visibility rules.
	    add(getSpinner(1, 254), 	"XioGate.deniedRelayTimeout", 			"deniedRelayTimeout");
	    
	    // From here on, every editor goes into listBleEditor, so its visibility follows gate type
	    // 6 rather than the base rules.
	    addBle(getSpinner(0, 1000000), 	"XioGate.alertSensorTimeout", 			"alertSensorTimeout");
	    addBle(getSpinner(1, 99),		"XioGate.outsideAreaTimeout", 			"outsideAreaTimeout");
	    addBle(getSpinner(1, 99),			"XioGate.detectionTimeout",				"detectionTimeout");
	    addBle(new LocalStringEditor(), "XioGate.detectionHighThreshold", 		"detectionHighThreshold");
	    addBle(new LocalStringEditor(), "XioGate.detectionLowThreshold", 		"detectionLowThreshold");
	    addBle(new LocalStringEditor(), "XioGate.rssiAttenuation", 			"rssiAttenuation");
	    addBle(getDecimEditor(MIN_GATE_WIDTH, MAX_GATE_WIDTH),						"XioGate.gateWidth", 					"gateWidth");
	    addBle(getDecimEditor(MIN_CENTRAL_AREA_WIDTH, MAX_CENTRAL_AREA_WIDTH),		"XioGate.centralAreaWidth", 			"centralAreaWidth");
	    addBle(getSpinner(-103, -38),					"XioGate.dBmReference", 				"dBmReference");
	    addBle(getDecimEditor(MIN_CONST_PROPAG, MAX_CONST_PROPAG), 					"XioGate.constantPropagation", 			"constantPropagation");
	    addBle(getFactorFilterEditor(MIN_FACTOR_FILTER, MAX_FACTOR_FILTER), 		"XioGate.factorFilter", 				"factorFilter");
	    addBle(getFactorFilterEditor(MIN_FACTOR_FILTER, MAX_FACTOR_FILTER), 		"XioGate.factorFilterFound", 			"factorFilterFound");
	    addBle(getFactorFilterEditor(MIN_FACTOR_FILTER, MAX_FACTOR_FILTER), 		"XioGate.factorFilterLost", 			"factorFilterLost");
	    addBle(new LocalStringEditor(), "XioGate.rssiSmooth", 			"rssiSmooth");
	    addBle(new LocalStringEditor(), "XioGate.distanceNearThreshold", 			"distanceNearThreshold");
	    addBle(new LocalStringEditor(), "XioGate.distanceFarThreshold", 			"distanceFarThreshold");
	    addBle(getSpinner(1, 99),	"XioGate.peopleCounterTimeout", 		"peopleCounterTimeout");
	    addBle(new CheckBoxEditor(), 	"XioGate.enablePeopleCounter", 						"enablePeopleCounter");
	    addBle(new CheckBoxEditor(), 	"XioGate.debugMode", 						"debugMode");
	}
	
	/**
	 * getDecimEditor and getFactorFilterEditor both return a LocalBigDecimalEditor; they differ
	 * only in which DecimalDigits preset sets the integer and fractional digit counts.
	 */
	private BigDecimalEditor getDecimEditor(BigDecimal min, BigDecimal max) {
		return new LocalBigDecimalEditor(min, max, DecimalDigits.GENERIC.getIntegerDigits(), DecimalDigits.GENERIC.getFractional());
	}
	
	private BigDecimalEditor getFactorFilterEditor(BigDecimal min, BigDecimal max) {
		return new LocalBigDecimalEditor(min, max, DecimalDigits.FACTOR_FILTER.getIntegerDigits(), DecimalDigits.FACTOR_FILTER.getFractional());
	}
	
	private void addBle(PropertyEditor propertyEditor, String label, String property) {
		addComponent(propertyEditor, label, property, listBleEditor);
	}
	
	@Override
	protected void setEditorsEnabled() {
		super.setEditorsEnabled();
		// BLE settings are only shown for gate type 6
		for (CompositeEditor.ExtComponent comp : listBleEditor)
			comp.setVisible(gateType == 6);
	}
	
	@Override
	protected boolean getSpeficVisible(boolean b) {

		// Before a bean is set, bean is null and specific stays true, so only the base result
		// decides.
		ExtXioGateBean bean = (ExtXioGateBean) getBean();

		boolean specific = true;

		if (bean != null) {

			// The descriptor is looked up by the bean's parent object id. If it is not an
			// XioDescriptor, specific stays true.
			ControllableDescriptor des = ServiceManager.instance().getControllableDescriptor(bean.getObjectParentId());
			if (des instanceof XioDescriptor) {
				XioDescriptor xioDescriptor = (XioDescriptor) des;
				// Only an RS485 type of 2 hides the specific section. For example, if
				// isRs485Type() returns 2, specific becomes false and the method returns false
				// whatever super returns; any other value keeps it true.
				specific = xioDescriptor != null && xioDescriptor.isRs485Type() == 2 ? false : true;
			}
		}

		return super.getSpeficVisible(b) && specific;

	}
	
	@Override
	protected String getGateLinksLabel() {
		return "XioGate.ioIdsArray";
	}
	
    @Override
	public boolean checkValidity() throws FormException {
    	// with gate type 4 (security alarm) only gate number 1 is allowed
    	if(gateType == 4)
    	{
    		// For example, gate type 4 with gate number 2 throws the wrong-gate-number
    		// FormException before the base checks run, while gate number 1 falls through to
    		// super.checkValidity.
    		Byte gateNumber = (Byte)getEditor("gateNumber").getValue();
    		
    		if(gateNumber != (byte) 1)
    				throw new FormException("FormException.wrongGateNumberWithSecurityAlarm");
    	}
		return super.checkValidity();
	}

	/**
	 * Decimal editor with a fixed preferred width of 60, used for the gate widths, propagation
	 * constant and filter factors.
	 */
	private static class LocalBigDecimalEditor extends BigDecimalEditor {

		public LocalBigDecimalEditor(BigDecimal upperLimit, BigDecimal lowerLimit, int maxIntegerDigits, int maxFractionalDigits) {
			super(upperLimit, lowerLimit, maxIntegerDigits, maxFractionalDigits);
		}

		@Override
		protected int getPreferredWidth() {
			return 60;
		}
	}
	
	/**
	 * Text editor limited to 23 characters, used for the threshold, attenuation and smoothing
	 * strings.
	 */
	private class LocalStringEditor extends TextFieldEditor {

		@Override
		protected int getTextLimit() {
			return 23;
		}

	}
}
