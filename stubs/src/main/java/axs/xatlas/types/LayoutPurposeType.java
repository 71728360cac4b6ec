// Stand-in for axs.xatlas.types.LayoutPurposeType, what a print layout is for.
package axs.xatlas.types;

import java.io.Serializable;

public class LayoutPurposeType implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum LayoutPurpose {
		CARD_PRINTING,
		PASS_PRINTING,
		DIGITAL_SIGNATURE
	}
}
