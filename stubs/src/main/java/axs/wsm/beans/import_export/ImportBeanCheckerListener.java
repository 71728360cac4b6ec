// Stand-in for axs.wsm.beans.import_export.ImportBeanCheckerListener of the maker's library, outside this project.
package axs.wsm.beans.import_export;

public interface ImportBeanCheckerListener {
}
