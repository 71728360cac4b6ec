// Stand-in for axs.wsm.beans.SystemUserBean of the maker's library, outside this project.
package axs.wsm.beans;

import axs.xatlas.types.UserAttributeValue;

public class SystemUserBean extends HumanUserBean {

	private int departmentId;
	private boolean forcedSafety;
	private boolean enabled;
	private int[] userCards;
	private StructureAttribute organizationalStructure;
	private boolean selectorControl;
	private Boolean unWelcome;
	private String shortName;
	private int imageId;
	private UserTechnology[] technologies;

	public int getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(int departmentId) {
		this.departmentId = departmentId;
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

	public int[] getUserCards() {
		return userCards;
	}

	public void setUserCards(int[] userCards) {
		this.userCards = userCards;
	}

	public StructureAttribute getOrganizationalStructure() {
		return organizationalStructure;
	}

	public void setOrganizationalStructure(StructureAttribute organizationalStructure) {
		this.organizationalStructure = organizationalStructure;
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

	public UserTechnology[] getTechnologies() {
		return technologies;
	}

	public void setTechnologies(UserTechnology[] technologies) {
		this.technologies = technologies;
	}
}
