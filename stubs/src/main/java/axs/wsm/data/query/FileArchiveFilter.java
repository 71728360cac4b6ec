// Stand-in for axs.wsm.data.query.FileArchiveFilter of the maker's library, outside this project.
package axs.wsm.data.query;

import java.util.Collection;

import axs.util.FileArchiveCategory;

public class FileArchiveFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String exactName;
	private FileArchiveCategory fileCategory;
	private int id;
	private Collection<FileArchiveCategory> fileCategoryList;

	public FileArchiveFilter() {
		super((short) 148);
		setBeanType((short) 161);
	}

	public String getExactName() {
		return exactName;
	}

	public void setExactName(String exactName) {
		this.exactName = exactName;
	}

	public FileArchiveCategory getFileCategory() {
		return fileCategory;
	}

	public void setFileCategory(FileArchiveCategory fileCategory) {
		this.fileCategory = fileCategory;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Collection<FileArchiveCategory> getFileCategoryList() {
		return fileCategoryList;
	}

	public void setFileCategoryList(Collection<FileArchiveCategory> fileCategoryList) {
		this.fileCategoryList = fileCategoryList;
	}
}
