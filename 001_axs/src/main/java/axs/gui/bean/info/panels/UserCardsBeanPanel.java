/*
 * Builds the cards panel of a user. It extends PanelBeanInfo rather than ConfigBeanPanel, and
 * addProperties calls no inherited registration. addProperties adds the cards and technologies
 * rows, addAdditionalProperties adds biometrics when allowed, and getPanelName reports cardsPanel.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.varied.UserBiometricsEditor;
import axs.gui.bean.editors.varied.UserCardsEditor;
import axs.gui.bean.editors.varied.UserTechnologiesEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.util.biometric.BiometricGuiUtils;

import java.beans.IntrospectionException;

/**
 * The cards of a user and the technologies (card codes) the user is known by.
 */
public class UserCardsBeanPanel extends PanelBeanInfo {

	public UserCardsBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// Both rows combine NOT_REQUIRED and NOT_SHAREABLE with a bitwise or.
		addProperty("userCards", "User.cards", UserCardsEditor.class, NOT_REQUIRED | NOT_SHAREABLE);
		addProperty("technologies", "User.technologies", UserTechnologiesEditor.class, NOT_REQUIRED | NOT_SHAREABLE);
	}

	@Override
	protected void addAdditionalProperties() {
		// Biometrics goes through addFeature rather than addProperty, and only when
		// BiometricGuiUtils.checkBiometricRight returns true for this bean type.
		if (BiometricGuiUtils.checkBiometricRight(getBeanType()))
			addFeature("biometrics", "User.biometrics", UserBiometricsEditor.class);
	}

	@Override
	public String getPanelName() {
		return "cardsPanel";
	}
}
