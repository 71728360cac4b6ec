package axs.gui.managers;

import axs.spectiva.camera.controls.VcrCamera;

/**
 * Extends VcrCamera with a camera name and a VCR id. Each constructor passes its camera arguments
 * to the matching super constructor and stores the two extra values, which the setters can later
 * replace. The class adds no further behavior.
 */
public class VcrCameraExt extends VcrCamera
{
	private String cameraName;
	private int vcrId;
	
	public VcrCameraExt(short objid, String cameraName, int vcrId ) {
		super(objid);
		this.cameraName = cameraName;
		this.vcrId = vcrId;
	}
	public VcrCameraExt(short objid, byte vcrBrand, int address, String cameraName, int vcrId) {
		super(objid, vcrBrand, address);
		this.cameraName = cameraName;
		this.vcrId = vcrId;
	}
	public VcrCameraExt(short objid, long url, String cameraName, int vcrId) {
		super(objid, url);
		this.cameraName = cameraName;
		this.vcrId = vcrId;
	}
	public void setCameraName(String name) 	{
		this.cameraName = name;
	}
	public String cameraName() {
		return this.cameraName;
	}
	public final int getVcrId() {
		return this.vcrId;
	}
	public final void setVcrId(int value) {
		this.vcrId = value;
}
}
