// Stand-in for axs.xatlas.types.PassParameters, the layout of a printed pass or signature: background images, font, width, points and sizes of its fields.
package axs.xatlas.types;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class PassParameters implements PassParametersConstants, Serializable {

	private static final long serialVersionUID = 1L;

	private int imageId;
	private int signatureImageId;
	private Integer fontSize;
	private Integer passWidth;
	private final Map<String, PointXY> points = new LinkedHashMap<String, PointXY>();
	private final Map<String, PointXY> sizes = new LinkedHashMap<String, PointXY>();

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public int getSignatureImageId() {
		return signatureImageId;
	}

	public void setSignatureImageId(int signatureImageId) {
		this.signatureImageId = signatureImageId;
	}

	public Integer getFontSize() {
		return fontSize;
	}

	public void setFontSize(Integer fontSize) {
		this.fontSize = fontSize;
	}

	public int getSignatureFontSize() {
		return fontSize == null ? 0 : fontSize.intValue();
	}

	public Integer getPassWidth() {
		return passWidth;
	}

	public void setPassWidth(Integer passWidth) {
		this.passWidth = passWidth;
	}

	public void addPoint(String prefix, String key, PointXY point) {
		points.put(prefix + key, point);
	}

	public PointXY getPoint(String key) {
		return points.get(key);
	}

	public Collection<String> getPointKeys() {
		return points.keySet();
	}

	public void clearPoints() {
		points.clear();
	}

	public void addSize(String prefix, String key, PointXY size) {
		sizes.put(prefix + key, size);
	}

	public PointXY getSize(String key) {
		return sizes.get(key);
	}

	public Collection<String> getSizeKeys() {
		return sizes.keySet();
	}

	public void clearSizes() {
		sizes.clear();
	}

	@Override
	public String toString() {
		return "PassParameters[imageId=" + imageId + ", signatureImageId=" + signatureImageId + ", fontSize=" + fontSize + ", passWidth=" + passWidth + ", points=" + points + ", sizes=" + sizes + "]";
	}
}
