/*
 * Mutable state of one run of a totem operation, filled in as its steps go by. Only the operation
 * is fixed and non-null. Search inputs are kept per SearchField, with blank input removed. The
 * visitor, reservation, visit and contact, the two codes and the three flags are plain fields with
 * no checks: the objects start null and the flags false.
 */
package axs.gui.totem.ops;

import axs.gui.totem.misc.SearchField;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.beans.VisitorBean;

import com.google.common.base.Preconditions;

import java.util.EnumMap;
import java.util.Map;

public final class OperationData {

	private final TotemOperation operation;
	/**
	 * Only non-blank trimmed values are stored, so a lookup returns either a usable value or null.
	 */
	private final Map<SearchField, String> searchValues = new EnumMap<SearchField, String>(SearchField.class);
	private VisitorBean visitor;
	private BaseDescriptor reservation;
	private BaseDescriptor visit;
	private BaseDescriptor contact;
	private String otpCode;
	private String cardCode;
	private boolean privacyAccepted;
	private boolean securityAccepted;
	private boolean signed;

	public OperationData(TotemOperation operation) {
		this.operation = Preconditions.checkNotNull(operation);
	}

	public TotemOperation getOperation() {
		return operation;
	}

	public String getSearchValue(SearchField field) {
		return searchValues.get(field);
	}

	/**
	 * "  abc " is stored as "abc"; null, "" or "   " removes any earlier value, and getSearchValue
	 * then returns null.
	 */
	public void setSearchValue(SearchField field, String value) {
		if (value == null || value.trim().length() == 0) {
			searchValues.remove(field);
		} else {
			searchValues.put(field, value.trim());
		}
	}

	public VisitorBean getVisitor() {
		return visitor;
	}

	public void setVisitor(VisitorBean visitor) {
		this.visitor = visitor;
	}

	public BaseDescriptor getReservation() {
		return reservation;
	}

	public void setReservation(BaseDescriptor reservation) {
		this.reservation = reservation;
	}

	public BaseDescriptor getVisit() {
		return visit;
	}

	public void setVisit(BaseDescriptor visit) {
		this.visit = visit;
	}

	public BaseDescriptor getContact() {
		return contact;
	}

	public void setContact(BaseDescriptor contact) {
		this.contact = contact;
	}

	public String getOtpCode() {
		return otpCode;
	}

	public void setOtpCode(String otpCode) {
		this.otpCode = otpCode;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public boolean isPrivacyAccepted() {
		return privacyAccepted;
	}

	public void setPrivacyAccepted(boolean privacyAccepted) {
		this.privacyAccepted = privacyAccepted;
	}

	public boolean isSecurityAccepted() {
		return securityAccepted;
	}

	public void setSecurityAccepted(boolean securityAccepted) {
		this.securityAccepted = securityAccepted;
	}

	public boolean isSigned() {
		return signed;
	}

	public void setSigned(boolean signed) {
		this.signed = signed;
	}
}
