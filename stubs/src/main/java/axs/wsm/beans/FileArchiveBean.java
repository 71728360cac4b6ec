// Stand-in for axs.wsm.beans.FileArchiveBean of the maker's library, outside this project: a file of the file archive and its category.
package axs.wsm.beans;

import axs.util.FileArchiveCategory;

public class FileArchiveBean extends ExtCoreBean {

	private FileArchiveCategory fileCategory = FileArchiveCategory.UNKNOWN;

	public FileArchiveCategory getFileCategory() {
		return fileCategory;
	}

	public void setFileCategory(FileArchiveCategory fileCategory) {
		this.fileCategory = fileCategory;
	}
}
