// Stand-in for axs.client.TransferFileToGuiMessage, a part of an archived file that the AXS server sends to the workbench.
package axs.client;

import java.io.Serializable;

public class TransferFileToGuiMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private final byte[] partFile;

	public TransferFileToGuiMessage(byte[] partFile) {
		this.partFile = partFile;
	}

	public byte[] getPartFile() {
		return partFile;
	}
}
