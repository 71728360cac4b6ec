// Stand-in for axs.wsm.beans.FormFieldOption of the maker's library, outside this project: how a form field is asked for.
package axs.wsm.beans;

public enum FormFieldOption {
	REQUIRED("FormFieldOption.required"),
	OPTIONAL("FormFieldOption.optional");

	private final String label;

	private FormFieldOption(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
