/*
 * Edits an OnvifLinkParameters object through a set of inner editors that all read and write one
 * shared instance held in the field value. setValue copies the incoming object into that instance
 * and calls onSet. Each inner editor's onSet copies one field from it into its widget, and each
 * onGet writes its widget back. getValue calls onGet before returning the instance. addEditors
 * builds the inner editors and registers them, and print loads a value into them and formats each
 * registered component as a label/property pair.
 */
package axs.gui.bean.editors.button;

import axs.Version;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.bean.editors.spinner.SpinnerEditor;
import axs.gui.bean.editors.text.NetAddressTextEditor;
import axs.gui.bean.editors.text.PasswordTextEditor;
import axs.gui.bean.editors.text.PortNumberTextEditor;
import axs.gui.bean.editors.text.ShortTextFieldEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.object.beans.OnvifLinkParameters;
import axs.wsm.beans.ExtCoreBean;

import java.awt.event.ItemListener;
import java.util.Iterator;

/**
 * Manage a {@link OnvifLinkParameters} object.
 * 
 */
public class OnvifLinkParametersEditor extends ComposedObjectEditor {
  
  /**
   * A single instance lives as long as the editor; setValue copies into it instead of replacing
   * it, so the inner classes, which reach it through the enclosing instance, keep working on
   * current data, and getValue hands out this same object.
   */
  private final OnvifLinkParameters value = new OnvifLinkParameters();

  public OnvifLinkParametersEditor() { /* nothing */ }
  
  @Override
  public Object getValue() {
    onGet();
    return value;
  }

  @Override
  public void setValue(Object obj) {
    // A null argument is ignored: the previous contents and the widgets stay as they were.
    if (obj == null) {
      return;
    }
    
    if (obj instanceof OnvifLinkParameters) {
      value.set((OnvifLinkParameters)obj);
      onSet();
    }
    else {
      // Any other type is only logged; value keeps its previous contents and onSet is not called.
      GuiLogger.error(OnvifLinkParametersEditor.class, obj.getClass().getName() + " is not an OnvifParametersEditor.");
    }
  }
  
  // == ADD EDITORS
  
  public PropertyEditor ipAddress, port, userOnvif, passwordOnvif;
  public PropertyEditor receiveTimeout;
  public PropertyEditor connectionTimeout;
  public PropertyEditor https;
  public PropertyEditor authentication;
  
  @Override
  protected void addEditors() {
    // sub-editors
    ipAddress = new OnvifIpAddressEditor();
    port = new OnvifPortEditor();
    userOnvif = new OnvifUserTextEditor();
    passwordOnvif = new OnvifPasswordTextEditor();
    
    // timeout
    connectionTimeout = new ConnectionTimeoutEditor();
    receiveTimeout = new ReceiveTimeoutEditor();
    
    // autenticazione e protocollo
    https = new HttpsEditor();
    authentication = new AuthenticationEditor();
    
    // add editor
    add(ipAddress, "ipAddress", "ipAddress");
    add(port, "port", "port");
    add(userOnvif, "LegacyDevice.userOnvif", "userOnvif");
    add(passwordOnvif, "LegacyDevice.passwordOnvif", "passwordOnvif");
    add(connectionTimeout, "LegacyDevice.connectTimeout", "connectionTimeout");
    add(receiveTimeout, "LegacyDevice.protocolTimeout", "receiveTimeout");
    // The authentication editor is registered under the property name digest, not authentication.
    add(authentication, "LegacyDevice.authentication", "digest");
    // The https editor is constructed in every build but registered only when
    // Version.isDevelopment() returns true.
    if (Version.isDevelopment()) {
      add(https, "https", "https");
    }
  }
  
  // == START SUB EDITORS

  class OnvifIpAddressEditor extends NetAddressTextEditor {

    @Override
    public void onSet() {
      setValue(value.getIpAddress());
    }

    @Override
    public void onGet() {
      value.setIpAddress((String)getValue());
    }
  }

  class OnvifPortEditor extends PortNumberTextEditor {

    @Override
    public void onSet() {
      // The int port is passed in, while onGet reads the editor value back as a String.
      setValue(value.getPort());
    }

    @Override
    public void onGet() {
      // Integer.parseInt throws NumberFormatException if the text is empty or not a decimal
      // number.
      value.setPort(Integer.parseInt((String)getValue()));
    }
    
  }
  
  class OnvifUserTextEditor extends ShortTextFieldEditor {

    @Override
    public void onSet() {
      setValue(value.getUserOnvif());
    }

    @Override
    public void onGet() {
      value.setUserOnvif((String)getValue());
    }

    @Override
    protected int getTextLimit() {
      // User names are limited to 16 characters, matching the 16-character password maximum below.
      return 16;
    }

    @Override
    protected int getPreferredWidth() {
      return 160;
    }
    
  }
  
  class OnvifPasswordTextEditor extends PasswordTextEditor {

    @Override
    public void onSet() {
      setValue(value.getPasswordOnvif());  
    }

    @Override
    public void onGet() {
      value.setPasswordOnvif((String)getValue());
    }

