/*
 * Spinner editor limiting the UDP port to 1 through 0xfffe (65534).
 */
package axs.gui.bean.editors.spinner;

public class IsoTechUdpPortSpinnerEditor extends SpinnerEditor {

	public IsoTechUdpPortSpinnerEditor() {}
	
	public int getMinValue(){
		return 0x01;
	}
	
	public int getMaxValue(){
		return 0xfffe;
	}
}
