// Stand-in for axs.object.beans.FMCBean of the maker's library, outside this project: the core of a field manager (network device) bean.
package axs.object.beans;

import java.util.HashSet;
import java.util.Set;

public class FMCBean extends CoreBean {

	private static final long serialVersionUID = 1L;

	private final Set<Short> downloadImageTypes = new HashSet<Short>();

	public boolean isDownloadImage(short imageBeanType) {
		return downloadImageTypes.contains(Short.valueOf(imageBeanType));
	}

	public void setDownloadImage(short imageBeanType, boolean download) {
		if (download)
			downloadImageTypes.add(Short.valueOf(imageBeanType));
		else
			downloadImageTypes.remove(Short.valueOf(imageBeanType));
	}
}
