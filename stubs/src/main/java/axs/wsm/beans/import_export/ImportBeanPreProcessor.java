// Stand-in for axs.wsm.beans.import_export.ImportBeanPreProcessor of the maker's library, outside this project.
package axs.wsm.beans.import_export;

public interface ImportBeanPreProcessor {
}
