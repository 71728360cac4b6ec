// Stand-in for axs.xatlas.criterion.Projection, a column that a criteria query returns.
package axs.xatlas.criterion;

import java.io.Serializable;

public interface Projection extends Serializable {
}
