// Stand-in for axs.wsm.beans.import_export.ExportBeanAccess of the maker's library, outside this project.
package axs.wsm.beans.import_export;

public interface ExportBeanAccess {
}
