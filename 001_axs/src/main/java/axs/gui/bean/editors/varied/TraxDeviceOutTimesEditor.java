package axs.gui.bean.editors.varied;

public class TraxDeviceOutTimesEditor extends MultipleSpinnerEditor {


	protected int getMinValue(int i) {
		return 0;
	}

	protected int getMaxValue(int i) {
		return 0xff; 
	} 

	protected int getSpinnerNumber() {
		return 1; // There is only one value to edit
	}

}
