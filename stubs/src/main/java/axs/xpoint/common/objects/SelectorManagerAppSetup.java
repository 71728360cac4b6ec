// Stand-in for axs.xpoint.common.objects.SelectorManagerAppSetup, the settings of the selector manager application of a terminal.
package axs.xpoint.common.objects;

import axs.object.beans.BeanKey;

import java.io.Serializable;

public class SelectorManagerAppSetup implements Serializable {

	private static final long serialVersionUID = 1L;

	private BeanKey selectorKey;

	public BeanKey getSelectorKey() {
		return selectorKey;
	}

	public void setSelectorKey(BeanKey selectorKey) {
		this.selectorKey = selectorKey;
	}
}
