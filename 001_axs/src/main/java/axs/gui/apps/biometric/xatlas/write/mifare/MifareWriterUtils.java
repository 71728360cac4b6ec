package axs.gui.apps.biometric.xatlas.write.mifare;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.CryptoUtils;

import gnu.io.CommPortIdentifier;

import java.awt.Component;
import java.util.Enumeration;

import org.apache.log4j.Logger;

public class MifareWriterUtils implements MifareWriterConstants {
	
	/**
	 * Se il valore di block è minore di 16 (F in esadecimale) la stringa hex ha una sola cifra, quindi va aggiunto lo zero iniziale
	 */
	public static String generateNumBlock(int block){
		String toRet=Integer.toHexString(block).toUpperCase();
		if (toRet.length()<2)
		toRet="0"+toRet;
		return toRet;
	}
	
	
	
	public static String configurePasswordKey(String loginPasswordKey){
		return CryptoUtils.decrypt(CryptoUtils.toBase64ByteArray(loginPasswordKey));
	}
	
	public static String createLogin(boolean withCustomPasswordKey, 
			String numBlock,
			String loginPasswordKey,
			TypePasswordKey keyType){
		String toRet=null;
		//se il flag relativo alla chiave personalizzata è impostato utilizzo la chiave passata
		if (withCustomPasswordKey){
			toRet="l"+numBlock+keyType.getKey()+loginPasswordKey;
		}
		//altrimenti devo utilizzare la chiave di default
		else{
			toRet="l"+numBlock+keyType.getKey()+"FFFFFFFFFFFF";
		}
		return toRet;
	}

	public static CommPortIdentifier getAvailablePortId(String portId) {
		Enumeration<CommPortIdentifier> portList = CommPortIdentifier.getPortIdentifiers();

		while (portList.hasMoreElements()) {
			CommPortIdentifier c = portList.nextElement();
			if (c.getPortType() == CommPortIdentifier.PORT_SERIAL) {
				if (c.getName().equals(portId))
					return c;
			}
		}
		return null;
	}

	public static CommPortIdentifier foundPortId(Component parent, String portId, Logger logger) {
		return foundPortId(parent, portId, logger, true);
	}
	
	
	public static CommPortIdentifier foundPortId(Component parent, String portId, Logger logger, boolean showErrorMessage) {
		CommPortIdentifier portIdentifier = MifareWriterUtils.getAvailablePortId(portId);
		if (portIdentifier == null) {
			logger.error("port " + portId + " not found.");
			if (showErrorMessage) {
				AxsDialogs.errorDialog(parent, ResourceManager.getString("BiometricApplication.enrollPanel.portNotFound", new Object[]{portId}));
			}
		} else
			logger.debug("Found port " + portId);
		return portIdentifier;
	}

}
