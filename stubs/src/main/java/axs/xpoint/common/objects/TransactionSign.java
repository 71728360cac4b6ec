// Stand-in for axs.xpoint.common.objects.TransactionSign, a signed transaction shown by a terminal's enquiry.
package axs.xpoint.common.objects;

import java.io.Serializable;

public class TransactionSign implements Serializable {

	private static final long serialVersionUID = 1L;
}
