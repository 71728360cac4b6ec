// Stand-in for axs.wsm.beans.StationBean of the maker's library, outside this project: a workstation.
package axs.wsm.beans;

import axs.xatlas.types.PassParameters;
import axs.xatlas.types.StationConstants;

public class StationBean extends ExtCoreBean {

	private String identifier;
	private PassParameters passParameters;
	private FakeTransactionConfiguration fakeTransactionConfiguration;
	private boolean identified;
	private boolean toipRequest;
	private int cardFormat;
	private String language;
	private String timeZone;
	private PassParameters signatureParameters;
	private long lastLogin;
	private boolean enabled;
	private int cardAssignation;
	private boolean closeOthersVisit;
	private boolean reassignStation;
	private int mandatoryDocumentPolicy;
	private int visitReasonsPolicy;
	private int cardValidity;
	private int visibility;
	private int totemOperator;
	private float fontScale = 1.0f;
	private StationConstants.DismissalPolicy dismissalPolicy;
	private StationConstants.DismissalPolicyExpired expiredDismissalPolicy;
	private SelfCheckinsSettings selfCheckins;
	private SelfCheckoutsSettings selfCheckouts;
	private RegistrationsSettings registrations;
	private VisitorFormSettings visitorForm;
	private OTPConfigurationSettings OTPValidation;
	private ManagePassConfiguration managePassConfiguration;
	private ManageSignatureConfiguration manageSignatureConfiguration;
	private ManageConsentsConfiguration manageConsentsConfiguration;
	private ManageReservation manageReservation;
	private StationCheckInConfiguration checkInConfiguration;
	private StationReservationConfiguration reservationConfiguration;
	private ContactChangeConfiguration contactChangeConfiguration;
	private ContactChangeRequestConfiguration contactChangeRequestConfiguration;
	private DismissalOfContactConfiguration dismissalOfContactConfiguration;
	private ExpirationDismissalConfiguration expirationDismissalConfiguration;
	private ExpiredDismissalConfiguration expiredDismissalConfiguration;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public PassParameters getPassParameters() {
		return passParameters;
	}

	public void setPassParameters(PassParameters passParameters) {
		this.passParameters = passParameters;
	}

	public FakeTransactionConfiguration getFakeTransactionConfiguration() {
		return fakeTransactionConfiguration == null ? new FakeTransactionConfiguration() : fakeTransactionConfiguration;
	}

	public void setFakeTransactionConfiguration(FakeTransactionConfiguration fakeTransactionConfiguration) {
		this.fakeTransactionConfiguration = fakeTransactionConfiguration;
	}

	public boolean isIdentified() {
		return identified;
	}

	public void setIdentified(boolean identified) {
		this.identified = identified;
	}

	public boolean isToipRequest() {
		return toipRequest;
	}

	public void setToipRequest(boolean toipRequest) {
		this.toipRequest = toipRequest;
	}

	public int getCardFormat() {
		return cardFormat;
	}

