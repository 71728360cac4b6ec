// Stand-in for axs.wsm.beans.TotemField of the maker's library, outside this project: a field the totem asks for.
package axs.wsm.beans;

import com.google.common.collect.ImmutableSet;

public interface TotemField {

	int getId();

	String getTooltip();

	String getLabel();

	boolean isIndexedProperty();

	String getPropertyName();

	int getPropertyIndex();

	ImmutableSet<FormFieldOption> getOptions();

	FormFieldOption getDefaultOption();
}
