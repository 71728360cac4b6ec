package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;
import axs.util.ArrayUtils;
import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtFieldDeviceBean;

import javax.swing.DefaultComboBoxModel;

public class BiometricModalityComboEditor extends IdItemComboEditor {
	
	/**
	 * Tutte le modalit&agrave di riconoscimento biometrico, monofattoriali, attese via rete e bifattoriali previste dal 
	 * dispositivo di verifica (es. pincode sulla tastiera).
	 */
	public static Object[] FULL = {
		new IdItem(0, ResourceManager.getString("FD.biometricModality1N")),
		new IdItem(4, ResourceManager.getString("FD.biometricModality1N2")),		
		new IdItem(1, ResourceManager.getString("FD.biometricModalityRequest")),
		new IdItem(2, ResourceManager.getString("FD.biometricModality11")),
		new IdItem(3, ResourceManager.getString("FD.biometricModalityCode"))
	};
	
	/**
	 * Tutte le modalit&agrave di riconoscimento biometrico, monofattoriali e attese via rete previste dal
	 * dispositivo di verifica.
	 */
	public static Object[] NO_KEY = {
		new IdItem(0, ResourceManager.getString("FD.biometricModality1N")),
		new IdItem(4, ResourceManager.getString("FD.biometricModality1N2")),		
		new IdItem(1, ResourceManager.getString("FD.biometricModalityRequest")),
		new IdItem(2, ResourceManager.getString("FD.biometricModality11"))
	};
	
	/**
	 * Le due modalit&agrave di riconoscimento biometrico, monofattoriali e attese via rete previste dal 
	 * dispositivo di verifica. 
	 */
	private static Object[] SIMPLE = {
		new IdItem(0, ResourceManager.getString("FD.biometricModality1N")),
		new IdItem(2, ResourceManager.getString("FD.biometricModality11"))
	};
	
	/**
	 * Modalit&agrave di riconoscimento biometrico monofattoriale inviata via rete.
	 */
	private static Object[] MONO = {
		new IdItem(0, ResourceManager.getString("FD.biometricModality1N"))
	};
	
	/**
	 * Modalit&agrave di riconoscimento biometrico bifattoriale gestita autonomamente dalla periferica.
	 * Valido sia per lettori che per ripetitori.  
	 */
	public static Object[] DUO = {
		new IdItem(0, ResourceManager.getString("FD.biometricModality1N")),
		new IdItem(4, ResourceManager.getString("FD.biometricModality1N2"))
	};
	
	public void build() {
		super.build();
		try {
			byte typo = ((ExtFieldDeviceBean) getBean()).getTypology(); 
			if (Capability.isBiometricModality(typo))
				setVisible(true);
			else
				setVisible(false);
		} catch (Exception ex) {
			setVisible(true);
		}
	}
	
	@Override
	protected Object[] getComboValues() {
		try {
			byte typo = ((ExtFieldDeviceBean) getBean()).getTypology();
			if (Capability.is(typo, Capability.BIOMETRIC_MODALITY_FULL))
				return FULL;
			if (Capability.is(typo, Capability.BIOMETRIC_MODALITY_SIMPLE))
				return SIMPLE;
			if (Capability.is(typo, Capability.BIOMETRIC_MODALITY_NO_KEY))
				return NO_KEY;
		} catch (Exception ex) {
			return MONO;
		}
		return MONO;

	}
	
	protected int getPreferredWidth() {
		return 300;
	}
	
	public void forceFullModality() {
		GuiLogger.debug(PropertyEditor.class, "REFRESH FULL " + ArrayUtils.toString(FULL));
		combo.setModel(new DefaultComboBoxModel(FULL));
	}
	
	public void forceSimpleModality() {
		GuiLogger.debug(PropertyEditor.class, "REFRESH SIMPLE " + ArrayUtils.toString(SIMPLE));
		combo.setModel(new DefaultComboBoxModel(SIMPLE));
	}
	
	public void forceMonoModality() {
		GuiLogger.debug(PropertyEditor.class, "REFRESH MONO " + ArrayUtils.toString(MONO));
		combo.setModel(new DefaultComboBoxModel(MONO));
	}
	
	public void forceNoKeyModality() {
		GuiLogger.debug(PropertyEditor.class, "REFRESH NO-KEY " + ArrayUtils.toString(NO_KEY));
		combo.setModel(new DefaultComboBoxModel(NO_KEY));
	}
	
}
