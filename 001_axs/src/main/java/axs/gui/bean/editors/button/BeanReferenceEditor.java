/*
 * Edits a reference to another bean, held as a BeanKey of type and id, shown as a button labelled
 * with that bean's name and tooltip, or with the localised "none". Clicking the button runs an
 * action built either from a list of allowed bean types or from a per-type filter map. setValue
 * stores a copy of the key, fires a value-changed event and raises the property-changed flag only
 * once armed. Loading a value before arming therefore does not count as an edit. getValue returns
 * a copy, so callers cannot alter the stored key.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.object.beans.BeanKey;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

public class BeanReferenceEditor extends PropertyEditor
{
	private final ActionListener action;
	private JButton button;
	private BeanKey bean = new BeanKey();

	public BeanReferenceEditor( final short... beanTypes )
	{
		super();
		// At least one bean type must be given, otherwise IllegalArgumentException is thrown.
		Preconditions.checkArgument( beanTypes.length > 0 );
		action = new BeanReferenceEditorClosure( this, beanTypes );
	}

	public BeanReferenceEditor( ImmutableMap<Short, Filter> beanFilters )
	{
		// The filter map may not contain an entry for type 0.
		Preconditions.checkArgument( !beanFilters.containsKey( Short.valueOf( (short) 0 ) ) );
		action = new BeanReferenceEditorClosure2( this, beanFilters );
	}

	@Override
	public void build()
	{
		super.build();
		// The button exists only after build, so getComponentEditor and getButton return null
		// before then.
		button = new JButton();
		button.setText( ResourceManager.getString( "none" ) ); // NLS-CONSTANT
	}

	@Override
	public JComponent getComponentEditor()
	{
		return button;
	}

	public JButton getButton()
	{
		return button;
	}

	@Override
	public void setValue( Object aValue )
	{
		BeanKey old = bean;
		BeanKey nw = (BeanKey) aValue;
		if ( nw != null )
		{
			// The key is copied so that later changes to the caller's object cannot alter this
			// editor's state.
			bean = new BeanKey( nw.type, nw.id );
			Descriptor d = GuiUtils.getValidDescriptor( bean.type, bean.id );
			button.setText( GuiUtils.getName( d ) );
			button.setToolTipText( GuiUtils.getTooltip( d ) );
		}
		else
		{
			bean = new BeanKey();
			button.setText( ResourceManager.getString( "none" ) ); // NLS-CONSTANT
			button.setToolTipText( null );
		}
		// The event fires on every call, even when the new key equals the old one.
		fireValueChanged( old, bean );
		if ( isArmed() )
		{
			setPropertyChanged( true );
		}
	}

	@Override
	public Object getValue()
	{
		return new BeanKey( bean.type, bean.id );
	}

	public void arm()
	{
		// Unlike the panel editors, super.arm is called only inside the guard, so the listener is
		// added exactly once.
		if ( !isArmed() )
		{
			super.arm();
			button.addActionListener( action );
		}
	}

	public void destroy()
	{
		if ( isArmed() )
		{
			button.removeActionListener( action );
		}
		super.destroy();
	}

	public void setReadOnly( boolean flag )
	{
		setEnabled( !flag );
		if ( !flag )
			arm();
		super.setReadOnly( flag );
	}

	public void setEnabled( boolean flag )
	{
		super.setEnabled( flag );
		button.setEnabled( flag );
	}

	@Override
	public String print( ExtCoreBean b, Object o )
	{
		// Anything other than a BeanKey falls back to the base print.
		if ( o instanceof BeanKey )
		{
			BeanKey key = (BeanKey) o;
			Descriptor d = GuiUtils.getValidDescriptor( key.type, key.id );
			return GuiUtils.getName( d );
		}
		return super.print( b, o );
	}
}
