// Stand-in for axs.wsm.beans.ExtFieldManagerBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtFieldManagerBean extends ExtAxsBean {

	private boolean programmedActionsSupervisor;
	private int apbGroupId;

	public boolean isProgrammedActionsSupervisor() {
		return programmedActionsSupervisor;
	}

	public void setProgrammedActionsSupervisor(boolean programmedActionsSupervisor) {
		this.programmedActionsSupervisor = programmedActionsSupervisor;
	}

	public int getApbGroupId() {
		return apbGroupId;
	}

	public void setApbGroupId(int apbGroupId) {
		this.apbGroupId = apbGroupId;
	}
}
