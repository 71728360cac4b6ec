/*
 * Identity that also carries the card and the card technology it belongs to. The technology's code
 * is preselected as the card code, so createFingerprintTechnology reuses it. Without a technology,
 * selCardCode stays null and a code is generated instead.
 */
package axs.gui.apps.biometric.xatlas.bio.model;

import java.rmi.RemoteException;

import axs.db.types.CardTechnology;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.ExtBiometricTemplateBean;

public class FingerprintExtendedIdentity extends FingerprintIdentity {

	private final CardBean cardBean;
	private final CardTechnology cardTechnology;

	public FingerprintExtendedIdentity(ExtBiometricTemplateBean biometricTemplateBean, CardFormatBean cardFormat,
			CardBean cardBean, CardTechnology cardTechnology) {
		super(biometricTemplateBean, cardFormat);
		this.cardBean = cardBean;
		this.cardTechnology = cardTechnology;
		setSelCardCode(cardTechnology == null ? null : cardTechnology.getCode());
	}

	public CardBean getCardBean() {
		return cardBean;
	}

	public CardTechnology getCardTechnology() {
		return cardTechnology;
	}

	/**
	 * Returns null when no card format was given.
	 */
	public String getCardFormatName() throws RemoteException {
		return getCardFormat() == null ? null : getCardFormat().getName();
	}
}
