// Stand-in for axs.wsm.beans.import_export.ImportBeanPreProcessor of the maker's library, outside this project: changes each bean before it is imported.
package axs.wsm.beans.import_export;

import axs.wsm.beans.ExtCoreBean;

public interface ImportBeanPreProcessor {

	void process(ExtCoreBean bean);
}
