/*
 * Wraps one biometric template bean with its card format and exposes it per slot. Each of up to
 * ten slots has a finger code, a fixed-size region of the shared template buffer and an enroll
 * date. The finger code packs limb and finger as limb ordinal times five plus finger ordinal;
 * setLimb and setFinger write it only once both halves are known. The saveOnDB variants fill in
 * the bean's card code, group and owner and write it through ServiceManager, one variant for a
 * user's registry card and one for a range.
 */
package axs.gui.apps.biometric.xatlas.bio.model;

import axs.db.types.CardTechnology;
import axs.gui.apps.biometric.fingerprintsensor.API.Fingerprint;
import axs.gui.managers.ServiceManager;
import axs.util.ByteStore;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.ExtBiometricTemplateBean;
import axs.wsm.beans.HumanUserBean;

import java.rmi.RemoteException;
import java.util.Date;

public class FingerprintIdentity {

	/**
	 * Byte size of a new template buffer; ten slots of 512 bytes would fill it exactly.
	 */
	private static final int TEMPLATE_BUFFER_SIZE = 5120;
	private static final int NUM_FINGER = 10;
	/**
	 * Card group written for templates tied to a user's card; CARD_GROUP_RANGE marks templates
	 * saved for a range.
	 */
	private static final byte CARD_GROUP_REGISTRY = 1;
	private static final byte CARD_GROUP_RANGE = 2;

	private final ExtBiometricTemplateBean biometricTemplateBean;
	private final CardFormatBean cardFormat;
	private final Limb[] limbs = new Limb[NUM_FINGER];
	private final Finger[] fingers = new Finger[NUM_FINGER];
	private String selCardCode;

	public FingerprintIdentity(CardFormatBean cardFormat) {
		this(new ExtBiometricTemplateBean(), cardFormat);
		biometricTemplateBean.setTemplate(new ByteStore(TEMPLATE_BUFFER_SIZE));
		if (cardFormat != null) {
			biometricTemplateBean.setCardFormatId((byte) cardFormat.getFormatId());
		}
	}

	public FingerprintIdentity(ExtBiometricTemplateBean biometricTemplateBean, CardFormatBean cardFormat) {
		this.biometricTemplateBean = biometricTemplateBean;
		this.cardFormat = cardFormat;
		if (biometricTemplateBean.getTemplate() == null) {
			biometricTemplateBean.setTemplate(new ByteStore(TEMPLATE_BUFFER_SIZE));
		}
		// Caches limb and finger for each slot the bean reports, capped at ten slots.
		for (int i = 0; i < biometricTemplateBean.getTemplateNumber() && i < NUM_FINGER; i++) {
			limbs[i] = getLimb(i);
			fingers[i] = getFinger(i);
		}
	}

	public ExtBiometricTemplateBean getBiometricTemplateBean() {
		return biometricTemplateBean;
	}

	public CardFormatBean getCardFormat() {
		return cardFormat;
	}

	public void setLimb(int index, Limb limb) {
		limbs[index] = limb;
		storeFinger(index);
	}

	public void setFinger(int index, Finger finger) {
		fingers[index] = finger;
		storeFinger(index);
	}

	private void storeFinger(int index) {
		if (limbs[index] != null && fingers[index] != null) {
			// Example: limb ordinal 1 with RING (ordinal 3) stores 8; getLimb then reads 8 / 5 = 1
			// and getFinger reads 8 % 5 = 3.
			biometricTemplateBean.setFinger(index, (byte) (limbs[index].ordinal() * 5 + fingers[index].ordinal()));
		}
	}

	public Limb getLimb(int index) {
		return Limb.forIndex(biometricTemplateBean.getFinger(index) / 5);
	}

	public Finger getFinger(int index) {
		return Finger.forIndex(biometricTemplateBean.getFinger(index) % 5);
	}

	public Date getEnrollDate(int index) {
		return biometricTemplateBean.getEnrollDate(index);
	}

	public boolean isUnderDuress() {
		return biometricTemplateBean.isUnderDuress();
	}

