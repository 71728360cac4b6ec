// Stand-in for axs.wsm.beans.TicklerData of the maker's library, outside this project: a tickler deadline.
package axs.wsm.beans;

import java.io.Serializable;
import java.util.Date;

public class TicklerData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date expiryDate;
	private Date noticeDate;
	private int expiryId;
	private Boolean disabled;
	private Boolean reported;

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Date getNoticeDate() {
		return noticeDate;
	}

	public void setNoticeDate(Date noticeDate) {
		this.noticeDate = noticeDate;
	}

	public int getExpiryId() {
		return expiryId;
	}

	public void setExpiryId(int expiryId) {
		this.expiryId = expiryId;
	}

	public Boolean getDisabled() {
		return disabled;
	}

	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}

	public Boolean getReported() {
		return reported;
	}

	public void setReported(Boolean reported) {
		this.reported = reported;
	}
}
