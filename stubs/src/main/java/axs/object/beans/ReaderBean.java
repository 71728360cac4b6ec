// Stand-in for axs.object.beans.ReaderBean of the maker's library, outside this project: the core of a reader bean.
package axs.object.beans;

public class ReaderBean extends CoreBean {

	private static final long serialVersionUID = 1L;

	private byte typology;
	private boolean enabled;
	private boolean display;
	private boolean embeddedPrimary;
	private Byte swipeConversion;

	public byte getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = typology;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isDisplay() {
		return display;
	}

	public void setDisplay(boolean display) {
		this.display = display;
	}

	public boolean isEmbeddedPrimary() {
		return embeddedPrimary;
	}

	public void setEmbeddedPrimary(boolean embeddedPrimary) {
		this.embeddedPrimary = embeddedPrimary;
	}

	public Byte getSwipeConversion() {
		return swipeConversion;
	}

	public void setSwipeConversion(Byte swipeConversion) {
		this.swipeConversion = swipeConversion;
	}
}
