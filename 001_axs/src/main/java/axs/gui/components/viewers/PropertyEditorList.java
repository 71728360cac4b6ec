package axs.gui.components.viewers;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.interfaces.IAxsFeatureDescriptor;

/**
 * Gives the editors of the properties of a viewer by name.
 */
public interface PropertyEditorList {

	PropertyEditor getEditor(String editorKey);

	/**
	 * Marks the given property as changed, so that it is saved even if
	 * its value has not been edited.
	 * 
	 * @return the editor of the property, <tt>null</tt> if there is none
	 */
	default PropertyEditor forceChange(IAxsFeatureDescriptor property, PropertyEditor source) {
		PropertyEditor editor = getEditor(property.getName());
		if (editor != null) {
			editor.setPropertyChanged(true);
		}
		return editor;
	}
}
