// Stand-in for axs.util.configuration.Property of the maker's library, outside this project: one key and value of a configuration.
package axs.util.configuration;

public class Property {

	private final String name;
	private String value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	void setValue(String value) {
		this.value = value;
	}
}
