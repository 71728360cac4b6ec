// Stand-in for axs.wsm.beans.Document of the maker's library, outside this project: an identity document of a visitor.
package axs.wsm.beans;

import java.io.Serializable;
import java.util.Date;

public class Document implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private Date expiration;
	private int imageId;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Date getExpiration() {
		return expiration;
	}

	public void setExpiration(Date expiration) {
		this.expiration = expiration;
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
}