    @Override
    public boolean checkValidity() throws FormException {
      // Uses the parent's checks without its complexity rules, so a short, simple password can
      // pass.
      if (!super.checkValidityWithoutComplexity()) {
        return false;
      }
      
      final String pwd = (String)getValue();
      // An empty password is accepted outright; any other value must also pass
      // GuiUtils.checkNameValidity.
      if (pwd.length() == 0) {
        return true;
      }
      
      return GuiUtils.checkNameValidity(pwd);
    }

    @Override
    public void build() {
      super.build();
      
      // The labels reuse the FTP password resource keys.
      passwordFieldLabel.setText(ResourceManager.getString("FtpPassword.password"));
      confirmPasswordFieldLabel.setText(ResourceManager.getString("FtpPassword.passwordConfirm"));
    }

    @Override
    protected int getMaximumPasswordLength() {
      return 16;
    }

    @Override
    protected int getMinimumPasswordLength() {
      return 0;
    }
  }
  
  class ConnectionTimeoutEditor extends SpinnerEditor {

    @Override
    public int getMinValue() {
      return 1;
    }
    
    @Override
    public int getMaxValue() {
      return 60;
    }
    
    /**
     * The bean stores milliseconds and the spinner shows whole seconds from 1 to 60; integer
     * division truncates, so 2500 ms is shown as 2.
     */
    @Override
    public void onSet() {
      // mostra il timeout in secondi
      setValue(value.getConnectionTimeout() / 1000);
    }

    /**
     * The reverse conversion multiplies by 1000, so a spinner value of 5 stores 5000; a stored
     * 2500 becomes 2000 after one set/get cycle.
     */
    @Override
    public void onGet() {
      // salva il timeout in msec
      value.setConnectionTimeout(((Number)getValue()).intValue() * 1000);
    }
  }
  
  /**
   * Same 1 to 60 second range and the same millisecond/second conversion as
   * ConnectionTimeoutEditor, applied to the receive timeout.
   */
  class ReceiveTimeoutEditor extends SpinnerEditor {

    @Override
    public int getMinValue() {
      return 1;
    }
    
    @Override
    public int getMaxValue() {
      return 60;
    }
    
    @Override
    public void onSet() {
      // mostra il timeout in secondi
      setValue(value.getReceiveTimeout() / 1000);
    }

    @Override
    public void onGet() {
      // salva il timeout in msec
      value.setReceiveTimeout(((Number)getValue()).intValue() * 1000);
    }
  }

  class HttpsEditor extends CheckBoxEditor {

    private ItemListener listener;
    
    @Override
    public void onSet() {
      getCheckbox().setSelected(value.isHttps());
    }

    @Override
    public void onGet() {
      value.setHttps(getCheckbox().isSelected());
    }
    
    /**
     * Swaps the port only when it holds the other default, compared as text: checked turns "80"
     * into "443", unchecked turns "443" into "80", and a custom port such as "8080" is left
     * untouched.
     */
    void checkPortValue() {
      if (check.isSelected()) {
        if ("80".equals(port.getValue())) {
          port.setValue("443");
        }
      }
      else {
        if ("443".equals(port.getValue()))
          port.setValue("80");
      }
    }

    @Override
    public void build() {
      super.build();

      // The listener is kept in a field so destroy can remove the very same instance it
      // registered.
      listener = new OnvifLinkParametersEditorHttpsEditorClosure(this);
      
      check.addItemListener(listener);
    }

    @Override
    public void destroy() {
      // Detaches the listener before the parent tears the checkbox down.
      check.removeItemListener(listener);
      
      super.destroy();
    }
    
  }
  
  class AuthenticationEditor extends IdItemComboEditor {

    @Override
    public void onSet() {
      // The authentication byte is boxed so it can be matched against the combo items, whose ids
      // are 0 and 1.
      setValue(new Byte(value.getAuthentication()));
    }

    @Override
    public void onGet() {
      // The selected item id is read back as a Number and narrowed to a byte.
      value.setAuthentication(((Number)getValue()).byteValue());
    }
    
    @Override
    protected Object[] getComboValues() {
      return new Object[] {
          new IdItem(0, ResourceManager.getString("LegacyDevice.authentication.basic")),
          new IdItem(1, ResourceManager.getString("LegacyDevice.authentication.digest")),
      };
    }
    
  }

  // == PRINT SUB EDITORS
  
  @Override
  public final String print(ExtCoreBean bean, Object value) {
    // Ensures the inner editors exist before use; the parameter named value shadows the field, and
    // setValue copies it into the field and fills the widgets.
    addEditorsOnce();
    setValue(value);
    StringBuffer buf = new StringBuffer();
    
    for (Iterator<ExtComponent> it = list.iterator() ; it.hasNext() ;) {
      ExtComponent c = it.next();
      // Takes the text after ",name=" in the component's toString and drops its last three
      // characters; e.g. ",name=portABC" gives "port". If the marker is absent, sl has one element
      // and sl[1] throws.
      String[] sl = c.toString().split(",name=");
      String propertyName = sl[1].substring(0, sl[1].length() - 3);

      PrintUtils.add(buf, c.label, propertyName);
    }
    
    // The last character is removed only when at least one entry was written, then the whole text
    // is trimmed.
    if (list.size() > 0)
      PrintUtils.removeLastChar(buf);

    return buf.toString().trim();
  }

}
