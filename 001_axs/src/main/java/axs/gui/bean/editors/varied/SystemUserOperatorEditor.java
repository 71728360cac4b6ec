/*
 * Property editor that links an operator bean to a system user, whose value is the system user's
 * integer id. build creates the panel and gives it the operator bean, so build must run before
 * setValue, setEnabled or setReadOnly, which all use that panel. setValue stores the id, and for a
 * positive id loads the system user through GuiUtils.getValidBean and puts its short name, id and
 * bean into the panel; otherwise it disables the details button and clears the name. setReadOnly
 * forces read-only unless the current session holds both checked rights.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.SystemUserOperatorPanel;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.OperatorBean;
import axs.wsm.beans.SystemUserBean;

import java.util.Date;

import javax.swing.JComponent;

public class SystemUserOperatorEditor
    extends PropertyEditor
{

    /**
     * Holds the system user loaded by the latest setValue with a positive id; a later non-positive
     * id does not clear it.
     */
    protected SystemUserBean oldOperator;

    protected SystemUserOperatorPanel systemUserOperatorPanel;

    /**
     * The edited value; zero or a negative number means no system user is set.
     */
    private int systemUserOperatorId;

    public static final String DATE_FORMAT_NOW = "yyyy-MM-dd";
    
    public static Date logAcquiredDate;
    
    /**
     * Static, so one flag is shared by every instance of this editor.
     */
    public static Boolean isLogAcquiredToUpdate;


    @Override
    public void build()
    {
    	
    	// Resetting the static flag here affects every open instance, not only this one.
    	isLogAcquiredToUpdate = false;
        super.build();

        OperatorBean bean = (OperatorBean)getBean();
        systemUserOperatorPanel = buildSystemUserOperatorPanel();
        systemUserOperatorPanel.setOperatorBean(bean);
    }

    protected SystemUserOperatorPanel buildSystemUserOperatorPanel()
    {
        return new SystemUserOperatorPanel();
    }

    @Override
    public void destroy()
    {
        if (systemUserOperatorPanel != null)
        {
            systemUserOperatorPanel.destroy();
        }
        super.destroy();
    }

    @Override
    public JComponent getComponentEditor()
    {
        return systemUserOperatorPanel;
    }

    @Override
    public void setReadOnly(boolean b)
    {

        // Without both rights the caller's flag is overridden, so the editor is always disabled
        // for such users.
        if (!hasOperatorRights())
        {
            b = true;
        }
        setEnabled(!b);

        // arm() runs only when the superclass still reports the editor as writable after the
        // enable step.
        if (!isReadOnly())
        {
            arm();
        }

    }
    

    @Override
    public void setEnabled(boolean b)
    {
    	systemUserOperatorPanel.setEnabled(b);
        super.setEnabled(b);
    }

    @Override
    public Object getValue()
    {
        return Integer.valueOf(systemUserOperatorId);
    }

    @Override
    public void setValue(Object value)
    {
    	 // The value must be an Integer: null throws NullPointerException and any other type
    	 // throws ClassCastException.
    	 setSystemUserOperatorId(((Integer)value).intValue());

        systemUserOperatorPanel.getShowOperatorDetailsButton().setText(ResourceManager.getString("Operator.systemUserDetails"));

        // For example, id 5 loads user 5 and fills the name field, while id 0 disables the details
        // button and empties the name.
        if (systemUserOperatorId > 0)
        {
            oldOperator = readOperator();
        }
        else
        {
        	systemUserOperatorPanel.getShowOperatorDetailsButton().setEnabled(false);
        	systemUserOperatorPanel.getOperatorShortName().setText("");
        }
        
        // The short name is read-only in both branches; it changes only through readOperator.
        systemUserOperatorPanel.getOperatorShortName().setEditable(false);
    
    }

    protected int saveOperator()
    {
        return 0;
    }


    /**
     * Returns the loaded user, or null when the lookup gives nothing, in which case the panel
     * keeps its previous name, id and bean.
     */
    private SystemUserBean readOperator()
    {
        SystemUserBean bean = null;

        try
        {
            GuiLogger.debug(OperatorUserEditor.class, "reading operator [id=" + systemUserOperatorId + "]");
            SystemUserBean systemUserBean = null;
            try
            {
                try
                {
                    // Any exception from this lookup is caught here, so systemUserBean stays null
                    // and no dialog is shown.
                    systemUserBean = (SystemUserBean)GuiUtils.getValidBean(systemUserOperatorId, new short[]
                    {
                        28,
                        29
                    });
                }
                    
                catch(Exception e)
                {
                	
                }
                    
                bean = systemUserBean;
                    
            }

            catch (Exception e)
            {
                GuiLogger.error(OperatorUserEditor.class, "unable to read systemUser [id=" + systemUserOperatorId + "]");
                GuiLogger.printEx(e);
                errorDialog(ResourceManager.getString("Dialog.error.unableToReadUser"), e);
            }

            if (bean == null)
            {
                return null;
            }

         
            try
            {
            	
                       // The panel is updated only after a non-null bean, and a failure here is
                       // logged without a dialog.
                       String operatorName = getShortName(systemUserOperatorId, bean);
                   
                       
                       
                       systemUserOperatorPanel.getOperatorShortName().setText(operatorName);
                       systemUserOperatorPanel.setSystemUserId(systemUserOperatorId);
                       systemUserOperatorPanel.setSystemUserBean(bean);
                
                
            }
            catch (Exception e)
            {
                GuiLogger.error(OperatorUserEditor.class, "unable to update logAcquired=" + systemUserOperatorId + "]");
            }

            
            return bean;
        }
        catch (Exception e)
        {
            GuiLogger.error(OperatorUserEditor.class, "unable to read operator [id=" + systemUserOperatorId + "]");
            GuiLogger.printEx(e);
            errorDialog(ResourceManager.getString("Dialog.error.unableToReadImage"), e);
            return null;
        }
    }
    
    

    /**
     * Returns "" when reading the short name throws, after logging and showing an error dialog.
     */
    public final String getShortName(int logAcquiredId, SystemUserBean originBean)
    {
        String originBeanShortName = "";
        try
        {
            originBeanShortName = originBean.getShortName();
        }
        catch (Exception e)
        {
            GuiLogger.error(OperatorUserEditor.class, "unable to read systemUser [id=" + systemUserOperatorId + "]");
            GuiLogger.printEx(e);
            errorDialog(ResourceManager.getString("Dialog.error.unableToReadUser"), e);
        }

        return originBeanShortName;
    }


	public void setSystemUserOperatorId(int systemUserOperatorId) {
		this.systemUserOperatorId = systemUserOperatorId;
	}

	/**
     * Has the current operator rights to apply this system user to operator
     */
    
    
    private boolean hasOperatorRights()
    {
        // Both the view right on "panel.controlsPanel.view" and the add right must hold; the
        // second is checked only if the first passes.
        return ServiceManager.instance().hasRight((short) 18, "panel.controlsPanel.view") && VisibilityUtils.hasAddRight((short) 28);
    }
    
    @Override
    public String print(ExtCoreBean bean,
                        Object value)
    {
        // This editor gives no printed text for any bean or value.
        return "";
    }    

}
