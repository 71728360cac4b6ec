/*
 * Asks a FilteredObjectLocator, titled with the property's display name and limited to the given
 * bean types, for an object, then stores the choice in the editor as a BeanKey of its type and id.
 * A cancel leaves the value untouched, while confirming with nothing selected sets it to null.
 */
package axs.gui.bean.editors.button;

import axs.gui.components.dialogs.FilteredObjectLocator;
import axs.object.beans.BeanKey;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BeanReferenceEditorClosure implements ActionListener
{
	private final BeanReferenceEditor editor;
	private final short[] beanTypes;

	BeanReferenceEditorClosure( BeanReferenceEditor editor, short[] beanTypes )
	{
		this.editor = editor;
		this.beanTypes = beanTypes;
	}

	public void actionPerformed( ActionEvent e )
	{
		FilteredObjectLocator locator = new FilteredObjectLocator( editor.getProperty().getDisplayName(), beanTypes );
		BaseDescriptor selected = locator.getSelectedObject();
		if ( locator.isCanceled() )
		{
			return;
		}
		editor.setValue( selected == null ? null : new BeanKey( selected.getType(), selected.getId() ) );
	}
}
