// Stand-in for axs.object.beans.X1ExternalReaderSettings of the maker's library, outside this project.
package axs.object.beans;

public class X1ExternalReaderSettings extends X1PrimaryReaderSettings {

	private static final long serialVersionUID = 1L;

	private boolean wiegandOutput37bitH10302;
	private int ledRed;

	public boolean isWiegandOutput37bitH10302() {
		return wiegandOutput37bitH10302;
	}

	public void setWiegandOutput37bitH10302(boolean wiegandOutput37bitH10302) {
		this.wiegandOutput37bitH10302 = wiegandOutput37bitH10302;
	}

	public int getLedRed() {
		return ledRed;
	}

	public void setLedRed(int ledRed) {
		this.ledRed = ledRed;
	}
}
