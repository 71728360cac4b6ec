// Stand-in for axs.util.ExtDbType of the maker's library, outside this project: the base of the settings values that beans carry.
package axs.util;

import java.io.Serializable;

public abstract class ExtDbType implements Serializable {

	private static final long serialVersionUID = 1L;
}
