// Stand-in for axs.db.types.xpoint.XPointConfig of the maker's library, outside this project: the configuration an XPoint terminal runs with.
package axs.db.types.xpoint;

import java.io.Serializable;

public interface XPointConfig extends Serializable {
}
