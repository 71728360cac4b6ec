package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.wsm.beans.OperatorBean;

import java.beans.PropertyChangeListener;

/**
 * Controlla se l'opzione "La password scade" deve essere mostrata.<br>
 * L'opzione e' visibile solamente se l'operatore non ha una policy LDAP
 * (ldapPolicy uguale a 0).
 */
public class PasswordExpiresCheckBoxEditor extends CheckBoxEditor {

  private final PropertyChangeListener ldapPolicyListener = new PasswordExpiresCheckBoxEditorClosure(this);
  
  @Override
  public void arm() {
    if (!isArmed()) {
      final PropertyEditor editor = getEditor("ldapPolicy");
      if (editor != null) {
        editor.addPropertyChangeListener(ldapPolicyListener, "value");
      }
    }
    
    super.arm();
  }
  
  @Override
  public void destroy() {
    if (isArmed()) {
      final PropertyEditor editor = getEditor("ldapPolicy");
      if (editor != null) {
        editor.removePropertyChangeListener(ldapPolicyListener, "value");
      }
    }
    
    super.destroy();
  }
  
  @Override
  public void setValue(Object value) {
    OperatorBean operator = (OperatorBean)getBean();
    setVisible(operator == null || operator.getLdapPolicy() == 0);
    super.setValue(value);
  }
}
