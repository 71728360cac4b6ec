// Stand-in for axs.db.util.HugeBitSet of the maker's library, outside this project: a bit set of a fixed size (profiles, authorisations).
package axs.db.util;

import java.util.BitSet;

public class HugeBitSet extends BitSet {

	private static final long serialVersionUID = 1L;

	public HugeBitSet(int size) {
		super(size);
	}
}