	public void setUnderDuress(boolean underDuress) {
		biometricTemplateBean.setUnderDuress(underDuress);
	}

	public String getSelCardCode() {
		return selCardCode;
	}

	public void setSelCardCode(String selCardCode) {
		this.selCardCode = selCardCode;
	}

	/**
	 * Copies one slot out of the shared buffer: with a slot size of 384, slot 2 is bytes 768 to
	 * 1151.
	 */
	public Fingerprint getFingerprint(int index) {
		int size = biometricTemplateBean.getTemplateSize();
		byte[] template = new byte[size];
		System.arraycopy(biometricTemplateBean.getTemplate().array(), index * size, template, 0, size);
		return new Fingerprint(template, size);
	}

	public void setFingerprint(int index, Fingerprint fingerprint) {
		int size = biometricTemplateBean.getTemplateSize();
		byte[] buffer = biometricTemplateBean.getTemplate().array();
		byte[] template = fingerprint.getTemplate();
		// A shorter template is copied and the rest of its slot zeroed; for example, 300 bytes
		// into a 384-byte slot clears bytes 300 to 383. A longer template is cut to the slot size.
		System.arraycopy(template, 0, buffer, index * size, Math.min(size, template.length));
		for (int i = template.length; i < size; i++) {
			buffer[index * size + i] = 0;
		}
	}

	/**
	 * Uses the preselected card code if there is one. Otherwise it joins the user id with the
	 * slot's finger code and left-pads with zeros to the format's digit count: user 42, finger
	 * code 8 and six digits give "000428". A card format is required.
	 */
	public CardTechnology createFingerprintTechnology(int index, HumanUserBean humanUser) {
		CardTechnology technology = new CardTechnology();
		technology.setCardFormatId(cardFormat.getFormatId());
		String code = selCardCode;
		if (code == null) {
			code = String.valueOf(humanUser.getId()) + biometricTemplateBean.getFinger(index);
			StringBuilder sb = new StringBuilder(code);
			while (sb.length() < cardFormat.getCardCodeCiphers()) {
				sb.insert(0, '0');
			}
			code = sb.toString();
		}
		technology.setCode(code);
		return technology;
	}

	/**
	 * Writes the template bean first and then the card, placing the technology at the array
	 * position equal to the finger code, so the card's technology array must be longer than that
	 * code. If the second write fails, the first has already happened.
	 */
	public void saveOnDB(int index, HumanUserBean humanUser, CardBean cardBean) throws RemoteException {
		CardTechnology technology = createFingerprintTechnology(index, humanUser);
		biometricTemplateBean.setFill(index, true);
		biometricTemplateBean.setEnrollDate(index, new Date());
		biometricTemplateBean.setCardCode(technology.getCode());
		biometricTemplateBean.setCardGroup(CARD_GROUP_REGISTRY);
		biometricTemplateBean.setUserId(humanUser.getId());
		ServiceManager.instance().writeBean(biometricTemplateBean);

		CardTechnology[] technologies = cardBean.getTechnologies();
		technologies[biometricTemplateBean.getFinger(index)] = technology;
		cardBean.setTechnologies(technologies);
		ServiceManager.instance().writeBean(cardBean);
	}

	public void saveOnDB(String cardCode, int rangeBeanId) throws RemoteException {
		biometricTemplateBean.setCardCode(cardCode);
		biometricTemplateBean.setCardGroup(CARD_GROUP_RANGE);
		biometricTemplateBean.setRangeId(rangeBeanId);
		ServiceManager.instance().writeBean(biometricTemplateBean);
	}

	public void saveRegistryTemplateOnDB(String cardCode, int formatId, int humanUserId) throws RemoteException {
		biometricTemplateBean.setCardCode(cardCode);
		biometricTemplateBean.setCardFormatId((byte) formatId);
		biometricTemplateBean.setCardGroup(CARD_GROUP_REGISTRY);
		biometricTemplateBean.setUserId(humanUserId);
		ServiceManager.instance().writeBean(biometricTemplateBean);
	}
}
