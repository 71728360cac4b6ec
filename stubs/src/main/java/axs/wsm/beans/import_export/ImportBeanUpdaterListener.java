// Stand-in for axs.wsm.beans.import_export.ImportBeanUpdaterListener of the maker's library, outside this project: told of each bean an import writes.
package axs.wsm.beans.import_export;

public interface ImportBeanUpdaterListener {

	void beanSaved(BeanReference beanReference);

	void beanUpdated(BeanReference beanReference);

	void errorSavingOrUpdating(BeanReference beanReference);
}
