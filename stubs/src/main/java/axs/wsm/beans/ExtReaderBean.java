// Stand-in for axs.wsm.beans.ExtReaderBean of the maker's library, outside this project: a card reader, a field device with its web request settings.
package axs.wsm.beans;

import axs.object.beans.HttpRequestReaderSettings;
import axs.object.beans.ImpinjSettings;

public class ExtReaderBean extends ExtFieldDeviceBean {

	private byte onAdr;
	private byte onDirectionUnknown;
	private byte onTrail;
	private int plateReaderType;

	private HttpRequestReaderSettings httpRequestSettings = new HttpRequestReaderSettings();
	private ImpinjSettings impinjSettings = new ImpinjSettings();

	public ImpinjSettings getImpinjSettings() {
		return impinjSettings;
	}

	public void setImpinjSettings(ImpinjSettings impinjSettings) {
		this.impinjSettings = impinjSettings;
	}

	public HttpRequestReaderSettings getHttpRequestSettings() {
		return httpRequestSettings;
	}

	public void setHttpRequestSettings(HttpRequestReaderSettings httpRequestSettings) {
		this.httpRequestSettings = httpRequestSettings;
	}

	public byte getOnAdr() {
		return onAdr;
	}

	public void setOnAdr(byte onAdr) {
		this.onAdr = onAdr;
	}

	public byte getOnDirectionUnknown() {
		return onDirectionUnknown;
	}

	public void setOnDirectionUnknown(byte onDirectionUnknown) {
		this.onDirectionUnknown = onDirectionUnknown;
	}

	public byte getOnTrail() {
		return onTrail;
	}

	public void setOnTrail(byte onTrail) {
		this.onTrail = onTrail;
	}

	public int getPlateReaderType() {
		return plateReaderType;
	}

	public void setPlateReaderType(int plateReaderType) {
		this.plateReaderType = plateReaderType;
	}
}
