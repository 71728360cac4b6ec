/*
 * Terminal behavior toggle editor that hides the time-zone check and shows the drop-zone check.
 */
package axs.gui.bean.editors.button;

public class ItemBehaviorToggleEditor extends TerminalBehaviorToggleEditor {

	@Override
	protected boolean isTimeZoneCheckVisible() {
		return false;
	}

	@Override
	protected boolean isDropZoneCheckVisible() {
		return true;
	}
	
	
	
}
