package axs.gui.filters.providers;

import java.util.Collection;

/**
 * Provider of the possible values of a filtered property
 */
public interface Provider {

	/**
	 * @return the items shown to the user (identifiable: IdItem or descriptors)
	 */
	Collection getCollection();

	/**
	 * @return the value put in the criterion for the item with the given id
	 */
	Object getCriterionValue(int id);

	/**
	 * @return the value shown for a value of a criterion
	 */
	Object getDisplayValueFor(Object value);

	/**
	 * @return the id of the item of a value of a criterion, -1 if unknown
	 */
	int getValueId(Object value);
}
