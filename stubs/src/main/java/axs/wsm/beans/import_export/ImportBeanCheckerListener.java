// Stand-in for axs.wsm.beans.import_export.ImportBeanCheckerListener of the maker's library, outside this project: told of each reference checked before an import.
package axs.wsm.beans.import_export;

public interface ImportBeanCheckerListener {

	void externalReferenceDoesNotExist(BeanReference beanReference);

	void internalReferenceAlreadyExists(BeanReference beanReference);

	void referenceProcessed(BeanReference beanReference);
}
