// Stand-in for axs.interfaces.remote.IdentifiableType of the maker's library, outside this project: anything with an id and a bean type.
package axs.interfaces.remote;

import java.io.Serializable;

import axs.interfaces.Identifiable;

public interface IdentifiableType extends Identifiable, Serializable {

	short getType();
}
