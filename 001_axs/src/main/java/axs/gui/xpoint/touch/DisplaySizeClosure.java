/*
 * XpointSettings view over a DisplaySize: width, height and rotation are read from it through its
 * static accessors, and rotation can be written back. Every other setting returns a fixed value of
 * true, 0, false or null. The millimetre setters do nothing, so the dimensions always come from
 * the DisplaySize.
 */
package axs.gui.xpoint.touch;

import axs.xpoint.common.control.XpointSettings;

/**
 * Settings that take the display dimensions and rotation from a {@code DisplaySize}.
 */
class DisplaySizeClosure implements XpointSettings { 
	
	/**
	 * The display size this object wraps.
	 */
	final DisplaySize displaySize;

	/**
	 * Constructs a {@code DisplaySizeClosure} instance that delegates to a {@code DisplaySize} instance.
	 */
	DisplaySizeClosure(DisplaySize displaySize) {
		this.displaySize = displaySize;
	}

	/**
	 * Fixed to true, so previews always show the pointer.
	 */
	@Override
	public boolean isShowMousePointer() {
		return true;
	}

	@Override
	public int getWorkerPoolSize() {
		return 0;
	}

	@Override
	public double getMmDisplayWidth() {
		return DisplaySize._access$000(this.displaySize);
	}

	@Override
	public double getMmDisplayHeight() {
		return DisplaySize._access$100(this.displaySize);
	}

	/**
	 * Ignored, so the width can change only through the DisplaySize itself.
	 */
	@Override
	public void setMmDisplayWidth(double widthMm) {
	}

	@Override
	public void setMmDisplayHeight(double heightMm) {
	}

	/**
	 * The user zone dump settings below are all unset, returning null, false or 0.
	 */
	@Override
	public String getUserZoneDumpPathFile() {
		return null;
	}

	@Override
	public String getUserZoneDumpNameFile() {
		return null;
	}

	@Override
	public String getUserZoneDumpStartString() {
		return null;
	}

	@Override
	public boolean getUserZoneDumpOnlyInternalZone() {
		return false;
	}

	@Override
	public String getUserZoneDumpDateFormat() {
		return null;
	}

	@Override
	public int getUserZoneDumpTimeoutAfterSync() {
		return 0;
	}

	@Override
	public String getUserZoneDumpExtensionFile() {
		return null;
	}

	@Override
	public int getDisplayRotation() {
		return DisplaySize._access$200(this.displaySize);
	}
	
	@Override
	public void setDisplayRotation(int rotation) {
		// Written into the wrapped DisplaySize, so getDisplayRotation and isDisplayVertical then
		// report the new value.
		DisplaySize._access$202(this.displaySize, rotation);
	}

	@Override
	public boolean isDisplayVertical() {
		// Only exactly 270 counts as vertical; for example, a rotation of 90 returns false.
		return DisplaySize._access$200(this.displaySize) == 270;
	}

	@Override
	public String getHtmlCharset() {
		return null;
	}

	@Override
	public String getMusterStationOfflineStartingString() {
		return null;
	}
}
