// Stand-in for axs.wsm.beans.ExtGraphicConfigurationBean of the maker's library, outside this project: a graphic configuration of Xpoint terminals.
package axs.wsm.beans;

public class ExtGraphicConfigurationBean extends ExtCoreBean {

	private byte typology;
	private byte[] blob;

	public byte getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = typology;
	}

	public byte[] getBlob() {
		return blob;
	}

	public void setBlob(byte[] blob) {
		this.blob = blob;
	}
}
