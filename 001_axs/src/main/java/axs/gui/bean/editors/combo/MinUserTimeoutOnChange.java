/*
 * Adds nothing to ApbZoneTimeFieldEditor and inherits all of its behavior.
 */
package axs.gui.bean.editors.combo;

public class MinUserTimeoutOnChange extends ApbZoneTimeFieldEditor {}
