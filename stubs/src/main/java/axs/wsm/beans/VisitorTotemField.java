// Stand-in for axs.wsm.beans.VisitorTotemField of the maker's library, outside this project: the visitor form fields of the totem.
package axs.wsm.beans;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

public enum VisitorTotemField implements TotemField {
	LASTNAME(0, "lastname", "Totem.step.visitorIdentification.lastname", FormFieldOption.REQUIRED),
	FIRSTNAME(1, "firstname", "Totem.step.visitorIdentification.firstname", FormFieldOption.REQUIRED),
	EMAIL(2, "email", "Totem.step.visitorIdentification.email", FormFieldOption.OPTIONAL),
	TELEPHONE(3, "telephone", "Totem.step.visitorIdentification.telephone", FormFieldOption.OPTIONAL),
	DOCUMENT_TYPE(4, "documentType", "Totem.step.visitorIdentification.documentType", FormFieldOption.OPTIONAL);

	private final int id;
	private final String propertyName;
	private final String label;
	private final FormFieldOption defaultOption;
	private final ImmutableSet<FormFieldOption> options;

	private VisitorTotemField(int id, String propertyName, String label, FormFieldOption defaultOption) {
		this.id = id;
		this.propertyName = propertyName;
		this.label = label;
		this.defaultOption = defaultOption;
		this.options = Sets.immutableEnumSet(FormFieldOption.REQUIRED, FormFieldOption.OPTIONAL);
	}

	public int getId() {
		return id;
	}

	public String getTooltip() {
		return null;
	}

	public String getLabel() {
		return label;
	}

	public boolean isIndexedProperty() {
		return false;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public int getPropertyIndex() {
		return -1;
	}

	public ImmutableSet<FormFieldOption> getOptions() {
		return options;
	}

	public FormFieldOption getDefaultOption() {
		return defaultOption;
	}
}
