/*
 * Describes the configuration tab of a station. It adds 34 rows after the ones from
 * ConfigBeanPanel: identity and state, card and language settings, visit and dismissal policies,
 * composite configuration editors for the workflows, and totem settings. Most rows are required
 * and shareable. The identifier, identified and enabled rows cannot be shared, and card format,
 * time zone, visibility and totem operator are optional.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.MandatoryDocumentEditor;
import axs.gui.bean.editors.button.OTPValidationCheckBoxEditor;
import axs.gui.bean.editors.button.StationAssignCardEditor;
import axs.gui.bean.editors.button.StationCloseVisitsEditor;
import axs.gui.bean.editors.button.StationEnabledEditor;
import axs.gui.bean.editors.button.StationIdentifiedEditor;
import axs.gui.bean.editors.button.StationReassignStationEditor;
import axs.gui.bean.editors.button.VisitReasonEditor;
import axs.gui.bean.editors.combo.LanguageComboEditor;
import axs.gui.bean.editors.combo.ManageReservationEditor;
import axs.gui.bean.editors.combo.ReceptionCardValidityComboEditor;
import axs.gui.bean.editors.combo.StationCardFormatComboEditor;
import axs.gui.bean.editors.combo.StationTimeZoneComboEditor;
import axs.gui.bean.editors.combo.StationVisibilityComboEditor;
import axs.gui.bean.editors.combo.TotemFontScaleComboEditor;
import axs.gui.bean.editors.combo.TotemOperatorComboEditor;
import axs.gui.bean.editors.combo.VisitDismissalExpiredPolicyComboEditor;
import axs.gui.bean.editors.combo.VisitDismissalPolicyComboEditor;
import axs.gui.bean.editors.composite.ContactChangeConfigurationEditor;
import axs.gui.bean.editors.composite.ContactChangeRequestConfigurationEditor;
import axs.gui.bean.editors.composite.DismissalOfContactConfigurationEditor;
import axs.gui.bean.editors.composite.ExpirationDismissalConfigurationEditor;
import axs.gui.bean.editors.composite.ExpiredDismissalConfigurationEditor;
import axs.gui.bean.editors.composite.FakeTransactionConfigurationEditor;
import axs.gui.bean.editors.composite.ManageConsentsConfigurationEditor;
import axs.gui.bean.editors.composite.ManagePassConfigurationEditor;
import axs.gui.bean.editors.composite.ManageSignatureConfigurationEditor;
import axs.gui.bean.editors.composite.RegistrationsEditor;
import axs.gui.bean.editors.composite.SelfCheckinsEditor;
import axs.gui.bean.editors.composite.SelfCheckoutsEditor;
import axs.gui.bean.editors.composite.StationCheckInConfigurationEditor;
import axs.gui.bean.editors.composite.StationReservationConfigurationEditor;
import axs.gui.bean.editors.composite.VisitorFormEditor;
import axs.gui.bean.editors.text.StationIdentifierEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a station: name, description, the identifier of the computer,
 * whether it is identified, the card format it reads, its language and time zone.
 */
public class StationConfigBeanPanel extends ConfigBeanPanel {

