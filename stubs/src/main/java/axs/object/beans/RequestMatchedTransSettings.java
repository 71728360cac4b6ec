// Stand-in for axs.object.beans.RequestMatchedTransSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class RequestMatchedTransSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private boolean enabled;
	private int escortManagement;
	private int internalUser;
	private int externalUser;
	private int visitor;
	private int participant;
	private int vehicle;
	private int trailer;
	private int allowSpecialUser;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getEscortManagement() {
		return escortManagement;
	}

	public void setEscortManagement(int escortManagement) {
		this.escortManagement = escortManagement;
	}

	public int getInternalUser() {
		return internalUser;
	}

	public void setInternalUser(int internalUser) {
		this.internalUser = internalUser;
	}

	public int getExternalUser() {
		return externalUser;
	}

	public void setExternalUser(int externalUser) {
		this.externalUser = externalUser;
	}

	public int getVisitor() {
		return visitor;
	}

	public void setVisitor(int visitor) {
		this.visitor = visitor;
	}

	public int getParticipant() {
		return participant;
	}

	public void setParticipant(int participant) {
		this.participant = participant;
	}

	public int getVehicle() {
		return vehicle;
	}

	public void setVehicle(int vehicle) {
		this.vehicle = vehicle;
	}

	public int getTrailer() {
		return trailer;
	}

	public void setTrailer(int trailer) {
		this.trailer = trailer;
	}

	public int getAllowSpecialUser() {
		return allowSpecialUser;
	}

	public void setAllowSpecialUser(int allowSpecialUser) {
		this.allowSpecialUser = allowSpecialUser;
	}
}
