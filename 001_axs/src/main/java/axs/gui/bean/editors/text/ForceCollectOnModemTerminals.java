package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtTraxDeviceBean;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Editor to collect data for a single terminal connected through modem. <br>
 * This editor has no values because it is just a button. <br>
 * It uses the "LegacyDevice.getTransactionsNow" web service function.
 *
 */
public class ForceCollectOnModemTerminals extends PropertyEditor
{
	protected JPanel panel;

	@Override
	public void build()
	{
		super.build();

		short beanType = getBeanType();
		int beanId = getBeanId();
		
		panel = new JPanel();		
		panel.add(getFunctionButton("collectData", "LegacyDevice.getTransactionsNow", beanType, beanId));
		
		setVisible(isVisible());
	}

	/**
	 * @return null. There is no value for this editor
	 */
	@Override
	public Object getValue()
	{
		return null;
	}

	/**
	 * Does nothing. There is no value for this editor
	 */
	@Override
	public void setValue(Object value)
	{
	}

	@Override
	public JComponent getComponentEditor()
	{
		return panel;
	}

    @Override
    public void setVisible(boolean visible)
    {
        super.setVisible(visible && isModem(getBean()));
    }
    
    /**
     * @param bean {@link ExtCoreBean}
     * @return true if it is a modem: <code>(bean instanceof ExtTraxDeviceBean) <b>&&</b> (((ExtTraxDeviceBean) bean).isModemLink() == true)</code>
     */
    public static boolean isModem(ExtCoreBean bean)
    {
        if ((bean != null) && (bean instanceof ExtTraxDeviceBean))
        {
            return ((ExtTraxDeviceBean) bean).isModemLink();
        }
        
        return false;
    }
}