	public StationConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// The inherited rows come first; every row below is appended after them in the order
		// written.
		super.addProperties();
		// NOT_SHAREABLE (8) gives required true and shareable false. The identified and enabled
		// rows use the same flag.
		addProperty("identifier", "Station.identifier", StationIdentifierEditor.class, NOT_SHAREABLE);
		addProperty("identified", "Station.identified", StationIdentifiedEditor.class, NOT_SHAREABLE);
		// NOT_REQUIRED (4) gives required false with shareable kept true. The time zone,
		// visibility and totem operator rows below use the same flag.
		addProperty("cardFormat", "Station.cardFormat", StationCardFormatComboEditor.class, NOT_REQUIRED);
		// The three-argument overload passes flags 0, so the language is required and shareable.
		addProperty("language", "Station.language", LanguageComboEditor.class);
		addProperty("timeZone", "Station.timeZone", StationTimeZoneComboEditor.class, NOT_REQUIRED);
		// Uses a dedicated editor instead of addCheckBox, whose CheckBoxEditor could not carry the
		// NOT_SHAREABLE flag.
		addProperty("enabled", "enabled", StationEnabledEditor.class, NOT_SHAREABLE);
		addProperty("visibility", "Station.visibility", StationVisibilityComboEditor.class, NOT_REQUIRED);
		// From here through the expired-dismissal configuration every row passes flags 0 and is
		// required and shareable.
		addProperty("cardAssignation", "Station.cardAssignation", StationAssignCardEditor.class);
		addProperty("closeOthersVisit", "Station.closeOthersVisit", StationCloseVisitsEditor.class);
		addProperty("reassignStation", "Station.reassignStation", StationReassignStationEditor.class);
		addProperty("cardValidity", "Station.cardValidity", ReceptionCardValidityComboEditor.class);
		addProperty("mandatoryDocumentPolicy", "Station.mandatoryDocumentPolicy", MandatoryDocumentEditor.class);
		addProperty("visitReasonsPolicy", "Station.visitReasonsPolicy", VisitReasonEditor.class);
		// The two dismissal policy combos precede the composite configuration editors, which keeps
		// the simple choices above the composite rows in the list.
		addProperty("dismissalPolicy", "Station.visit.dismissalPolicy", VisitDismissalPolicyComboEditor.class);
		addProperty("expiredDismissalPolicy", "Station.visit.expiredDismissalPolicy", VisitDismissalExpiredPolicyComboEditor.class);
		addProperty("fakeTransactionConfiguration", "Station.fakeTransactionConfiguration", FakeTransactionConfigurationEditor.class);
		addProperty("managePassConfiguration", "Station.managePassConfiguration", ManagePassConfigurationEditor.class);
		addProperty("manageSignatureConfiguration", "Station.manageSignatureConfiguration", ManageSignatureConfigurationEditor.class);
		addProperty("manageConsentsConfiguration", "Station.manageConsentsConfiguration", ManageConsentsConfigurationEditor.class);
		addProperty("manageReservation", "Station.manageReservation", ManageReservationEditor.class);
		addProperty("checkInConfiguration", "Station.checkInConfiguration", StationCheckInConfigurationEditor.class);
		addProperty("reservationConfiguration", "Station.reservationConfiguration", StationReservationConfigurationEditor.class);
		addProperty("contactChangeConfiguration", "Station.contactChangeConfiguration", ContactChangeConfigurationEditor.class);
		addProperty("contactChangeRequestConfiguration", "Station.contactChangeRequestConfiguration", ContactChangeRequestConfigurationEditor.class);
		addProperty("dismissalOfContactConfiguration", "Station.dismissalOfContactConfiguration", DismissalOfContactConfigurationEditor.class);
		addProperty("expirationDismissalConfiguration", "Station.expirationDismissalConfiguration", ExpirationDismissalConfigurationEditor.class);
		addProperty("expiredDismissalConfiguration", "Station.expiredDismissalConfiguration", ExpiredDismissalConfigurationEditor.class);
		// The totem operator is the only optional row among the totem entries.
		addProperty("totemOperator", "Station.totemOperator", TotemOperatorComboEditor.class, NOT_REQUIRED);
		// The totem settings rows use display keys under "Totem.settings" and flags 0, so each is
		// required and shareable.
		addProperty("fontScale", "Totem.settings.fontScale", TotemFontScaleComboEditor.class);
		addProperty("registrations", "Totem.settings.registrations", RegistrationsEditor.class);
		addProperty("selfCheckins", "Totem.settings.selfCheckins", SelfCheckinsEditor.class);
		addProperty("selfCheckouts", "Totem.settings.selfCheckouts", SelfCheckoutsEditor.class);
		addProperty("visitorForm", "Totem.settings.visitorForm", VisitorFormEditor.class);
		// The last row, so the OTP validation check box comes last among the bean properties of
		// this tab.
		addProperty("OTPValidation", "Totem.settings.OTPValidation", OTPValidationCheckBoxEditor.class);
	}
}
