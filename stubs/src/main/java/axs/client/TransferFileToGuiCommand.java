// Stand-in for axs.client.TransferFileToGuiCommand, the command that asks the AXS server for an archived file.
package axs.client;

public class TransferFileToGuiCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private int fileId;
	private boolean loadFullFile;

	public TransferFileToGuiCommand() {
		super((byte) 100);
	}

	public int getFileId() {
		return fileId;
	}

	public void setFileId(int fileId) {
		this.fileId = fileId;
	}

	public boolean isLoadFullFile() {
		return loadFullFile;
	}

	public void setLoadFullFile(boolean loadFullFile) {
		this.loadFullFile = loadFullFile;
	}
}
