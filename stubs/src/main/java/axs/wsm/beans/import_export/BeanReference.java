// Stand-in for axs.wsm.beans.import_export.BeanReference of the maker's library, outside this project: a bean met while exporting or importing a branch.
package axs.wsm.beans.import_export;

import axs.object.beans.BeanKey;

public interface BeanReference {

	BeanKey getKey();

	String getName();

	String getDescription();
}
