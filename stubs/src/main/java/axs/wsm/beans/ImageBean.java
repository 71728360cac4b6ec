// Stand-in for axs.wsm.beans.ImageBean of the maker's library, outside this project: a stored image.
package axs.wsm.beans;

import axs.util.image.AxsImageIcon;

import java.util.Date;

public class ImageBean extends ExtCoreBean {

	private byte[] blob;
	private Date logAcquisition;
	private Date logUpdate;
	private Date logInsert;
	private short beanType;
	private short imageSubType;
	private AxsImageIcon image;
	private int objectVersion;

	public ImageBean() {
		setType((short) 48);
	}

	public byte[] getBlob() {
		return blob;
	}

	public void setBlob(byte[] blob) {
		this.blob = blob;
	}

	public Date getLogAcquisition() {
		return logAcquisition;
	}

	public void setLogAcquisition(Date logAcquisition) {
		this.logAcquisition = logAcquisition;
	}

	public Date getLogUpdate() {
		return logUpdate;
	}

	public void setLogUpdate(Date logUpdate) {
		this.logUpdate = logUpdate;
	}

	public Date getLogInsert() {
		return logInsert;
	}

	public void setLogInsert(Date logInsert) {
		this.logInsert = logInsert;
	}

	public short getBeanType() {
		return beanType;
	}

	public void setBeanType(short beanType) {
		this.beanType = beanType;
	}

	public short getImageSubType() {
		return imageSubType;
	}

	public void setImageSubType(short imageSubType) {
		this.imageSubType = imageSubType;
	}

	public AxsImageIcon getImage() {
		return image;
	}

	public void setImage(AxsImageIcon image) {
		this.image = image;
	}

	public int getObjectVersion() {
		return objectVersion;
	}

	public void setObjectVersion(int objectVersion) {
		this.objectVersion = objectVersion;
	}
}
