/*
 * Immutable serializable value pairing a formatted address with BigDecimal latitude and longitude.
 */
package axs.gui.util;

import java.io.Serializable;
import java.math.BigDecimal;

public class AxsGeocodingResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String formattedAddress;
	private final BigDecimal latitude;
	private final BigDecimal longitude;

	public AxsGeocodingResult(String formattedAddress, BigDecimal latitude, BigDecimal longitude) {
		this.formattedAddress = formattedAddress;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getFormattedAddress() {
		return formattedAddress;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	/**
	 * Returns only the address, so anything that renders this object as text shows the address
	 * without coordinates; a null address gives null.
	 */
	public String toString() {
		return formattedAddress;
	}
}
