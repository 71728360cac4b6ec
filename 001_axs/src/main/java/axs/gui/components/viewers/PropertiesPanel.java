package axs.gui.components.viewers;

import axs.gui.bean.AxsFeatureDescriptor;
import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.AxsPropertyUtils;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.info.panels.PanelBeanInfo;
import axs.gui.interfaces.IAxsFeatureDescriptor;
import axs.gui.managers.BeanManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.SwingWorker;
import axs.wsm.beans.BeanUtils;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/******************************************************************************************
 * Describes a panel for PropertiesViewer.
 * The display takes place through a standard GridBagLayout, 
 * presenting the properties vertically. 
 * <br><br> Title: PropertiesPanel
 *******************************************************************************************/
public class PropertiesPanel extends SwingWorker
{
	private JPanel panel;
	private GridBagConstraints gbc;
	private AxsPropertyDescriptor[] pds;
	private IAxsFeatureDescriptor[] fds;
	private PanelBeanInfo pbi;
	private PropertiesViewer pv;
	private boolean finished, allRight, interrupted;
	private boolean panelReadOnly, globalReadOnly;
	private int globalLabelLength;
	
	public PropertiesPanel(PropertiesViewer pv, PanelBeanInfo pbi)
	{		
		this.pv = pv;
		this.pbi = pbi;
		
		GuiLogger.info(PropertiesPanel.class, panelToString() + ", creating");
		
		/* Sets the GridBagLayout as the layout of the panel. In this way properties are correctly aligned */
		panel = new JPanel(new GridBagLayout());
		
		/* If debug borders are enabled, set a border to represent the margins of the panel */
		if (GuiProperties.isDebugBorders()) panel.setBorder(GuiUtils.DEBUG_BORDER);
		
		/* Retrieves the descriptors of the object properties and the "wrap" descriptors */
		pds = BeanManager.getBeanProperties(pbi, pv.getBean());
		fds = BeanManager.getAdditionalBeanProperties(pbi);
		
		finished = false;
		allRight = false;
	}
	
	/**
	 * Destroy the panel
	 */
	public void destroy()
	{
		if (panel != null) 
		{
			Component[] c = panel.getComponents();
			// Only PropertyPanel children get destroy(); other components are just removed.
			for (int i=0; i<c.length; i++) if (c[i] instanceof PropertyPanel) ((PropertyPanel) c[i]).destroy();
			panel.removeAll();
		}
	}
	
	/**
	 * Returns <code> true </ code> if the panel has visible properties.
	 * To be visible properties, must be defined to be displayed in this panel
	 * and not be hidden.
	 * @return <code>true</code> if the panel has visible properties
	 */
	public boolean isVisible() 
	{
		// Hidden when there are no descriptors of either kind, or when the BeanInfo hides the
		// panel for this viewer.
		if (pds.length+fds.length == 0 || !pbi.isVisible(pv)) return false;
		return true;
	}

	@Override
	public Object construct()
	{
		GuiLogger.info(PropertiesPanel.class, panelToString() + ", start construct panel");
		
		try
		{
			GuiManager.setWaitCursor();

			gbc = new GridBagConstraints();

			/* Finds the maximum display width for labels */
			globalLabelLength = getMaxLabelLength();
			
			/* Tells if the whole panel is to be considered read-only */
			String r = "panel." + getName() + "." + "modify";
			// The right is looked up as "panel.<name>.modify" for the bean type. Without it, every
			// editor on this panel is made read-only.
			panelReadOnly = !ServiceManager.instance().hasRight(pv.getBeanType(), r);
			
			/* Adds properties */
			addProperties();
			
			// Set only once every property has been added. Any exception leaves it false.
			allRight = true;
		}
		catch (InterruptedException ie) {GuiLogger.debug(PropertiesPanel.class, "interrupted");}
		catch (Exception e)
		{
			GuiLogger.error(PropertiesPanel.class, panelToString() + ", error adding a property");
			GuiLogger.printEx(e);
			
			allRight = false;
		}
		finally
		{
			// Restored in finally so a failure or interruption never leaves the wait cursor
			// showing.
			GuiManager.setDefaultCursor();			
		}
		
		GuiLogger.info(PropertiesPanel.class, panelToString() + ", end construct");

		return null;
	}
	
	@Override
	public void interrupt()
	{
		GuiLogger.info(PropertiesPanel.class, panelToString() + ", interrupting");
		
		super.interrupt();
		// An interrupted panel also counts as finished and all right, so callers don't treat it as
		// failed. Use isInterrupted to tell it apart.
		interrupted = true;
		allRight = true;
		finished = true;
	}
	
	@Override
	public void finished() 
	{
		finished = true;
		panel.revalidate();
	}
	
