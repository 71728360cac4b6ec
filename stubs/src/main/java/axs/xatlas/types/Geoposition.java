// Stand-in for axs.xatlas.types.Geoposition, the position on the map of an object of the plant.
package axs.xatlas.types;

import axs.util.geo.GeoHash;

import java.io.Serializable;

public class Geoposition implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean enabled;
	private boolean hidden;
	private GeoHash hash;
	private int proximity;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public GeoHash getHash() {
		return hash;
	}

	public void setHash(GeoHash hash) {
		this.hash = hash;
	}

	public int getProximity() {
		return proximity;
	}

	public void setProximity(int proximity) {
		this.proximity = proximity;
	}

	@Override
	public String toString() {
		return "Geoposition[enabled=" + enabled + ", hidden=" + hidden + ", hash=" + hash + ", proximity=" + proximity + "]";
	}
}
