/*
 * Editor for an IP address or host name: right-aligned and up to 64 characters, with width and
 * validation set by whether the startup settings enable FQDN. With FQDN off, the text goes through
 * GuiUtils.checkIpAddress; with it on, only the required check applies.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ClientStartup;
import axs.wsm.beans.ExtCameraBean;
import axs.wsm.beans.ExtVcrSpectivaBean;
import axs.wsm.data.query.IdFilter;

import java.util.Collection;

import javax.swing.SwingConstants;

/**
 * Editor for IP address
 */
public class NetAddressTextEditor extends TextFieldEditor {

   /**
    * {@inheritDoc}
    */
   @Override
   public void build() {

      super.build();
      textField.setHorizontalAlignment(SwingConstants.RIGHT);
      // For bean type 76, the camera's parent is read as type 74. The editor is hidden for camera
      // types 0 and 2, and for type 1 when that parent's camera type is 10.
      if (getBeanType() == 76) {
         final ExtCameraBean bean = (ExtCameraBean) getBean();
         boolean isOnSpectiva = false;
         try {
            final Collection coll = ServiceManager.instance().readBean((short) 74,
                  new IdFilter(bean.getParentId()));
            if (!coll.isEmpty()) {
               final ExtVcrSpectivaBean spectiva = (ExtVcrSpectivaBean) coll.iterator().next();
               isOnSpectiva = spectiva.getCameraType() == 10;
            }
         } catch (final Exception e) {
            GuiLogger.printEx(e);
         }

         if (bean.getCameraType() == 0 || bean.getCameraType() == 2 ||
               (bean.getCameraType() == 1 && isOnSpectiva)) {
            this.setVisible(false);
         }
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean checkValidity() throws FormException {
      final String text = (String) getValue();
      // A required empty field is invalid without an error; an empty field that isn't required
      // still reaches the address check when FQDN is off.
      if (getProperty().isRequired() && text.length() == 0) {
         return false;
      } else {

         boolean fqdn = false;
         try {
            final ClientStartup clientStartup = ServiceManager.instance().getStartupConfiguration();
            // A null startup configuration, null start settings or an exception all leave fqdn
            // false, so the IP address check applies.
            fqdn = !(clientStartup == null || clientStartup.getStartSettings() == null || !clientStartup.getStartSettings().isFqdnEnabled());
         } catch (final Exception e) {
            // Nothing to do
         }

         if (!fqdn) {
            // The call's return value is not used; the method returns true once it completes.
            GuiUtils.checkIpAddress(text);
         }
         return true;
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getTextLimit() {
      return 64;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getPreferredWidth() {
      try {
         final ClientStartup clientStartup = ServiceManager.instance().getStartupConfiguration();

         boolean fqdn = false;
         if (clientStartup != null && clientStartup.getStartSettings() != null) {
            fqdn = clientStartup.getStartSettings().isFqdnEnabled();
         }

         // FQDN names get 250 pixels; IP addresses, and any failure reading the configuration, get
         // 160.
         return fqdn ? 250 : 160;
      } catch (final Exception e) {
         return 160;
      }
   }

}
