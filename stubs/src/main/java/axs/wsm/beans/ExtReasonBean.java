// Stand-in for axs.wsm.beans.ExtReasonBean of the maker's library, outside this project: a transaction reason.
package axs.wsm.beans;

public class ExtReasonBean extends ExtCoreBean {

	private int code;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
