/*
 * Number editor for a pass parameter whose visibility follows the descriptor selected in a sibling
 * combo editor and the pass parameters held by a SpecificPassEditor. arm registers a value
 * listener on the combo and applies visibility for the current selection at once; destroy removes
 * that listener. The parent editor is asked to show or hide this property by name.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ComboEditor;
import axs.gui.bean.editors.varied.SpecificPassEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.types.PassParameters;

import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;

/**
 * Number editor for pass parameters
 */
public class NumberTextEditorPass extends GenericNumberTextEditor {

   /**
    * The constructor casts the given editor to ComboEditor; null is allowed and skips both
    * listening and the visibility update.
    */
   private final ComboEditor editor;

   private final PropertyEditor parent;

   private final SpecificPassEditor passEditor;

   /**
    * One listener instance is kept so destroy removes exactly what arm added.
    */
   private final PropertyChangeListener layoutIdListener = new NumberTextEditorPassClosure(this);

   public NumberTextEditorPass(final PropertyEditor editor,
         final PropertyEditor parent,
         final SpecificPassEditor passEditor) {
      this.editor = (ComboEditor) editor;
      this.parent = parent;
      this.passEditor = passEditor;
   }

   @Override
   public void destroy() {
      if (editor != null) {
         editor.removePropertyChangeListener(layoutIdListener,
               "value");
      }
      super.destroy();
   }

   /**
    * Hides the pass property when the pass parameters are empty or a type 81 descriptor exists for the given
    * descriptor, shows it otherwise
    * 
    * @param descriptor
    */
   private void setPropertyVisible(final Descriptor descriptor) {
      final boolean hidden;

      try {
         final PassParameters val = (PassParameters) passEditor.getValue();

         // Empty pass parameters, meaning no point keys, no size keys and image id 0, always hide
         // the property; otherwise it is hidden when a type 81 descriptor exists for the selected
         // descriptor's id.
         if (val.getPointKeys().size() == 0 && val.getSizeKeys().size() == 0 && val.getImageId() == 0) {
            hidden = true;
         } else {
            hidden = ServiceManager.instance().getDescriptor((short) 81,
                  descriptor.getId()) != null;
         }

         // Without a parent the visibility can't be applied, so the problem is only logged.
         if (parent != null) {
            parent.setVisible(getProperty().getName(),
                  !hidden);
         } else {
            GuiLogger.error(NumberTextEditorPass.class,
                  "set.visible: unable to find primary editor");
         }

      } catch (final RemoteException e) {
         GuiLogger.printEx(e);
      }
   }

   @Override
   public void arm() {
      if (!isArmed() && editor != null) {
         editor.addPropertyChangeListener(layoutIdListener,
               "value");
         // Visibility is applied to the current selection right away, since the listener only
         // reacts to later value changes.
         setPropertyVisible((Descriptor) editor.getCombo().getSelectedItem());
      }
      super.arm();
   }

   /**
    * Static route to the private setPropertyVisible, callable from other classes in the same
    * package.
    */
   static void access$000(final NumberTextEditorPass pass, final Descriptor descriptor) {
      pass.setPropertyVisible(descriptor);
   }

}
