/*
 * Filters on biometric enrollment state with a combo of three IdItems, whose ids 0, 1 and 2 carry
 * the choices and are what getEnrolledStatus returns. Construction fails with RightException
 * unless the user may view bean type 95.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

/**
 * Filtro di ricerca sullo stato di registrazione biometrica
 * 
 */

public class BiometricTinyPanel extends TinyPanel {
   private static final long serialVersionUID = 6387140295225709026L;

   // definisce se nei risultati di ricerca restituire tutti i record, solo quelli registrati oppure solo quelli non registrati
   private JComboBox enrolledCombo;

   public BiometricTinyPanel() throws RightException {
      this.setTitle("TinyPanel.biometric");
      // The title is set before the rights check, and nothing is added to the panel when the check
      // fails.
      if (!VisibilityUtils
          .hasViewRight((short) 95)) {
         throw new RightException();
      }
      enrolledCombo = getComboOptions();

      getConstraints().fill = GridBagConstraints.HORIZONTAL;
      getConstraints().weightx = 1.0;
      getConstraints().gridx = 0;
      getConstraints().gridy = 0;
      add(enrolledCombo, getConstraints());
   }

   protected JRadioButton[] getRadioOptions() {
      // Returns an empty array; the choices are offered only through the combo.
      return new JRadioButton[] {};
   }

   protected JComboBox getComboOptions() {
      IdItemComboRenderer renderer = new IdItemComboRenderer();
      IdItem[] items = new IdItem[] {
          new IdItem(0,
              ResourceManager.getString("TinyPanel.enrolledDontCare")),
          new IdItem(1,
              ResourceManager.getString("TinyPanel.enrolledOnly")),
          new IdItem(2,
              ResourceManager.getString("TinyPanel.notEnrolledOnly")) };

      JComboBox jcb = TinyPanelFactory.createCombo();
      // DefaultComboBoxModel selects the first item, so a new panel reports 0, the
      // enrolledDontCare option, until the user picks another.
      jcb.setModel(new DefaultComboBoxModel(items));
      jcb.setRenderer(renderer);
      return jcb;
   }

   public int getEnrolledStatus() {
      return ((IdItem) enrolledCombo.getSelectedItem()).getId();
   }

   /**
    * Nothing to reload: the three options are fixed.
    */
   public void refresh() {
   }
}