	public void setCardFormat(int cardFormat) {
		this.cardFormat = cardFormat;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public PassParameters getSignatureParameters() {
		return signatureParameters;
	}

	public void setSignatureParameters(PassParameters signatureParameters) {
		this.signatureParameters = signatureParameters;
	}

	public long getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(long lastLogin) {
		this.lastLogin = lastLogin;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getCardAssignation() {
		return cardAssignation;
	}

	public void setCardAssignation(int cardAssignation) {
		this.cardAssignation = cardAssignation;
	}

	public boolean isCloseOthersVisit() {
		return closeOthersVisit;
	}

	public void setCloseOthersVisit(boolean closeOthersVisit) {
		this.closeOthersVisit = closeOthersVisit;
	}

	public boolean isReassignStation() {
		return reassignStation;
	}

	public void setReassignStation(boolean reassignStation) {
		this.reassignStation = reassignStation;
	}

	public int getMandatoryDocumentPolicy() {
		return mandatoryDocumentPolicy;
	}

	public void setMandatoryDocumentPolicy(int mandatoryDocumentPolicy) {
		this.mandatoryDocumentPolicy = mandatoryDocumentPolicy;
	}

	public int getVisitReasonsPolicy() {
		return visitReasonsPolicy;
	}

	public void setVisitReasonsPolicy(int visitReasonsPolicy) {
		this.visitReasonsPolicy = visitReasonsPolicy;
	}

	public int getCardValidity() {
		return cardValidity;
	}

	public void setCardValidity(int cardValidity) {
		this.cardValidity = cardValidity;
	}

	public int getVisibility() {
		return visibility;
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}

	public int getTotemOperator() {
		return totemOperator;
	}

	public void setTotemOperator(int totemOperator) {
		this.totemOperator = totemOperator;
	}

	public float getFontScale() {
		return fontScale;
	}

	public void setFontScale(float fontScale) {
		this.fontScale = fontScale;
	}

	public StationConstants.DismissalPolicy getDismissalPolicy() {
		return dismissalPolicy == null ? StationConstants.DismissalPolicy.NONE : dismissalPolicy;
	}

	public void setDismissalPolicy(StationConstants.DismissalPolicy dismissalPolicy) {
		this.dismissalPolicy = dismissalPolicy;
	}

	public StationConstants.DismissalPolicyExpired getExpiredDismissalPolicy() {
		return expiredDismissalPolicy == null ? StationConstants.DismissalPolicyExpired.NONE : expiredDismissalPolicy;
	}

	public void setExpiredDismissalPolicy(StationConstants.DismissalPolicyExpired expiredDismissalPolicy) {
		this.expiredDismissalPolicy = expiredDismissalPolicy;
	}

	public SelfCheckinsSettings getSelfCheckins() {
		return selfCheckins == null ? new SelfCheckinsSettings() : selfCheckins;
	}

	public void setSelfCheckins(SelfCheckinsSettings selfCheckins) {
		this.selfCheckins = selfCheckins;
	}

	public SelfCheckoutsSettings getSelfCheckouts() {
		return selfCheckouts == null ? new SelfCheckoutsSettings() : selfCheckouts;
	}

	public void setSelfCheckouts(SelfCheckoutsSettings selfCheckouts) {
		this.selfCheckouts = selfCheckouts;
	}

	public RegistrationsSettings getRegistrations() {
		return registrations == null ? new RegistrationsSettings() : registrations;
	}

	public void setRegistrations(RegistrationsSettings registrations) {
		this.registrations = registrations;
	}

	public VisitorFormSettings getVisitorForm() {
		return visitorForm == null ? new VisitorFormSettings() : visitorForm;
	}

	public void setVisitorForm(VisitorFormSettings visitorForm) {
		this.visitorForm = visitorForm;
	}

	public OTPConfigurationSettings getOTPValidation() {
		return OTPValidation == null ? new OTPConfigurationSettings() : OTPValidation;
	}

	public void setOTPValidation(OTPConfigurationSettings OTPValidation) {
		this.OTPValidation = OTPValidation;
	}

	public ManagePassConfiguration getManagePassConfiguration() {
		return managePassConfiguration == null ? new ManagePassConfiguration() : managePassConfiguration;
	}

	public void setManagePassConfiguration(ManagePassConfiguration managePassConfiguration) {
		this.managePassConfiguration = managePassConfiguration;
	}

	public ManageSignatureConfiguration getManageSignatureConfiguration() {
		return manageSignatureConfiguration == null ? new ManageSignatureConfiguration() : manageSignatureConfiguration;
	}

	public void setManageSignatureConfiguration(ManageSignatureConfiguration manageSignatureConfiguration) {
		this.manageSignatureConfiguration = manageSignatureConfiguration;
	}

	public ManageConsentsConfiguration getManageConsentsConfiguration() {
		return manageConsentsConfiguration == null ? new ManageConsentsConfiguration() : manageConsentsConfiguration;
	}

	public void setManageConsentsConfiguration(ManageConsentsConfiguration manageConsentsConfiguration) {
		this.manageConsentsConfiguration = manageConsentsConfiguration;
	}

	public ManageReservation getManageReservation() {
		return manageReservation == null ? new ManageReservation() : manageReservation;
	}

	public void setManageReservation(ManageReservation manageReservation) {
		this.manageReservation = manageReservation;
	}

	public StationCheckInConfiguration getCheckInConfiguration() {
		return checkInConfiguration == null ? new StationCheckInConfiguration() : checkInConfiguration;
	}

	public void setCheckInConfiguration(StationCheckInConfiguration checkInConfiguration) {
		this.checkInConfiguration = checkInConfiguration;
	}

	public StationReservationConfiguration getReservationConfiguration() {
		return reservationConfiguration == null ? new StationReservationConfiguration() : reservationConfiguration;
	}

	public void setReservationConfiguration(StationReservationConfiguration reservationConfiguration) {
		this.reservationConfiguration = reservationConfiguration;
	}

	public ContactChangeConfiguration getContactChangeConfiguration() {
		return contactChangeConfiguration == null ? new ContactChangeConfiguration() : contactChangeConfiguration;
	}

	public void setContactChangeConfiguration(ContactChangeConfiguration contactChangeConfiguration) {
		this.contactChangeConfiguration = contactChangeConfiguration;
	}

	public ContactChangeRequestConfiguration getContactChangeRequestConfiguration() {
		return contactChangeRequestConfiguration == null ? new ContactChangeRequestConfiguration() : contactChangeRequestConfiguration;
	}

	public void setContactChangeRequestConfiguration(ContactChangeRequestConfiguration contactChangeRequestConfiguration) {
		this.contactChangeRequestConfiguration = contactChangeRequestConfiguration;
	}

	public DismissalOfContactConfiguration getDismissalOfContactConfiguration() {
		return dismissalOfContactConfiguration == null ? new DismissalOfContactConfiguration() : dismissalOfContactConfiguration;
	}

	public void setDismissalOfContactConfiguration(DismissalOfContactConfiguration dismissalOfContactConfiguration) {
		this.dismissalOfContactConfiguration = dismissalOfContactConfiguration;
	}

	public ExpirationDismissalConfiguration getExpirationDismissalConfiguration() {
		return expirationDismissalConfiguration == null ? new ExpirationDismissalConfiguration() : expirationDismissalConfiguration;
	}

	public void setExpirationDismissalConfiguration(ExpirationDismissalConfiguration expirationDismissalConfiguration) {
		this.expirationDismissalConfiguration = expirationDismissalConfiguration;
	}

	public ExpiredDismissalConfiguration getExpiredDismissalConfiguration() {
		return expiredDismissalConfiguration == null ? new ExpiredDismissalConfiguration() : expiredDismissalConfiguration;
	}

	public void setExpiredDismissalConfiguration(ExpiredDismissalConfiguration expiredDismissalConfiguration) {
		this.expiredDismissalConfiguration = expiredDismissalConfiguration;
	}
}
