// Stand-in for axs.util.configuration.TypeMetadata of the maker's library, outside this project: the declared type of a configuration property (stored as a "#@type name type" comment).
package axs.util.configuration;

public class TypeMetadata {

	private final String name;
	private final Object type;

	public TypeMetadata(String name, Object type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public Object getType() {
		return type;
	}
}
