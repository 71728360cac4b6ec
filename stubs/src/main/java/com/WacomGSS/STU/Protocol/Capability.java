// Stand-in for com.WacomGSS.STU.Protocol.Capability of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU.Protocol;

public class Capability {

	private final int tabletMaxX;
	private final int tabletMaxY;
	private final int screenWidth;
	private final int screenHeight;
	private final int encodingFlag;

	public Capability(int tabletMaxX, int tabletMaxY, int screenWidth, int screenHeight, int encodingFlag) {
		this.tabletMaxX = tabletMaxX;
		this.tabletMaxY = tabletMaxY;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.encodingFlag = encodingFlag;
	}

	public int getTabletMaxX() {
		return tabletMaxX;
	}

	public int getTabletMaxY() {
		return tabletMaxY;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public int getEncodingFlag() {
		return encodingFlag;
	}
}
