package axs.gui.bean.editors.varied;

final class CardPathControlEditorClosure2 implements Runnable {
  private final CardPathControlEditor editor;
  private final String pathNameText;
  private final boolean noPath;

  CardPathControlEditorClosure2(CardPathControlEditor editor, String pathNameText, boolean noPath) {
    this.editor = editor;
    this.pathNameText = pathNameText;
    this.noPath = noPath;
  }

  /**
   * The text and flag are fixed at construction; the run applies them even if they have changed
   * since.
   */
  public void run() {
    CardPathControlEditor.access$100(editor, pathNameText, noPath);
  }
}
