// Stand-in for axs.wsm.beans.import_export.ExportBeanListener of the maker's library, outside this project: told of each bean of an export.
package axs.wsm.beans.import_export;

public interface ExportBeanListener {

	void beanQueued(BeanReference beanReference);

	void beanProcessing(BeanReference beanReference);

	void beanProcessed(BeanReference beanReference);
}
