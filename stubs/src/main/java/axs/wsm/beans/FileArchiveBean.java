// Stand-in for axs.wsm.beans.FileArchiveBean of the maker's library, outside this project: a file of the file archive and its category.
package axs.wsm.beans;

import axs.util.FileArchiveCategory;

public class FileArchiveBean extends ExtCoreBean {

	private FileArchiveCategory fileCategory = FileArchiveCategory.UNKNOWN;
	private String deviceNotes;

	public FileArchiveCategory getFileCategory() {
		return fileCategory;
	}

	public void setFileCategory(FileArchiveCategory fileCategory) {
		this.fileCategory = fileCategory;
	}

	public String getDeviceNotes() {
		return deviceNotes;
	}

	public void setDeviceNotes(String deviceNotes) {
		this.deviceNotes = deviceNotes;
	}
}
