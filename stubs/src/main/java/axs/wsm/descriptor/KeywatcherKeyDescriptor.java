// Stand-in for axs.wsm.descriptor.KeywatcherKeyDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

import axs.wsm.beans.IKeywatcherKey;

public class KeywatcherKeyDescriptor extends ChildDescriptor implements IKeywatcherKey {

	private static final long serialVersionUID = 1L;

	private int keyNumber;

	public int getKeyNumber() {
		return keyNumber;
	}

	public void setKeyNumber(int keyNumber) {
		this.keyNumber = keyNumber;
	}
}
