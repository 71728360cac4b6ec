// Stand-in for axs.wsm.beans.SystemUserBean of the maker's library, outside this project: a user of the access-control system.
package axs.wsm.beans;

import axs.xatlas.types.UserAttributeValue;

import java.util.Date;

public class SystemUserBean extends HumanUserBean {

	private int departmentId;
	private boolean safety;
	private boolean forcedSafety;
	private boolean enabled;
	private StructureAttribute organizationalStructure;
	private StructureAttribute functionalStructure;
	private boolean selectorControl;
	private Boolean unWelcome;
	private Date unWelcomeDate;
	private String unWelcomeReason;
	private String shortName;
	private int imageId;
	private int signatureId;
	private UserTechnology[] technologies;
	private AuthorizationsList authorizations;
	private int operativeLocationId;
	private boolean alternativesEnabled;
	private boolean alternativesPolicyUnion;
	private Date alternativesStart;
	private Date alternativesEnd;
	private AuthorizationsList alternatives;
	private int operatorId;
	private int userPoolId;
	private String optionalKey;
	private String sex;
	private String country;
	private String province;
	private String notes;
	private int userTypeId;

	public int getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(int departmentId) {
		this.departmentId = departmentId;
	}

	public boolean isSafety() {
		return safety;
	}

	public void setSafety(boolean safety) {
		this.safety = safety;
	}

	public boolean isForcedSafety() {
		return forcedSafety;
	}

	public void setForcedSafety(boolean forcedSafety) {
		this.forcedSafety = forcedSafety;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public StructureAttribute getOrganizationalStructure() {
		return organizationalStructure;
	}

	public void setOrganizationalStructure(StructureAttribute organizationalStructure) {
		this.organizationalStructure = organizationalStructure;
	}

	public StructureAttribute getFunctionalStructure() {
		return functionalStructure;
	}

	public void setFunctionalStructure(StructureAttribute functionalStructure) {
		this.functionalStructure = functionalStructure;
	}

	public boolean isSelectorControl() {
		return selectorControl;
	}

	public void setSelectorControl(boolean selectorControl) {
		this.selectorControl = selectorControl;
	}

	public Boolean getUnWelcome() {
		return unWelcome;
	}

	public void setUnWelcome(Boolean unWelcome) {
		this.unWelcome = unWelcome;
	}

	public Date getUnWelcomeDate() {
		return unWelcomeDate;
	}

	public void setUnWelcomeDate(Date unWelcomeDate) {
		this.unWelcomeDate = unWelcomeDate;
	}

	public String getUnWelcomeReason() {
		return unWelcomeReason;
	}

	public void setUnWelcomeReason(String unWelcomeReason) {
		this.unWelcomeReason = unWelcomeReason;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public int getSignatureId() {
		return signatureId;
	}

	public void setSignatureId(int signatureId) {
		this.signatureId = signatureId;
	}

	public UserTechnology[] getTechnologies() {
		return technologies == null ? new UserTechnology[0] : technologies;
	}

	public void setTechnologies(UserTechnology[] technologies) {
		this.technologies = technologies;
	}

	public AuthorizationsList getAuthorizations() {
		return authorizations;
	}

	public void setAuthorizations(AuthorizationsList authorizations) {
		this.authorizations = authorizations;
	}

	public int getOperativeLocationId() {
		return operativeLocationId;
	}

	public void setOperativeLocationId(int operativeLocationId) {
		this.operativeLocationId = operativeLocationId;
	}

	public boolean isAlternativesEnabled() {
		return alternativesEnabled;
	}

	public void setAlternativesEnabled(boolean alternativesEnabled) {
		this.alternativesEnabled = alternativesEnabled;
	}

	public boolean isAlternativesPolicyUnion() {
		return alternativesPolicyUnion;
	}

	public void setAlternativesPolicyUnion(boolean alternativesPolicyUnion) {
		this.alternativesPolicyUnion = alternativesPolicyUnion;
	}

	public Date getAlternativesStart() {
		return alternativesStart;
	}

	public void setAlternativesStart(Date alternativesStart) {
		this.alternativesStart = alternativesStart;
	}

	public Date getAlternativesEnd() {
		return alternativesEnd;
	}

	public void setAlternativesEnd(Date alternativesEnd) {
		this.alternativesEnd = alternativesEnd;
	}

	public AuthorizationsList getAlternatives() {
		return alternatives;
	}

	public void setAlternatives(AuthorizationsList alternatives) {
		this.alternatives = alternatives;
	}

	public int getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}

	public int getUserPoolId() {
		return userPoolId;
	}

	public void setUserPoolId(int userPoolId) {
		this.userPoolId = userPoolId;
	}

	public String getOptionalKey() {
		return optionalKey;
	}

	public void setOptionalKey(String optionalKey) {
		this.optionalKey = optionalKey;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public int getUserTypeId() {
		return userTypeId;
	}

	public void setUserTypeId(int userTypeId) {
		this.userTypeId = userTypeId;
	}
}
