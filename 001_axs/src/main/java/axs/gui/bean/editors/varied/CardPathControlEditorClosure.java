package axs.gui.bean.editors.varied;

final class CardPathControlEditorClosure implements Runnable {
  private final CardPathControlEditor editor;
  private final boolean enabled;

  CardPathControlEditorClosure(CardPathControlEditor editor, boolean enabled) {
    this.editor = editor;
    this.enabled = enabled;
  }

  /**
   * The flag is captured at construction, so the run uses the value from that moment.
   */
  public void run() {
    CardPathControlEditor.access$000(editor, enabled);
  }
}
