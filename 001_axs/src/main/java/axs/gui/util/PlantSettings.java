/*
 * Exposes the plant configuration group as typed getters and also serves as the StartSettings
 * implementation. Each getter reads one key with a default: most flags default to off, numeric
 * settings to 0, 1, 24, 60 or 100, and the company and fiscal-code keys to the string "0". Two
 * getters parse values themselves: a per-bean-type pair of flags and a memory size with a numeric
 * fallback.
 */
package axs.gui.util;

import axs.wsm.beans.StartSettings;

public class PlantSettings extends ConfigurationSettings implements StartSettings {

	private static final long serialVersionUID = 1L;

	public static final String CFG_SETTINGS_NAME = "PLANT_CFG";

	public PlantSettings() {
		super(CFG_SETTINGS_NAME);
	}

	public String getCustomer() {
		// The value is trimmed, so " abc " and "abc" read the same.
		return getString("customer", "").trim();
	}

	/**
	 * Both query page sizes default to 100 when unset.
	 */
	public int getQueryPageSize() {
		return getInt("queryPageSize", 100);
	}

	public int getQueryPageSizeForUserCardsEditor() {
		return getInt("queryPageSizeForUserCardsEditor", 100);
	}

	public boolean isPasswordComplexity() {
		return getBoolean("passwordComplexity", false);
	}

	public boolean isReadMifareBlockEnable() {
		return getBoolean("readMifareBlockEnable", false);
	}

	/**
	 * Defaults to 1, unlike most numeric keys here, which default to 0.
	 */
	public int getReadMifareNumberBlock() {
		return getInt("readMifareNumberBlock", 1);
	}

	public boolean isBiometricTemplatesOnDb() {
		return getBoolean("biometricTemplatesOnDb", false);
	}

	public boolean isBiometricTemplatesOnCard() {
		return getBoolean("biometricTemplatesOnCard", false);
	}

	public boolean getBiomEnableApp() {
		return getBoolean("biomEnableApp", false);
	}

	/**
	 * Both biometric numbers, the wait and the threshold, default to 0 when unset.
	 */
	public int getBiomWaitBeforeLogin() {
		return getInt("biomWaitBeforeLogin", 0);
	}

	public int getBiomThresholdScore() {
		return getInt("biomThresholdScore", 0);
	}

	public String getBiomPrefixClearCode() {
		return getString("biomPrefixClearCode", "");
	}

	public String getBiomPrefixExternalUserClearCode() {
		return getString("biomPrefixExternalUserClearCode", "");
	}

	/**
	 * This key and the seven after it default to the string "0", not to an empty string, so
	 * callers that compare against "0" also catch the unset case.
	 */
	public String getManagmentCompanyVat() {
		return getString("managmentCompanyVat", "0");
	}

	public String getManagmentCompanyUniqueVat() {
		return getString("managmentCompanyUniqueVat", "0");
	}

	public String getManagmentExtCompanyVat() {
		return getString("managmentExtCompanyVat", "0");
	}

	public String getManagmentEXtCompanyUniqueVat() {
		return getString("managmentEXtCompanyUniqueVat", "0");
	}

	public String getManagmentExtFiscalCode() {
		return getString("managmentExtFiscalCode", "0");
	}

	public String getManagmentExtUniqueFiscalCode() {
		return getString("managmentExtUniqueFiscalCode", "0");
	}

	public String getManagmentEmployFiscalCode() {
		return getString("managmentEmployFiscalCode", "0");
	}

	public String getManagmentEmployUniqueFiscalCode() {
		return getString("managmentEmployUniqueFiscalCode", "0");
	}

	public boolean isGuiNameStrictCheck() {
		return getBoolean("guiNameStrictCheck", false);
	}

	public int getSannazzaroIdentifierCheck() {
		return getInt("sannazzaroIdentifierCheck", 0);
	}

	public boolean isCreateLinkedOperatorEmailEnabled() {
		return getBoolean("createLinkedOperatorEmailEnabled", false);
	}

	public boolean isGuiManagmentCheckLenghtFiscalCode() {
		return getBoolean("guiManagmentCheckLenghtFiscalCode", false);
	}

	/**
	 * Both card clone keys are strings that default to "0", while the two suffix keys after them
	 * default to empty.
	 */
	public String getGuiCardCloneOnDestroy() {
		return getString("guiCardCloneOnDestroy", "0");
	}

	public String getGuiCardCloneOnLost() {
		return getString("guiCardCloneOnLost", "0");
	}

