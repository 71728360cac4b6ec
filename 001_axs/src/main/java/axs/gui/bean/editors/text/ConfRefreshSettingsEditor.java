/*
 * Extends the periodic timer settings editor: on an edit form it adds a button that sends the
 * configuration at once, and on a creation form it fills in default settings.
 */
package axs.gui.bean.editors.text;

import axs.gui.swing.AxsButton;
import axs.object.beans.TraxDeviceBean;
import axs.wsm.beans.ExtLegacyDeviceBean;

import javax.swing.Box;

public class ConfRefreshSettingsEditor extends PeriodicalTimerSettingsEditor
{
	// attributes -----------------------------------------------------------------------------------------------------

	AxsButton button;
	/* methods ------------------------------------------------------------------------------------------------ */
	public void build() {
		super.build();
		// A bean exists only on an edit form, and the button targets that bean's type and id.
		if(getBean() != null) {
			short type = getBeanType();
			int key = getBeanId();
			panel.add(Box.createHorizontalStrut(100));
			this.button = getFunctionButton("sendConfiguration", "LegacyDevice.sendConfigurationNow", type, key);
			panel.add(button);
			// For legacy devices the button works only for a saved device (id above 0) that is
			// enabled; refresh repeats this check so the button follows later changes.
			if(button != null && getBean() != null && (getBean()) instanceof ExtLegacyDeviceBean)
			{
				button.setEnabled( getBeanId() > 0 && ((ExtLegacyDeviceBean)getBean()).isEnabled());
			}
		}
		else { //it is a creation form.
			// The defaults are the settings of a newly constructed TraxDeviceBean.
			super.setValue(new TraxDeviceBean().getConfRefreshSettings());
		}
		setVisible(isVisible());
	}

	protected void refresh(boolean fromCache) {
		if(button != null && getBean() != null && (getBean()) instanceof ExtLegacyDeviceBean)
		{
			button.setEnabled( getBeanId() > 0 && ((ExtLegacyDeviceBean)getBean()).isEnabled());
		}
		super.refresh(fromCache);
	}
}
