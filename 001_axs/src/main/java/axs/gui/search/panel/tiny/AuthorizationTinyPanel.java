/*
 * Combo filter on descriptors of bean type 39; BeanComboTinyPanel's constructor does the rights
 * check and the layout, using these two overrides.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.exceptions.RightException;

public class AuthorizationTinyPanel extends BeanComboTinyPanel {
   private static final long serialVersionUID = -4210538039851740481L;

   public AuthorizationTinyPanel() throws RightException {

   }

   protected String getTitle() {
      return "TinyPanel.authorization";
   }

   protected short getBeanType() {
      return 39;
   }
}