	public String getGuiCardDestroySuffix() {
		return getString("guiCardDestroySuffix", "");
	}

	public String getGuiCardLostSuffix() {
		return getString("guiCardLostSuffix", "");
	}

	public int getGuiUserIdentifierSize() {
		return getInt("guiUserIdentifierSize", 0);
	}

	/**
	 * One of the few flags in this group that defaults to true when unset.
	 */
	public boolean getAllowUseridSamePassword() {
		return getBoolean("allowUseridSamePassword", true);
	}

	public boolean isAllowAnyCardformatOnSupertraxlite() {
		return getBoolean("allowAnyCardformatOnSupertraxlite", false);
	}

	public int getSafetyFlagPolicyPresentation() {
		return getInt("safetyFlagPolicyPresentation", 0);
	}

	public int getForceTransactionWithOpenGatePolicy() {
		return getInt("forceTransactionWithOpenGatePolicy", 0);
	}

	public boolean isSubjectManagmentEnabled() {
		return getBoolean("subjectManagmentEnabled", false);
	}

	public boolean isActionsCheckUsedIO() {
		return getBoolean("actionsCheckUsedIO", false);
	}

	/**
	 * This getter and the next default to 24 and 60; the matching enable flag below defaults to
	 * off.
	 */
	public int getAnalysePanelAutomaticRefreshNumberHoursFrom() {
		return getInt("analysePanelAutomaticRefreshNumberHoursFrom", 24);
	}

	public int getAnalysePanelAutomaticRefreshUpdatingTime() {
		return getInt("analysePanelAutomaticRefreshUpdatingTime", 60);
	}

	public boolean isAnalysePanelAutomaticRefreshEnable() {
		return getBoolean("analysePanelAutomaticRefreshEnable", false);
	}

	public boolean isHideNewSemiautomaticDialog() {
		return getBoolean("hideNewSemiautomaticDialog", false);
	}

	public boolean isSemiautomaticModeDisplayOnlySingleDialog() {
		return getBoolean("semiautomaticModeDisplayOnlySingleDialog", false);
	}

	public boolean isAeroportoBolognaAbilitaScritturaCodiceInChiaro() {
		return getBoolean("aeroportoBolognaAbilitaScritturaCodiceInChiaro", false);
	}

	public boolean isShowOperatorDiary() {
		return getBoolean("showOperatorDiary", false);
	}

	public int getOperationGroupSuspendTime() {
		return getInt("operationGroupSuspendTime", 0);
	}

	/**
	 * Reads key textWithDescription.<beanType> as up to two comma-separated booleans. For example,
	 * "true,false" gives {true, false}, "true" alone gives {true, false}, and an unset key gives
	 * {false, false}, because the empty string splits into one empty part and Boolean.valueOf
	 * treats anything other than "true", ignoring case, as false.
	 */
	public boolean[] getTextWithDescriptionEnableAndOrderByDescr(short beanType) {
		String key = "textWithDescription." + beanType;
		String value = getString(key, "");
		String[] parts = value.split(",");
		boolean enable = parts.length > 0 && Boolean.valueOf(parts[0].trim()).booleanValue();
		boolean orderByDescr = parts.length > 1 && Boolean.valueOf(parts[1].trim()).booleanValue();
		return new boolean[] {enable, orderByDescr};
	}

	public boolean isSsoEnabled() {
		return getBoolean("ssoEnabled", false);
	}

	public boolean isButtonSizeZoneVisible() {
		return getBoolean("buttonSizeZoneVisible", false);
	}

	public boolean isManageOperativeOperative() {
		return getBoolean("manageOperativeOperative", false);
	}

	public boolean isGuiShowExternalCode() {
		return getBoolean("guiShowExternalCode", false);
	}

	public boolean isFqdnEnabled() {
		return getBoolean("fqdnEnabled", false);
	}

	/**
	 * The three string keys from here on default to empty.
	 */
	public String getPlantDescription() {
		return getString("plantDescription", "");
	}

	public String getPlantDefaultLook() {
		return getString("plantDefaultLook", "");
	}

	public String getTransactionManualType() {
		return getString("transactionManualType", "");
	}

	/**
	 * An empty or non-numeric value, such as "200MB", falls back to 200000000. The stored number
	 * is parsed without trimming, so surrounding spaces also trigger the fallback.
	 */
	public long getMemoryCheckedSize() {
		String value = getString("memoryCheckedSize", "");
		try {
			return value.length() == 0 ? 200000000L : Long.parseLong(value);
		} catch (NumberFormatException e) {
			return 200000000L;
		}
	}
}
