// Stand-in for axs.util.geo.GeoHash of the maker's library, outside this project: a geohash (base 32, 12 characters for a point).
package axs.util.geo;

import java.io.Serializable;

public class GeoHash implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";
	private static final int POINT_PRECISION = 12;

	private final String hash;

	public GeoHash(String hash) {
		this.hash = hash;
	}

	public static GeoHash fromCoordinates(double latitude, double longitude) {
		double[] lat = { -90.0, 90.0 };
		double[] lon = { -180.0, 180.0 };
		StringBuilder sb = new StringBuilder();
		boolean even = true;
		int bit = 0;
		int ch = 0;
		while (sb.length() < POINT_PRECISION) {
			double[] range = even ? lon : lat;
			double value = even ? longitude : latitude;
			double mid = (range[0] + range[1]) / 2;
			if (value >= mid) {
				ch |= 1 << (4 - bit);
				range[0] = mid;
			} else {
				range[1] = mid;
			}
			even = !even;
			if (++bit == 5) {
				sb.append(BASE32.charAt(ch));
				bit = 0;
				ch = 0;
			}
		}
		return new GeoHash(sb.toString());
	}

	public String getHash() {
		return hash;
	}

	public boolean isPoint() {
		return hash.length() >= POINT_PRECISION;
	}

	public double getLatitude() {
		double[][] box = decode();
		return (box[0][0] + box[0][1]) / 2;
	}

	public double getLongitude() {
		double[][] box = decode();
		return (box[1][0] + box[1][1]) / 2;
	}

	private double[][] decode() {
		double[] lat = { -90.0, 90.0 };
		double[] lon = { -180.0, 180.0 };
		boolean even = true;
		for (int i = 0; i < hash.length(); i++) {
			int cd = BASE32.indexOf(hash.charAt(i));
			for (int bit = 4; bit >= 0; bit--) {
				double[] range = even ? lon : lat;
				double mid = (range[0] + range[1]) / 2;
				if ((cd >> bit & 1) != 0) {
					range[0] = mid;
				} else {
					range[1] = mid;
				}
				even = !even;
			}
		}
		return new double[][] { lat, lon };
	}
}
