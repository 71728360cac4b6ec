/*
 * Marks a subclass of ApbZoneTimeFieldEditor that adds no members of its own.
 */
package axs.gui.bean.editors.combo;

public class EmptyTimeoutOnChange extends ApbZoneTimeFieldEditor {
  }