	/**
	 * Returns the technical name of the panel which is unique for the bean
	 */
	public String getName()
	{
		return pbi == null ? "" : pbi.getPanelName();
	}
	
	/**
	 * Returns the display name for the panel
	 */
	public String getDisplayName()
	{
		return pbi == null ? "" : pbi.getPanelDisplayName();
	}
	
	/** 
	 * Returns the length of the longest label for the panel */
	private int getMaxLabelLength()
	{	
		// One width serves both kinds of descriptor, so all labels on the panel line up.
		int m = Math.max(AxsPropertyUtils.getMaxLabelLength(pds), AxsPropertyUtils.getMaxLabelLength(fds));
		GuiLogger.debug(PropertiesPanel.class, panelToString() + ", max label length=" + m);
		return m;
	}
	
	/** 
	 * Adds all types of properties on the panel */
	private void addProperties() throws Exception
	{
		/* Sets the constraints used to lay out the components */
		gbc.gridx = 0;
		// Rows start at 0 and addProperty moves down one row each time. BeanInfo properties come
		// first, then the additional ones.
		gbc.gridy = 0;
		// Full horizontal weight with HORIZONTAL fill stretches each editor across the panel
		// width.
		gbc.weightx = 1;
		gbc.weighty	= 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets.top = 0;
		gbc.insets.left = 2;
		gbc.insets.bottom = 0;
		gbc.insets.right = 2;
		
		/* First adds the properties taken from the BeanInfo */
		for (int i=0; i<pds.length; i++)
		{
			try
			{
				addProperty(pds[i]);
			}
			catch (Exception e)
			{
				GuiLogger.error(this.getClass(), "Error adding: " + pds[i] + " (" + e + ")");
				// Rethrown, so the remaining properties are not added and construct reports
				// allRight false. This includes the InterruptedException from the pause between
				// properties.
				throw e;
			}
		}
		
		/* Adds descriptors for fictitious properties */
		for (int i=0; i<fds.length; i++)
		{
			try
			{
				addProperty(fds[i]);
			}
			catch (Exception e)
			{
				GuiLogger.error(this.getClass(), "Error adding: " + fds[i] + " (" + e + ")");
				throw e;
			}
		}
	}
	
	/**
	 * Add the specified descriptor on the panel.
	 * The descriptor can be related to a property taken from BeanInfo, or
	 * may be one of the additional properties loaded (so-called 'wrap' properties).
	 */
	private void addProperty(IAxsFeatureDescriptor fd) throws Exception
	{
		GuiLogger.debug(PropertiesPanel.class, panelToString() + ", add " + (isAdditionalProperty(fd) ? "additional ":"") + "property" + fd);
		
		/* Instantiates and sets up the custom PropertyEditor */
		PropertyEditor editor = (PropertyEditor)fd.getPropertyEditorClass().newInstance();
		editor.setProperty(fd);
		editor.setViewer(pv);
		editor.setLabelWidth(globalLabelLength);
		editor.build();

		/* Add the OuterEditor to the panel */
		panel.add(editor.getCustomEditor(), gbc);
		
		/* Reads and assigns property value editor */
		if (!isAdditionalProperty(fd)) 
		{
			// Values are read only for BeanInfo properties. Additional descriptors get no value
			// from the bean.
			pv.readProperty((AxsPropertyDescriptor)fd, editor);
		}
		// A permanent property can be edited only while the bean is new. Any one of the four
		// conditions is enough to make the editor read-only.
		editor.setReadOnly(fd.isReadOnly() || (fd.isPermanent() && !BeanUtils.isNew(pv.getBean())) || panelReadOnly || globalReadOnly);
		
		/* Inserts the editor in the map */
		pv.putEditorInMap(fd.getName(), editor);
		
		/* Moves to the next line for the following property */
		gbc.gridy++;
		
		/* Allows time to process color changes etc */
		Thread.sleep(10);
	}
	
	private boolean isAdditionalProperty(IAxsFeatureDescriptor fd)
	{
		// AxsFeatureDescriptor instances count as additional ("wrap") properties.
		return fd instanceof AxsFeatureDescriptor;
	}
	
	public synchronized JPanel getPanel()
	{
		return panel;
	}
	
	public boolean isFinished()
	{
		return finished;
	}
	
	public boolean isAllRight()
	{
		return allRight;
	}
	
	public boolean isInterrupted()
	{
		return interrupted;
	}

	public AxsPropertyDescriptor[] descriptors()
	{
		return pds;
	}
	
	private String panelToString()
	{
		return "panel " + getDisplayName(); 
	}
	
	public void setGlobalReadOnly(boolean b)
	{
		globalReadOnly = b;
	}
}
