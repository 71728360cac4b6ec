/*
 * Edits an HTTP tunnel identifier as a text field. The field's visibility follows the bean's
 * reverse-tunnel flag, and its text must pass the regular MAC address check. arm and destroy add
 * and remove a value listener on the sibling "wsmHttpReverseTunnel" editor, each guarded by
 * isArmed. print passes FALSE instead of the value when the bean's tunnel flag is off.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.exceptions.FormException;
import axs.util.StringUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFMCBean;

import java.beans.PropertyChangeListener;

public class HttpTunnelIdentifierTextEditor extends TextFieldEditor {

   /**
    * A single listener instance is held, so destroy removes exactly the object that arm
    * registered.
    */
   private final PropertyChangeListener httpTunnelListener = new HttpTunnelIdentifierTextEditorClosure(this);

   @Override
   public void arm() {
      if (!isArmed()) {
         final PropertyEditor editor = getEditor("wsmHttpReverseTunnel");
         if (editor != null) {
            editor.addPropertyChangeListener(httpTunnelListener, "value");
         }
      }
      super.arm();
   }

   @Override
   public void destroy() {
      if (isArmed()) {
         final PropertyEditor editor = getEditor("wsmHttpReverseTunnel");
         if (editor != null) {
            editor.removePropertyChangeListener(httpTunnelListener, "value");
         }
      }
      super.destroy();
   }

   @Override
   public void setValue(final Object value) {
      final ExtFMCBean bean = (ExtFMCBean) getBean();
      // With no bean the field stays visible; otherwise it shows only while the reverse tunnel
      // flag is on.
      setVisible(bean == null || bean.isWsmHttpReverseTunnel());
      super.setValue(value);
   }

   @Override
   public boolean checkValidity() throws FormException {
      final boolean validityR = StringUtils.checkRegularMacAddress(textField.getText());
      if (!validityR) {
         return false;
      }
      return true;
   }

   @Override
   public String print(final ExtCoreBean extCoreBean, final Object value) {
      final ExtFMCBean bean = (ExtFMCBean) extCoreBean;
      if (bean != null && !bean.isWsmHttpTunnel()) {
         return super.print(bean, Boolean.FALSE);
      }
      return super.print(bean, value);
   }
}
