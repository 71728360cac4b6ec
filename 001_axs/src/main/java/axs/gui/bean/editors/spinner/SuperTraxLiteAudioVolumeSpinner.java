/*
 * Spinner editor that passes 0 and 8 as bounds to MinMaxSpinnerEditor.
 */
package axs.gui.bean.editors.spinner;

public class SuperTraxLiteAudioVolumeSpinner extends MinMaxSpinnerEditor
{
	public SuperTraxLiteAudioVolumeSpinner()
	{
		super(0, 8);
	}
}
