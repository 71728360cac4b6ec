// Stand-in for axs.wsm.beans.ExtGraphicConfigurationBean of the maker's library, outside this project: a graphic configuration of Xpoint terminals.
package axs.wsm.beans;

import axs.db.types.xpoint.XPointTypology;

public class ExtGraphicConfigurationBean extends ExtCoreBean {

	private XPointTypology typology;
	private byte[] blob;
	private Object graphicSettings;

	public XPointTypology getTypology() {
		return typology;
	}

	public void setTypology(XPointTypology typology) {
		this.typology = typology;
	}

	public byte[] getBlob() {
		return blob;
	}

	public void setBlob(byte[] blob) {
		this.blob = blob;
	}

	public Object getGraphicSettings() {
		return graphicSettings;
	}

	public void setGraphicSettings(Object graphicSettings) {
		this.graphicSettings = graphicSettings;
	}
}
