// Stand-in for axs.wsm.beans.ExtFMCBean of the maker's library, outside this project: a field manager controller (FMC).
package axs.wsm.beans;

import axs.object.beans.ExternalServerSettings;
import axs.object.beans.ResetLunchParams;
import axs.object.beans.TransactionBasedControlSettings;
import axs.object.beans.WebServerConfiguration;
import axs.util.LockValidity;

public class ExtFMCBean extends ExtFieldManagerBean {

	private String language;
	private int sharedLoadGroupId;
	private ResetLunchParams resetLunchTimes;
	private ExternalServerSettings externalServerSettings;
	private TransactionBasedControlSettings transactionBasedControlSettings;
	private boolean[] downloadUserImages = new boolean[3];
	private WebServerConfiguration webServerConfig;
	private boolean slowVideo;
	private boolean downloadSapTable;
	private boolean onvifTableManagement;
	private LockValidity lockValidity;
	private String fmcNtpServer;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public int getSharedLoadGroupId() {
		return sharedLoadGroupId;
	}

	public void setSharedLoadGroupId(int sharedLoadGroupId) {
		this.sharedLoadGroupId = sharedLoadGroupId;
	}

	public ResetLunchParams getResetLunchTimes() {
		return resetLunchTimes;
	}

	public void setResetLunchTimes(ResetLunchParams resetLunchTimes) {
		this.resetLunchTimes = resetLunchTimes;
	}

	public ExternalServerSettings getExternalServerSettings() {
		return externalServerSettings;
	}

	public void setExternalServerSettings(ExternalServerSettings externalServerSettings) {
		this.externalServerSettings = externalServerSettings;
	}

	public TransactionBasedControlSettings getTransactionBasedControlSettings() {
		return transactionBasedControlSettings;
	}

	public void setTransactionBasedControlSettings(TransactionBasedControlSettings transactionBasedControlSettings) {
		this.transactionBasedControlSettings = transactionBasedControlSettings;
	}

	public boolean[] getDownloadUserImages() {
		return downloadUserImages;
	}

	public void setDownloadUserImages(boolean[] downloadUserImages) {
		this.downloadUserImages = downloadUserImages;
	}

	public WebServerConfiguration getWebServerConfig() {
		return webServerConfig;
	}

	public void setWebServerConfig(WebServerConfiguration webServerConfig) {
		this.webServerConfig = webServerConfig;
	}

	public boolean isSlowVideo() {
		return slowVideo;
	}

	public void setSlowVideo(boolean slowVideo) {
		this.slowVideo = slowVideo;
	}

	public boolean isDownloadSapTable() {
		return downloadSapTable;
	}

	public void setDownloadSapTable(boolean downloadSapTable) {
		this.downloadSapTable = downloadSapTable;
	}

	public boolean isOnvifTableManagement() {
		return onvifTableManagement;
	}

	public void setOnvifTableManagement(boolean onvifTableManagement) {
		this.onvifTableManagement = onvifTableManagement;
	}

	public LockValidity getLockValidity() {
		return lockValidity;
	}

	public void setLockValidity(LockValidity lockValidity) {
		this.lockValidity = lockValidity;
	}

	public String getFmcNtpServer() {
		return fmcNtpServer;
	}

	public void setFmcNtpServer(String fmcNtpServer) {
		this.fmcNtpServer = fmcNtpServer;
	}
}
