/*
 * Works like the type-list variant, except that the locator is given a filter per bean type, so
 * each type's candidates can be narrowed separately.
 */
package axs.gui.bean.editors.button;

import axs.gui.components.dialogs.FilteredObjectLocator;
import axs.object.beans.BeanKey;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.collect.ImmutableMap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BeanReferenceEditorClosure2 implements ActionListener
{
	private final BeanReferenceEditor editor;
	private final ImmutableMap<Short, Filter> beanFilters;

	BeanReferenceEditorClosure2( BeanReferenceEditor editor, ImmutableMap<Short, Filter> beanFilters )
	{
		this.editor = editor;
		this.beanFilters = beanFilters;
	}

	public void actionPerformed( ActionEvent e )
	{
		FilteredObjectLocator locator = new FilteredObjectLocator( editor.getProperty().getDisplayName(), beanFilters );
		BaseDescriptor selected = locator.getSelectedObject();
		// The cancel check decides whether the selection read above is used at all; after a
		// confirm, a null selection clears the reference.
		if ( locator.isCanceled() )
		{
			return;
		}
		editor.setValue( selected == null ? null : new BeanKey( selected.getType(), selected.getId() ) );
	}
}
