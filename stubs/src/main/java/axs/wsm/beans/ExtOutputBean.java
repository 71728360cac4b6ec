// Stand-in for axs.wsm.beans.ExtOutputBean of the maker's library, outside this project: an output port of a device.
package axs.wsm.beans;

public class ExtOutputBean extends ExtIOPortBean {

	private boolean outputOnly;
	private boolean inputOnly;

	public boolean isOutputOnly() {
		return outputOnly;
	}

	public void setOutputOnly(boolean outputOnly) {
		this.outputOnly = outputOnly;
	}

	public boolean isInputOnly() {
		return inputOnly;
	}

	public void setInputOnly(boolean inputOnly) {
		this.inputOnly = inputOnly;
	}
}
