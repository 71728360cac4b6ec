// Stand-in for axs.xilo.XpointDisplayer of the maker's library, outside this project: the display logic of an XPoint terminal over its envelope container.
package axs.xilo;

import axs.xpoint.enveloper.EnvelopContainer;

public abstract class XpointDisplayer {

	private final EnvelopContainer container;
	private final boolean standalone;

	protected XpointDisplayer(EnvelopContainer container, boolean standalone) {
		this.container = container;
		this.standalone = standalone;
	}

	public String toString() {
		return getClass().getName() + "[" + container + (standalone ? ", standalone" : "") + "]";
	}
}
