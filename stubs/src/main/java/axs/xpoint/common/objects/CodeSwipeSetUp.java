// Stand-in for axs.xpoint.common.objects.CodeSwipeSetUp, the settings of the code swipe application of a terminal.
package axs.xpoint.common.objects;

import java.io.Serializable;

public class CodeSwipeSetUp implements Serializable {

	private static final long serialVersionUID = 1L;

	private int titleSizeP;
	private String title = "";
	private Integer cardformatId;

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

	public Integer getCardformatId() {
		return cardformatId;
	}

	public void setCardformatId(Integer cardformatId) {
		this.cardformatId = cardformatId;
	}
}
