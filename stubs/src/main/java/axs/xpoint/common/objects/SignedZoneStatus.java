// Stand-in for axs.xpoint.common.objects.SignedZoneStatus, the signed status of a zone shown by a terminal.
package axs.xpoint.common.objects;

import java.io.Serializable;

public class SignedZoneStatus implements Serializable {

	private static final long serialVersionUID = 1L;
}
