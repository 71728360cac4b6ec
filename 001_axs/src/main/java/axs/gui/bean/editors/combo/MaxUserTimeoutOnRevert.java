/*
 * Declares an editor that adds nothing to ApbZoneTimeFieldEditor and so behaves exactly like it.
 */
package axs.gui.bean.editors.combo;

public class MaxUserTimeoutOnRevert extends ApbZoneTimeFieldEditor {

}
