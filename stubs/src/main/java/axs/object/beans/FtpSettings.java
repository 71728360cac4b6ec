// Stand-in for axs.object.beans.FtpSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class FtpSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private boolean ftpEnabled;
	private String ftpPassword;
	private String ftpUsername;

	public boolean isFtpEnabled() {
		return ftpEnabled;
	}

	public void setFtpEnabled(boolean ftpEnabled) {
		this.ftpEnabled = ftpEnabled;
	}

	public String getFtpPassword() {
		return ftpPassword;
	}

	public void setFtpPassword(String ftpPassword) {
		this.ftpPassword = ftpPassword;
	}

	public String getFtpUsername() {
		return ftpUsername;
	}

	public void setFtpUsername(String ftpUsername) {
		this.ftpUsername = ftpUsername;
	}
}
