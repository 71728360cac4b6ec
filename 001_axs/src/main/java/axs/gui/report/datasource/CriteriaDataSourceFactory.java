package axs.gui.report.datasource;

import java.util.Collection;

/**
 * Recreates the data source of a sub-report when the page of its parent {@link CriteriaDataSource} changes.
 */
public interface CriteriaDataSourceFactory {

	/**
	 * @param values the values that the field of the parent report takes in the loaded page
	 */
	void parentPageLoaded(Collection values);
}
