/*
 * Property editor for the integer id of the operator linked to a human user bean, shown through an
 * OperatorUserPanel created in build. setValue stores the id and, when the bean id is nonzero and
 * the operator id positive, reads the operator bean through ServiceManager and fills the panel's
 * short name, id and bean. getValue returns the stored id unchanged. Without the view right that
 * hasOperatorViewRights checks, the editor is forced read-only. Every build resets the shared
 * static isLogAcquiredToUpdate flag to false.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.OperatorUserPanel;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.HumanUserBean;
import axs.wsm.beans.OperatorBean;

import java.util.Date;

import javax.swing.JComponent;

/**
 * Editor for the operator linked to a human user.
 * @see OperatorUserPanel
 */
public class OperatorUserEditor extends PropertyEditor
{
	/**
	 * Operator read by the last setValue with a positive id. It is null when that read failed.
	 */
	protected OperatorBean oldOperator;
	protected OperatorUserPanel operatorUserPanel;
	private int operatorId;
	public static final String DATE_FORMAT_NOW = "yyyy-MM-dd";
	/**
	 * Static, so these values are shared by every editor instance rather than kept per user.
	 */
	public static Date logAcquiredDate;
	public static Boolean isLogAcquiredToUpdate;
	
	@Override
	public void build()
	{
		isLogAcquiredToUpdate=false;
		
		super.build();
		
		// Assumes the edited bean is a HumanUserBean, so any other bean type fails this cast.
		HumanUserBean systemHumanUserBean = (HumanUserBean) getBean();
		operatorUserPanel = buildOperatorUserPanel();
		operatorUserPanel.setSystemUserBean(systemHumanUserBean);	
	}
	
	/**
	 * Subclasses can override this factory to supply their own panel type.
	 */
	protected OperatorUserPanel buildOperatorUserPanel()
	{
		return new OperatorUserPanel();
	}
	
	public void destroy()
	{
		super.destroy();
	}
	
	/**
	 * Returns the operator panel.
	 * @return operator panel
	 */
	public JComponent getComponentEditor()
	{
		return operatorUserPanel;
	}

	public void setReadOnly(boolean readOnly)
	{
		// A missing view right overrides the caller, so the panel is disabled even when readOnly
		// is false.
		if (!hasOperatorViewRights())
			readOnly = true;
		
		setEnabled(!readOnly);
		
		if (!isReadOnly())
			arm();
	}
	
	@Override
	public void setEnabled(boolean enable)
	{
		operatorUserPanel.setEnabled(enable);
		super.setEnabled(enable);
	}
	
	public Object getValue()
	{
		return operatorId;
	}
	
	public void setValue(Object value)
	{
		// The value must be an Integer, because null fails when unboxed to int.
		setOperatorId((Integer) value);
		
		operatorUserPanel.getShowOperatorDetailsButton().setText(ResourceManager.getString("User.manageOperator"));
		
		// For a bean id of 0, the details button is disabled and no operator is read or cleared.
		if (getBeanId() == 0)
			operatorUserPanel.getShowOperatorDetailsButton().setEnabled(false);
		else
		{
			if (operatorId > 0)
				oldOperator = readOperator();
			else
			{
				operatorUserPanel.getOperatorShortName().setText("");
				operatorUserPanel.setOperatorId(0);
			}
		}
		
	}

	protected int saveOperator()
	{
		
		return 0;
	}
	
	private OperatorBean readOperator()
	{
		// Nested tries split the failures. A failed bean read shows an error dialog and returns
		// null. A failure while filling the panel is only logged, and the bean is still returned.
		OperatorBean operatorBean = null;
		try
		{
			GuiLogger.debug(OperatorUserEditor.class, "reading operator [id=" + operatorId + "]");
			try
			{
				operatorBean = (OperatorBean) ServiceManager.instance().readBean(operatorId, (short) 18);	
			} 
			catch (Exception e)
			{
				GuiLogger.error(OperatorUserEditor.class, "unable to read image [id=" + operatorId + "]");
				GuiLogger.printEx(e);
				errorDialog(ResourceManager.getString("Dialog.error.unableToReadImage"), e);
			}
			if (operatorBean ==null)
				return null;
			
			try
			{				
				operatorUserPanel.getOperatorShortName().setText(getShortName(operatorId));
				operatorUserPanel.setOperatorId(operatorId);
				operatorUserPanel.setOperatorBean(operatorBean);
				
			}
			catch (Exception e)
			{
				GuiLogger.error(OperatorUserEditor.class, "unable to update logAcquired=" + operatorId + "]");
			}
			
			return operatorBean;
		}
		catch(Exception e)
		{
			GuiLogger.error(OperatorUserEditor.class, "unable to read operator [id=" + operatorId + "]");
			GuiLogger.printEx(e);
			errorDialog(ResourceManager.getString("Dialog.error.unableToReadImage"), e);
		}
		return null;
	}
	
	/**
	 * Reads the operator bean again and returns its name. Any failure, including a null bean,
	 * yields an empty string.
	 */
	public final String getShortName(int operatorId)
	{
		String shortName = "";
		try
		{	
			OperatorBean operatorBean = (OperatorBean) ServiceManager.instance().readBean(operatorId, (short) 18);
			shortName = operatorBean.getName();
		}
		catch (Exception ex)
		{
		}
		
		return shortName;
	}

	public void setOperatorId(int operatorId)
	{
		this.operatorId = operatorId;
	}

	private boolean hasOperatorViewRights()
	{
		return ServiceManager.instance().hasRight((short) 18, "view");
	}
	
	public String print(ExtCoreBean bean, Object value)
	{
		return "";
	}
	

}
