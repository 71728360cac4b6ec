// Stand-in for axs.util.configuration.meta.PasswordType of the maker's library, outside this project: marks a configuration property whose value is a password.
package axs.util.configuration.meta;

import java.io.Serializable;

public class PasswordType implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String NAME = "password";

	public String toString() {
		return NAME;
	}
}
