package axs.gui.bean.editors.text;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the identifier only while the reverse http tunnel is enabled.
 */
final class HttpTunnelIdentifierTextEditorClosure implements PropertyChangeListener {
   private final HttpTunnelIdentifierTextEditor editor;

   HttpTunnelIdentifierTextEditorClosure(HttpTunnelIdentifierTextEditor editor) {
      this.editor = editor;
   }

   public void propertyChange(PropertyChangeEvent evt) {
      editor.setVisible(Boolean.TRUE.equals(evt.getNewValue()));
   }
}
