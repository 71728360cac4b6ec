// Stand-in for axs.object.beans.ImpartialSelectorSettings of the maker's library, outside this project.
package axs.object.beans;

public class ImpartialSelectorSettings extends SelectorSettings {

	private static final long serialVersionUID = 1L;

	private int selectedPerThousand;

	public int getSelectedPerThousand() {
		return selectedPerThousand;
	}

	public void setSelectedPerThousand(int selectedPerThousand) {
		this.selectedPerThousand = selectedPerThousand;
	}
}
