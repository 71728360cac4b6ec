/*
 * Network address editor whose validation and enabled state depend on the SuperWSM setting of the
 * bean and its sibling editor.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.WsmBean;

/**
 * Override of net address editor in order to handle SuperWSM beans
 */
public class MultiServerIpAddressTextEditor extends NetAddressTextEditor {

   @Override
   public boolean checkValidity() throws FormException {
      // The superWsmEnabled editor's value is unboxed as a Boolean; when it is false, the address
      // is accepted without any check.
      if ((Boolean) getEditor("superWsmEnabled").getValue()) {
         return super.checkValidity();
      }

      return true;
   }

   @Override
   public void setReadOnly(final boolean value) {
      super.setReadOnly(value);
      final WsmBean bean = (WsmBean) getBean();

      // The field is enabled only when SuperWSM is on and the bean's WSM address is positive,
      // whatever read-only value was just applied.
      setEnabled(bean.isSuperWsmEnabled() && bean.getAxsId().getWsmAddress() > 0);
   }
}
