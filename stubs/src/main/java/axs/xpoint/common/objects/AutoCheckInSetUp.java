// Stand-in for axs.xpoint.common.objects.AutoCheckInSetUp, the settings of the auto check-in application of a terminal.
package axs.xpoint.common.objects;

import java.io.Serializable;

public class AutoCheckInSetUp implements Serializable {

	private static final long serialVersionUID = 1L;

	private int trasaparentTimeout;
	private int titleSizeP;
	private String title = "";
	private boolean launchOnStart;
	private boolean deathOnReturn;
	private Integer cardformatId;

	public int getTrasaparentTimeout() {
		return trasaparentTimeout;
	}

	public void setTrasaparentTimeout(int trasaparentTimeout) {
		this.trasaparentTimeout = trasaparentTimeout;
	}

	public int getTitleSizeP() {
		return titleSizeP;
	}

	public void setTitleSizeP(int titleSizeP) {
		this.titleSizeP = titleSizeP;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isLaunchOnStart() {
		return launchOnStart;
	}

	public void setLaunchOnStart(boolean launchOnStart) {
		this.launchOnStart = launchOnStart;
	}

	public boolean isDeathOnReturn() {
		return deathOnReturn;
	}

	public void setDeathOnReturn(boolean deathOnReturn) {
		this.deathOnReturn = deathOnReturn;
	}

	public Integer getCardformatId() {
		return cardformatId;
	}

	public void setCardformatId(Integer cardformatId) {
		this.cardformatId = cardformatId;
	}
}
