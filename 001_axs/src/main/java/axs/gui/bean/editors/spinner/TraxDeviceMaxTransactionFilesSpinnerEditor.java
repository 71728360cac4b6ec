/*
 * Spinner editor whose bounds are the minimum and maximum transaction file counts defined on
 * TraxDeviceBean.
 */
package axs.gui.bean.editors.spinner;

import axs.object.beans.TraxDeviceBean;

public class TraxDeviceMaxTransactionFilesSpinnerEditor extends SpinnerEditor
{
	public int getMinValue() {return TraxDeviceBean.MIN_TRANSACTION_FILES;}
	public int getMaxValue() {return TraxDeviceBean.MAX_TRANSACTION_FILES;}
}
