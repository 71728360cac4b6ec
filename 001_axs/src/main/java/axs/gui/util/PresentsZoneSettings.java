/*
 * Reads the presents-zone configuration group, which sets automatic refresh and which fields to
 * show. Refresh defaults to off with an interval of 60. The named Wsm field flags and the exit
 * date flag default to shown, while the inconsistent-presences button and the ten functional and
 * ten organizational user field flags default to hidden.
 */
package axs.gui.util;

public class PresentsZoneSettings extends ConfigurationSettings {

	private static final long serialVersionUID = 1L;

	public static final String PRESENTS_ZONE_NAME = "PRESENTS_ZONE_CFG";

	public PresentsZoneSettings() {
		super(PRESENTS_ZONE_NAME);
	}

	/**
	 * Automatic refresh defaults to off, while its interval, read next, defaults to 60.
	 */
	public boolean isAutomaticRefreshEnable() {
		return getBoolean("automaticRefreshEnable", false);
	}

	public int getAutomaticRefreshUpdatingTime() {
		return getInt("automaticRefreshUpdatingTime", 60);
	}

	/**
	 * Defaults to true, so the exit date field is shown unless it is turned off.
	 */
	public boolean isShowDateExitField() {
		return getBoolean("showDateExitField", true);
	}

	/**
	 * Apart from the numbered user fields, this is the only show flag that defaults to false.
	 */
	public boolean isToShowPresencesInconsistentButton() {
		return getBoolean("toShowPresencesInconsistentButton", false);
	}

	/**
	 * This flag and every Wsm field flag through the zone-counter phone number default to true
	 * when unset.
	 */
	public boolean isShowWsmUnWelcomeField() {
		return getBoolean("showWsmUnWelcomeField", true);
	}

	public boolean isShowWsmAllowedField() {
		return getBoolean("showWsmAllowedField", true);
	}

	public boolean isShowWsmSafetyField() {
		return getBoolean("showWsmSafetyField", true);
	}

	public boolean isShowWsmForcedSafetyField() {
		return getBoolean("showWsmForcedSafetyField", true);
	}

	public boolean isShowWsmAssemblyPointNameField() {
		return getBoolean("showWsmAssemblyPointNameField", true);
	}

	public boolean isShowWsmUserSubjectField() {
		return getBoolean("showWsmUserSubjectField", true);
	}

	/**
	 * The Idemploy, Idcompany and Idsubcomp flags use separate keys, so any one of them can be
	 * hidden alone.
	 */
	public boolean isShowWsmIdemployField() {
		return getBoolean("showWsmIdemployField", true);
	}

	public boolean isShowWsmIdcompanyField() {
		return getBoolean("showWsmIdcompanyField", true);
	}

	public boolean isShowWsmIdsubcompField() {
		return getBoolean("showWsmIdsubcompField", true);
	}

	public boolean isShowWsmEmergencyManagerField() {
		return getBoolean("showWsmEmergencyManagerField", true);
	}

	public boolean isShowWsmPersonToAssistField() {
		return getBoolean("showWsmPersonToAssistField", true);
	}

	public boolean isShowWsmFirstAidOfficerField() {
		return getBoolean("showWsmFirstAidOfficerField", true);
	}

	/**
	 * The zone-counter flags from here to the phone number have keys of their own, separate from
	 * the same-looking user flags above, so each list can be set independently.
	 */
	public boolean isShowWsmZoneCounterUserField() {
		return getBoolean("showWsmZoneCounterUserField", true);
	}

	public boolean isShowWsmZoneCounterIdentifierField() {
		return getBoolean("showWsmZoneCounterIdentifierField", true);
	}

	public boolean isShowWsmZoneCounterUserTypeField() {
		return getBoolean("showWsmZoneCounterUserTypeField", true);
	}

	public boolean isShowWsmZoneCounterUserTypologyField() {
		return getBoolean("showWsmZoneCounterUserTypologyField", true);
	}

	public boolean isShowWsmZoneCounterCompanyExtField() {
		return getBoolean("showWsmZoneCounterCompanyExtField", true);
	}

	public boolean isShowWsmZoneCounterDateField() {
		return getBoolean("showWsmZoneCounterDateField", true);
	}

	public boolean isShowWsmZoneCounterBuildingField() {
		return getBoolean("showWsmZoneCounterBuildingField", true);
	}

	public boolean isShowWsmZoneCounterPhoneNumberField() {
		return getBoolean("showWsmZoneCounterPhoneNumberField", true);
	}

	/**
	 * Functional user fields 0 to 9 each read the key showWsmUserFunctional_N_Field and default to
	 * false, so they stay hidden until configured.
	 */
	public boolean isShowWsmUserFunctional_0_Field() {
		return getBoolean("showWsmUserFunctional_0_Field", false);
	}

	public boolean isShowWsmUserFunctional_1_Field() {
		return getBoolean("showWsmUserFunctional_1_Field", false);
	}

	public boolean isShowWsmUserFunctional_2_Field() {
		return getBoolean("showWsmUserFunctional_2_Field", false);
	}

	public boolean isShowWsmUserFunctional_3_Field() {
		return getBoolean("showWsmUserFunctional_3_Field", false);
	}

	public boolean isShowWsmUserFunctional_4_Field() {
		return getBoolean("showWsmUserFunctional_4_Field", false);
	}

	public boolean isShowWsmUserFunctional_5_Field() {
		return getBoolean("showWsmUserFunctional_5_Field", false);
	}

	public boolean isShowWsmUserFunctional_6_Field() {
		return getBoolean("showWsmUserFunctional_6_Field", false);
	}

	public boolean isShowWsmUserFunctional_7_Field() {
		return getBoolean("showWsmUserFunctional_7_Field", false);
	}

	public boolean isShowWsmUserFunctional_8_Field() {
		return getBoolean("showWsmUserFunctional_8_Field", false);
	}

	public boolean isShowWsmUserFunctional_9_Field() {
		return getBoolean("showWsmUserFunctional_9_Field", false);
	}

	/**
	 * Organizational user fields 0 to 9 follow the same pattern with the key
	 * showWsmUserOrganizational_N_Field, and they are also hidden by default.
	 */
	public boolean isShowWsmUserOrganizational_0_Field() {
		return getBoolean("showWsmUserOrganizational_0_Field", false);
	}

	public boolean isShowWsmUserOrganizational_1_Field() {
		return getBoolean("showWsmUserOrganizational_1_Field", false);
	}

	public boolean isShowWsmUserOrganizational_2_Field() {
		return getBoolean("showWsmUserOrganizational_2_Field", false);
	}

	public boolean isShowWsmUserOrganizational_3_Field() {
		return getBoolean("showWsmUserOrganizational_3_Field", false);
	}

	public boolean isShowWsmUserOrganizational_4_Field() {
		return getBoolean("showWsmUserOrganizational_4_Field", false);
	}

	public boolean isShowWsmUserOrganizational_5_Field() {
		return getBoolean("showWsmUserOrganizational_5_Field", false);
	}

	public boolean isShowWsmUserOrganizational_6_Field() {
		return getBoolean("showWsmUserOrganizational_6_Field", false);
	}

	public boolean isShowWsmUserOrganizational_7_Field() {
		return getBoolean("showWsmUserOrganizational_7_Field", false);
	}

	public boolean isShowWsmUserOrganizational_8_Field() {
		return getBoolean("showWsmUserOrganizational_8_Field", false);
	}

	public boolean isShowWsmUserOrganizational_9_Field() {
		return getBoolean("showWsmUserOrganizational_9_Field", false);
	}
}
