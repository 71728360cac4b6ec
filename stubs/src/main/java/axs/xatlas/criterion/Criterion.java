// Stand-in for axs.xatlas.criterion.Criterion, one restriction of a criteria query that the AXS server evaluates.
package axs.xatlas.criterion;

import java.io.Serializable;

public interface Criterion extends Serializable {
}
