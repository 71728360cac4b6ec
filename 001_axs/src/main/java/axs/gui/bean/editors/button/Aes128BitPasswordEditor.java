/*
 * Edits one shared Aes128BitPassword value through three nested sub-editors: an enabled checkbox,
 * a reset time field and a fixed password text field. Each sub-editor's onSet copies its part of
 * the shared value into its control, and its onGet writes the control back into that same object.
 * getExtDbType hands that object to the base class. The whole editor stays hidden unless the bean
 * is a field device in OSDP mode. Each sub-editor passes a raised change flag up to this outer
 * editor.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.text.PasswordTextEditor;
import axs.gui.bean.editors.text.TimeFieldEditor;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;
import axs.util.Aes128BitPassword;
import axs.util.CoreUtils;
import axs.util.ExtDbType;
import axs.util.TimeField;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFieldDeviceBean;

public class Aes128BitPasswordEditor extends ExtDbTypeBasedEditor
{
	/**
	 * Final and mutated in place by the sub-editors, so getExtDbType returns the same instance on
	 * every call.
	 */
	private final Aes128BitPassword value = new Aes128BitPassword();

	public Aes128BitPasswordEditor()
	{
	}

	@Override
	public void build()
	{
		super.build();
		// Re-applies visibility through the override below, so a freshly built editor is hidden
		// whenever the bean does not qualify.
		setVisible( isVisible() );
	}

	@Override
	protected void addEditors()
	{
		add( new PasswordEnabled( this ), "FD.osdp.password.enabled", "isPasswordEnabled" ); // NLS-CONSTANT
		add( new PasswordReset( this ), "FD.osdp.password.reset", "getPasswordReset" ); // NLS-CONSTANT
		add( new FixedPassword( this ), "FD.osdp.password.value", "getPasswordValue" ); // NLS-CONSTANT
	}

	@Override
	public void setVisible( boolean aFlag )
	{
		ExtCoreBean bean = getBean();
		// Any bean that is not an ExtFieldDeviceBean, or is one with isOsdp() false, forces the
		// editor hidden whatever aFlag asks for.
		if ( bean instanceof ExtFieldDeviceBean && ((ExtFieldDeviceBean) bean).isOsdp() )
			super.setVisible( aFlag );
		else
			super.setVisible( false );
	}

	@Override
	protected ExtDbType getExtDbType()
	{
		GuiLogger.debug( Aes128BitPasswordEditor.class, " --> " + value );
		return value;
	}

	class PasswordEnabled extends CheckBoxEditor
	{
		private final Aes128BitPasswordEditor editor;

		PasswordEnabled( Aes128BitPasswordEditor editor )
		{
			this.editor = editor;
		}

		@Override
		public void onSet()
		{
			getCheckbox().setSelected( editor.value.isEnabled() );
		}

		@Override
		public void onGet()
		{
			editor.value.setEnabled( getCheckbox().isSelected() );
		}

		@Override
		public void setPropertyChanged( boolean change )
		{
			super.setPropertyChanged( change );
			// Only true is forwarded, so clearing one sub-editor's flag never clears the outer
			// editor's flag while a sibling is still marked as changed.
			if ( change )
				editor.setPropertyChanged( change );
		}
	}

	class PasswordReset extends TimeFieldEditor
	{
		private final Aes128BitPasswordEditor editor;

		PasswordReset( Aes128BitPasswordEditor editor )
		{
			this.editor = editor;
		}

		@Override
		public void onSet()
		{
			setValue( editor.value.getReset() );
		}

		@Override
		public void onGet()
		{
			editor.value.setReset( (TimeField) getValue() );
		}

		@Override
		public void setPropertyChanged( boolean change )
		{
			super.setPropertyChanged( change );
			if ( change )
				editor.setPropertyChanged( change );
		}
	}

	class FixedPassword extends PasswordTextEditor
	{
		private final Aes128BitPasswordEditor editor;

		FixedPassword( Aes128BitPasswordEditor editor )
		{
			this.editor = editor;
		}

		@Override
		public boolean checkValidity() throws FormException
		{
			// An empty value passes as soon as the base check passes. Any other text must also be
			// printable according to CoreUtils.isPrintable.
			if ( !super.checkValidity() )
				return false;
			String str = (String) getValue();
			if ( str.length() == 0 )
				return true;
			return CoreUtils.isPrintable( str, false );
		}

		@Override
		protected int getMinimumPasswordLength()
		{
			// The minimum and maximum are both 16, so a non-empty password must be exactly 16
			// characters, which is 128 bits at one byte per character.
			return 16;
		}

		@Override
		protected int getMaximumPasswordLength()
		{
			return 16;
		}
		
		@Override
		public void onSet()
		{
			setValue( editor.value.getPassword() );
		}

		@Override
		public void onGet()
		{
			editor.value.setPassword( (String) getValue() );
		}

		@Override
		public void setPropertyChanged( boolean change )
		{
			super.setPropertyChanged( change );
			if ( change )
				editor.setPropertyChanged( change );
		}
	}
}
