package axs.gui.bean.editors.combo;

/**
 * Serves the same purpose of SiteRequiredComboEditor, but once definitionDone is set to true,
 * setEnabled(true) is ignored until setDefinitionDone(false) is called.
 *
 */
public class SiteRequiredAuthComboEditor extends SiteRequiredComboEditor {

	private boolean definitionDone = false;
	
	public final void setDefinitionDone(boolean done) {
		definitionDone = done;
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		if (enabled && definitionDone)
			return;
		super.setEnabled(enabled);
	}
	
}
