/*
 * Edits an IdleSettings value as two time fields, one for the user idle timeout and one for the
 * system idle timeout, each offering minutes, hours and days as units. Both inner editors read
 * from and write to the single IdleSettings instance held by the outer editor: onSet copies its
 * timeout into the field, and onGet writes the field back. A change flagged in either field is
 * passed up to the outer editor, and getExtDbType hands that shared instance to the superclass.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.text.TimeFieldEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;
import axs.object.beans.IdleSettings;
import axs.util.ExtDbType;
import axs.util.TimeField;

public class IdleSettingsEditor extends ExtDbTypeBasedEditor {

	/**
	 * Shared base for both timeout fields, whose unit list has ids 1, 2 and 3 in that order.
	 */
	class TimeEditor extends TimeFieldEditor {
		
		@Override
		protected IdItem[] getItems() {
			return new IdItem[]{
				new IdItem(1, ResourceManager.getString("minutes")),
				new IdItem(2, ResourceManager.getString("hours")),
				new IdItem(3, ResourceManager.getString("days"))
			};
		}

	}
	
	class UserIdleTimeout extends TimeEditor {
		
		private final IdleSettingsEditor editor;
		
		UserIdleTimeout(IdleSettingsEditor editor) {
			this.editor = editor;
		}
		
		public void onSet() {
			setValue(IdleSettingsEditor.this.value.getUserIdleTimeout());
		}
		
		public void onGet() {
			TimeField timeField = (TimeField) getValue();
			editor.value.setUserIdleTimeout(timeField);
		}
		
		@Override
		public void setPropertyChanged(boolean changed){
			super.setPropertyChanged(changed);
			// Only a true flag is forwarded, so clearing one field's changed state does not clear
			// the outer editor's flag, which may still reflect the other field.
			if(changed){
				editor.setPropertyChanged(changed);
			}
		}
		
	}
	
	class SystemIdleTimeout extends TimeEditor {
		
		private final IdleSettingsEditor editor;
		
		SystemIdleTimeout(IdleSettingsEditor editor) {
			this.editor = editor;
		}
		
		public void onSet() {
			setValue(IdleSettingsEditor.this.value.getSystemIdleTimeout());
		}
		
		public void onGet() {
			TimeField timeField = (TimeField) getValue();
			editor.value.setSystemIdleTimeout(timeField);
		}
		
		@Override
		public void setPropertyChanged(boolean changed){
			super.setPropertyChanged(changed);
			if(changed){
				editor.setPropertyChanged(changed);
			}
		}
		
	}
	
	private final IdleSettings value = new IdleSettings(); 
	
	@Override
	public void build() {
		super.build();
		setVisible(isVisible());
	}
	
	@Override
	protected void addEditors() {
		add(new UserIdleTimeout(this), "LegacyDevice.idleSettings.user", "getUserIdleTimeout");
		add(new SystemIdleTimeout(this), "LegacyDevice.idleSettings.system", "getSystemIdleTimeout");
	}
	
	@Override
	protected ExtDbType getExtDbType() {
		GuiLogger.debug(IdleSettingsEditor.class, " --> " + value);
		return value;
	}
	
}
