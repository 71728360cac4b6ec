package axs.gui.components.viewers;

import axs.client.event.IObjectListener;
import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.client.event.ObjectListener;
import axs.client.event.StatusChangeEvent;
import axs.client.event.StatusChangeListener;
import axs.gui.bean.AxsCustomData;
import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.AxsPropertyUtils;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.CardTypeComboEditor;
import axs.gui.bean.editors.composite.ItemApplicationEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.bean.info.panels.PanelBeanInfo;
import axs.gui.bean.storage.PropertiesViewerBackend;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.dialogs.BeanSaverDialog;
import axs.gui.interfaces.Viewer;
import axs.gui.managers.BeanManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.ViewerManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.SwingWorker;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;
import axs.util.ArrayUtils;
import axs.util.CloneUtils;
import axs.util.StringUtils;
import axs.util.exception.InvalidParametersException;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ControlInfoBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.TemplateBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PropertiesViewer
implements Viewer, ChangeListener, ObjectListener, IObjectListener, PropertyEditorList
{
	//---- CONSTANTS ------------------------------
	private static final boolean DEEP_DEBUG = false;

	/** viewer components */
	private Map<String, PropertyEditor> editorMap;
	//
	protected JPanel panel;
	public JTabbedPane tabsPane;
	private ViewerConfirmPanel confirmPanel;

	/** manipulated object fields */
	private ExtCoreBean bean;
	private short beanType;
	private int beanId;
	private AxsCustomData customData = new AxsCustomData();
	private ControlInfoBean cib;

	/** controls */
	private List<PropertiesPanel> panels;
	private final List<ObjectChangeListener> objectListeners = new ArrayList<ObjectChangeListener>();
	private final List<StatusChangeListener> statusListeners = new ArrayList<StatusChangeListener>();
	private boolean fresh;
	private boolean unsaved;
	private boolean globalReadOnly;
	private boolean diffMode;
	private boolean built;
	private PanelBeanInfo[] beanPanels;
	private WorkerWaiter waiter;
	private boolean unreachableRemoteObject;

	/** properties viewer behaviour */
	private PropertiesViewerBackend backend;

	/** synchronization */
	private Object editorMapLock = new Object();
	//we use a lock to synchronize the objectChanged method with the reload routine
	// pay attention of not calling saveChanges() or cancelChanges() from them!!
	private final Lock beanReadLock = new ReentrantLock();

	/** decorator to bean saving procedure */
	private final BeforeSaveStrategy beforeSaveStrategy;
	private final AfterSaveStrategy afterSaveStrategy;

	/**
	 * Constructor.
	 *
	 * @param  bean  bean to manage
	 */
	public PropertiesViewer(ExtCoreBean bean)
	throws RightException, InvalidParametersException
	{
		if (bean==null)
		{
			throw new InvalidParametersException("bean cannot be null");
		}

		GuiLogger.info(PropertiesViewer.class, "construct viewer for "+BeanUtils.getTag(bean));

		this.backend = ServiceManager.instance().getCustomComponentsFactory()
			.getViewerBackend(bean.getType());
		this.setBeanFromBackend(bean);

		this.beanPanels = BeanManager.getBeanPanels(bean);
		this.globalReadOnly = !VisibilityUtils.hasModifyRight(getBeanType());

		if ((beanPanels==null)||(beanPanels.length==0))
		{
			throw new RightException("no available panels");
		}

		this.panel = new JPanel();

		this.beforeSaveStrategy = new BeforeSaveStrategy(this);
		this.afterSaveStrategy = new AfterSaveStrategy(this);
	}

	/**
	 * Builds and shows the bean personalizer panel.
	 */
	synchronized public void build()
	{
		String title = new TitlePropertiesViewer(this.getBean(), this.getBeanType()).getTitle();
		this.setFresh(BeanUtils.isNew(this.getBean())); // set new status

		synchronized (editorMapLock)
		{
			this.editorMap = new HashMap<String, PropertyEditor>();
		}

		this.panels = new ArrayList();

		// CREATE MAIN PANEL
		this.panel.setLayout(new GridBagLayout());
		MatteBorder matteBorder = BorderFactory.createMatteBorder(1, 0, 0, 0, GuiConstants.BORDER_COLOR);

		if (!BeanUtils.isNew(this.bean))
		{
			Font font = new Font("arial", Font.BOLD, 12);
			if (TitlePropertiesViewer.checkDeviceDisused(this.bean))
			{
				this.panel.setBorder(BorderFactory.createTitledBorder(matteBorder, title, TitledBorder.CENTER, TitledBorder.TOP, font, Color.RED));
			}
			else
			{
				this.panel.setBorder(BorderFactory.createTitledBorder(matteBorder, title, TitledBorder.CENTER, TitledBorder.TOP, font));
			}
		}
		else
		{
			this.panel.setBorder(BorderFactory.createTitledBorder(matteBorder, title, TitledBorder.CENTER, TitledBorder.TOP));
		}

		// CREATE TOOLBAR PANEL
		this.confirmPanel = new ViewerConfirmPanel(this);

		// CREATE INTERNAL VIEWER PANEL
		this.tabsPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);

		// insert tabpane:
		GridBagConstraints gridBagConstraints = null;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets.top = -7;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.right = 0;
		this.panel.add(this.tabsPane, gridBagConstraints);

		// insert toolbar panel
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.top = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.right = 0;
		if (!this.diffMode)
		{
			this.panel.add(this.confirmPanel, gridBagConstraints);
		}

		// CREATE SINGLE PANELS
		int tabIndex = 0;
		for(int i=0; i<this.beanPanels.length; i++)
		{
			PanelBeanInfo pbi = this.beanPanels[i];
			//1. if a viewer is in the diff mode skip the bean panels corresponding to a
			//asset "feature" -> these attributes are copied only when the user
			//chooses "modify" or "save as" from the menu and does not allow the user
			//to edit these attributes during creation
			if ((!this.diffMode) ||
				!(AxsPropertyUtils.isFeaturePanel(pbi.getPanelName())))
			{
				//2. then, call the custom PersonalizerPanel constructor
				PropertiesPanel personalizerPanel = createPropertiesPanel(pbi);

				//3. when custom panel object is ready add it to tab structure
				if (personalizerPanel!=null)
				{
					personalizerPanel.setGlobalReadOnly(this.globalReadOnly);
					addPanel(personalizerPanel, tabIndex++);
					personalizerPanel.start(); //load the controls (ie properties)
				}
			}
		}

		// assign listener
		this.tabsPane.addChangeListener(this);

		this.panel.setFocusCycleRoot(true);

		//finally.. wait for that the custom panels complete the builds
		waitForFinish(this.panels.toArray(new PropertiesPanel[this.panels.size()]));
	}

	private void addPanel(PropertiesPanel panel, int index)
	{
		this.panels.add(panel);
		addTabPanel(panel, index);
	}

	/**
	 * Set diff mode
	 */
	public void setDiffMode()
	{
		this.diffMode = true;
		this.setGlobalReadOnly();
	}

	/**
	 * Set global read only
	 */
	public void setGlobalReadOnly()
	{
		this.globalReadOnly = true;
	}

	/**
	 * Implements the ChangeListener interface.
	 */
	public void stateChanged(ChangeEvent event)
	{
		if (!this.diffMode)
		{
			//1. get the current selected tab index
			String tabName = this.tabsPane.getSelectedComponent().getName();
			ViewerManager.setLastTabName(tabName);
		}
	}

	/**
	 * Creates the bean properties panels instances.
	 */
	private PropertiesPanel createPropertiesPanel(PanelBeanInfo beanPanel)
	{
		try
		{
			PropertiesPanel pp = new PropertiesPanel(this, beanPanel);

			if (pp.isVisible())
			{
				return pp;
			}
			else
			{
				return null;
			}
		}
		catch (Throwable ite) //use Throwable instead of InvocationTargetException
		{
			String name = beanPanel.getPanelDisplayName();
			GuiLogger.error(PropertiesViewer.class, "error construction panel "+name);
			GuiLogger.printEx(ite);

			String msg = ResourceManager.getString("Dialog.error.propertiesViewerFailed", new Object[]{name});
			AxsDialogs.errorDialog(getParent(), msg, ite);

			return null;
		}
	}

	/**
	 * Adds a panel in the properties panels pane.
	 */
	private void addTabPanel(PropertiesPanel pp, int tabIndex)
	{
		if (pp==null)
		{
			return;
		}

		JPanel ppPanel = new JPanel(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets.top = 5;
		c.insets.left = 0;
		c.insets.bottom = 0;
		c.insets.right = 0;
		ppPanel.add(pp.getPanel(), c);

		JScrollPane sPane = new JScrollPane(ppPanel);
		String ppName = pp.getName();
		sPane.setName(ppName);

		this.tabsPane.insertTab(pp.getDisplayName(), null, sPane, null, tabIndex);

		//select properties panel
		if (isFresh())
		{
			//if it is a new component
			if (ppName.equals("controlsPanel"))
			{
				this.tabsPane.setEnabledAt(tabIndex, false);
			}
			else
			{
				if ((ppName.equals("configurationPanel"))||
					(ppName.equals("identificationPanel")))
				{
					this.tabsPane.setSelectedIndex(tabIndex);
				}
			}
		}
		else
		{
			if (ppName.equals(ViewerManager.getLastTabName()))
			{
				this.tabsPane.setSelectedIndex(this.tabsPane.getTabCount() - 1);
			}
		}
	}

	/**
	 * Selects a tab in the pane by the tab name.
	 */
	private void selectTab(String tabName)
	{
		int index = getTabIndex(tabName);
		if (index!=-1)
		{
			this.tabsPane.setSelectedIndex(index);
		}
   }

	/**
	 * Returns a tab panel index from the pane by the name.
	 */
	private int getTabIndex(String tabName)
	{
		for(int i=0; i<this.tabsPane.getTabCount(); i++)
		{
			if (this.tabsPane.getComponentAt(i).getName().equals(tabName))
			{
				return i;
			}
		}

		return -1;
	}

	// save, edit & cancel methods

	/**
	 * Cancels all changes and resets object present status.
	 * (interface method)
	 */
	public void cancelChanges()
	{
		this.beanReadLock.lock(); //no changes permitted on the bean during this time
		try
		{
			GuiLogger.info(PropertiesViewer.class, "cancel changes");

			//1. set cursor properly
			getComponent().setCursor(GuiConstants.WAIT_CURSOR);

			//2. set properties values from bean
			if (setPropertiesValues())
			{
				//2.1. reset changed flags
				this.resetChangedFlags();
				this.setUnsaved(false);
				this.confirmPanel.activate();
			}
			else
			{
				this.setUnsaved(true);
			}
		}
		catch (Throwable thr) {GuiLogger.printEx(thr);}
		finally
		{
			this.beanReadLock.unlock();
			getComponent().setCursor(GuiConstants.DEFAULT_CURSOR);
		}
	}

	/**
	 * Writes all properties values and saves the bean on the server.
	 * (interface method)
	 *
	 * @param waitResponse
	 */
	public boolean saveChanges(boolean waitResponse)
	{
		GuiLogger.info(PropertiesViewer.class, "save changes");

		this.beanReadLock.lock();
		try
		{
			SwingWorker worker = new SwingWorker()
			{
				private Exception ex = null;
				private boolean checkOk = checkProperties();
				private ExtCoreBean beanCopy = (ExtCoreBean)CloneUtils.clone(getBean());

				public Object construct()
				{
					try
					{
						//1. set cursor properly
						getComponent().setCursor(GuiConstants.WAIT_CURSOR);

						//2. disable confirm push-buttons
						confirmPanel.disactivate();

						//3. check properties and store into bean
						if (checkOk)
						{
							//4. save bean into server repository
							return backend.writeBean(getBean(),
								new PropertiesViewerClosure1x1(PropertiesViewer.this));
						}
						else
						{
							return Boolean.FALSE;
						}
					}
					catch (Exception ex2)
					{
						GuiLogger.error(PropertiesViewer.class, "error saving bean: "+ex2);
						GuiLogger.printEx(ex2);

						ex = ex2;
						setBean(beanCopy);

						return Boolean.FALSE;
					}
					finally
					{
						//5. enable confirm push-buttons
						confirmPanel.activate();

						//6. set cursor properly
						getComponent().setCursor(GuiConstants.DEFAULT_CURSOR);
					}
				}
				public void finished()
				{
					if (ex!=null)
					{
						AxsDialogs.errorSaving(getParent(), ex, getBeanType());
					}
				}
			};

			worker.start();

			if (waitResponse)
			{
				boolean ok = ((Boolean)worker.get()).booleanValue();
				return ok;
			}

			return true;
		}
		finally
		{
			this.beanReadLock.unlock();
		}
	}

	/**
	 * Refreshes the title border of the viewer panel.
	 */
	private void reloadTitle()
	{
		String title = new TitlePropertiesViewer(this.getBean(), this.getBeanType()).getTitle();
		MatteBorder matteBorder = BorderFactory.createMatteBorder(1, 0, 0, 0, GuiConstants.BORDER_COLOR);

		if (!BeanUtils.isNew(this.bean))
		{
			Font font = new Font("arial", Font.BOLD, 12);
			if (TitlePropertiesViewer.checkDeviceDisused(this.bean))
			{
				this.panel.setBorder(BorderFactory.createTitledBorder(matteBorder, title, TitledBorder.CENTER, TitledBorder.TOP, font, Color.RED));
			}
			else
			{
				this.panel.setBorder(BorderFactory.createTitledBorder(matteBorder, title, TitledBorder.CENTER, TitledBorder.TOP, font));
			}
		}
		else
		{
			this.panel.setBorder(BorderFactory.createTitledBorder(matteBorder, title, TitledBorder.CENTER, TitledBorder.TOP));
		}
	}

	/**
	 * Saves current fields as selected bean template.
	 * (interface method)
	 */
	public boolean saveAsTemplate()
	{
		GuiLogger.info(PropertiesViewer.class, "save as template");

		try
		{
			//1. set cursor properly
			GuiManager.setWaitCursor();

			//6. disable confirm push-buttons
			this.confirmPanel.disactivate();

			//2. check properties and store into bean
			if (!checkProperties() || !getPropertiesValues())
			{
				//retrun because the save action is not started
				return false;
			}

			//3. show save configuration dialog
			final short type = 61;
			BeanSaverDialog f = new PropertiesViewerClosure2(this, type);
			f.show();
			//2. check if the operation is canceled
			if (f.isCanceled())
			{
				//retrun because the save action is canceled
				return false;
			}

			//3. create the associated template bean
			TemplateBean template = new TemplateBean();
			GuiLogger.debug(PropertiesViewer.class, "put into template bean: "+this.getBean());
			template.setTemplate(this.getBean());
			template.setName(f.getName());
			template.setDescription(f.getDescription());
			template.setCompany(f.getCompany().getId());
			template.setSite(f.getSite().getId());
			template.setLayer(f.getLayer().getId());

			//4. save bean into server repository
			ServiceManager.instance().writeBean(template);

			return true;
		}
		catch (Exception ex)
		{
			GuiLogger.error(PropertiesViewer.class, "error saving template bean: "+ex);
			GuiLogger.printEx(ex);

			AxsDialogs.errorSaving(getParent(), ex, (short) 61);

			return false;
		}
		finally
		{
			//8. enable confirm push-buttons
			this.confirmPanel.activate();

			//7. set cursor properly
			GuiManager.setDefaultCursor();
		}
	}

	//checking methods

	/**
	 * Checks properties.
	 */
	synchronized private boolean checkProperties()
	{
		GuiLogger.info(PropertiesViewer.class, "checking properties..");

		PropertiesPanel pp = null;
		String name = "";
		String propertyDisplayName = "";
		try
		{
			//1. all properties must be checked even if is not changed
			// because there are fields that require a value but they are visible only
			// at creation time only
			Iterator<PropertiesPanel> iterator = this.panels.iterator();
			while (iterator.hasNext())
			{
				pp = (PropertiesPanel)iterator.next();

				AxsPropertyDescriptor[] descriptors = pp.descriptors();
				for(int i=0; i<descriptors.length; i++)
				{
					PropertyDescriptor pd = descriptors[i];
					name = pd.getName();
					propertyDisplayName = pd.getDisplayName();
					GuiLogger.debug(PropertiesViewer.class, "check: "+pd.getShortDescription());

					//get both property editors
					PropertyEditor pe = getEditorFromMap(name);
					if (pe==null)
					{
						return false;
					}

					//NOTE:
					//because the utilizer's name property is forced to the login parameter
					//it can be checked here because in the checkValidity() method of the
					//name field is always proceeded the map comparison
					if ((("name".equals(name)) && (!pe.isPropertyChanged())) ||
						 //when property reference doesn't visible to the user
						 (!pe.isVisible()) ||
						//mandatory properties changed always must be check
						(pe.checkValidity()))
					{//go on with next property
					}
					else
					{
						selectTab(pp.getName());

						//for a user account if its login name is the same of the password, shows a different message
						if (name.equals("login"))
						{
							String msg = ResourceManager.getString("FormException.allowUserSamePasswordNotOk", new Object[]{propertyDisplayName});
							AxsDialogs.errorDialog(msg);
						}
						//for the notes property shows extended error help
						else if (name.equals("notes"))
						{
							String msg = ResourceManager.getString("Dialog.error.missingPropertyValueNotes", new Object[]{propertyDisplayName});
							AxsDialogs.errorDialog(msg);
						}
						else if (name.equals("clearCode") &&
							GuiUtils.isAutoCardCreationPolicyEnabled(((CardTypeComboEditor)getEditor("cardType")).getSelectedId()))
						{
							//the code is created automatically: go on with next property
							continue;
						}
						else if (pe.showMissingOnInvalid())
						{
							String msg = new String();
							boolean isItem =	(getBeanType() == 62);
							if (isItem && pe instanceof ItemApplicationEditor)
							{
								msg = ResourceManager.getString("Dialog.error.missingPropertyValueItem", new Object[]{propertyDisplayName});
							}
							else
							{
								msg = ResourceManager.getString("Dialog.error.missingPropertyValue", new Object[]{propertyDisplayName});
							}
							AxsDialogs.errorDialog(msg);
						}

						return false;
					}
				}
			}

			GuiLogger.info(PropertiesViewer.class, "..checking done");

			return true;
		}
		catch (FormException fex)
		{
			GuiLogger.error(PropertiesViewer.class, "properties check failed");
			if (DEEP_DEBUG || GuiProperties.isDebug())
			{
				GuiLogger.printEx(fex);
			}
			if (pp!=null)
			{
				selectTab(pp.getName());
			}
			String msg = GuiUtils.getFormExceptionMessage(fex, propertyDisplayName);
			AxsDialogs.errorDialog(msg);
		}
		catch (Exception ex)
		{
			GuiLogger.error(PropertiesViewer.class, "unknown error checking properties");
			GuiLogger.printEx(ex);
			
			AxsDialogs.unknownError(ex);
		}

		return false;
	}

	/**
	 * Reloads the bean and its properties values.
	 */
	public void reload()
	{
		GuiLogger.debug(PropertiesViewer.class, "reload");
		this.beanReadLock.lock();
		try
		{
			getComponent().setCursor(GuiConstants.WAIT_CURSOR);

			//invalidate the ControlBeanInfo internal object
			this.cib = null;
			this.unreachableRemoteObject = false;

			//read bean attributes
			reloadBean();
			//set gui widgets
			setPropertiesValues();

			resetChangedFlags();
			setUnsaved(false);
		}
		catch (Exception ex)
		{
			GuiLogger.error(PropertiesViewer.class, "unable to reload object");
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(
				ResourceManager.getString("Dialog.error.unableToLoadObject"), ex);
		}
		finally
		{
			this.beanReadLock.unlock();

			this.confirmPanel.activate();
			getComponent().setCursor(GuiConstants.DEFAULT_CURSOR);
		}
	}

	private void reloadBean() throws RemoteException
	{
		//reload the bean from the BackEnd onto the current viewer
		this.setBean(this.backend.readBean(new PropertiesViewerClosure3(this)));
	}

	/**
	 * Resets changed flags and UI icons.
	 */
	synchronized private void resetChangedFlags()
	{
		GuiLogger.debug(PropertiesViewer.class, "reset changed flags");

		Iterator<PropertiesPanel> iterator = this.panels.iterator();
		while (iterator.hasNext())
		{
			PropertiesPanel pp = iterator.next();
			PropertyDescriptor[] descriptors = pp.descriptors();
			for(int i=0; i<descriptors.length; i++)
			{
				String name = descriptors[i].getName();

				//get both property editors
				PropertyEditor pe = getEditorFromMap(name);
				if (pe!=null)
				{
					pe.setPropertyChanged(false);
				}
			}
		}

		//remove flag icons
		for(int i=0; i<this.tabsPane.getTabCount(); i++)
		{
			this.tabsPane.setIconAt(i, null);
		}
	}

	/**
	 * Sets properties values and save information in the editors' map.
	 */
	synchronized public boolean setPropertiesValues()
	{
		try
		{
			GuiLogger.debug(PropertiesViewer.class, "setting properties..");
			setProperties(true);
			GuiLogger.debug(PropertiesViewer.class, "..setting done");
			return true;
		}
		catch (Exception ex)
		{
			GuiLogger.error(PropertiesViewer.class, "error reading properties from bean");
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(
				ResourceManager.getString("Dialog.error.unableToLoadObject"), ex);

			return false;
		}
	}

	/**
	 * Reads property value from the bean object.
	 *
	 * @param pd
	 * @param pe
	 */
	public void readProperty(AxsPropertyDescriptor pd, PropertyEditor pe)
	{
		GuiLogger.info(PropertiesViewer.class, "read: "+pd.getShortDescription());
		this.invokeMethod(pd, pe, false, null);
	}

	/**
	 * Gets properties values and saves information in the editors' map.
	 * Returns whether the operation terminates correctly.
	 */
	synchronized private boolean getPropertiesValues()
	{
		try
		{
			GuiLogger.info(PropertiesViewer.class, "writing properties..");

			Iterator<PropertiesPanel> iterator = this.panels.iterator();
			while (iterator.hasNext())
			{
				PropertiesPanel pp = iterator.next();
				AxsPropertyDescriptor[] descriptors = pp.descriptors();
				for(int i=0; i<descriptors.length; i++)
				{
					//get both property editors
					PropertyEditor pe = getEditorFromMap(descriptors[i].getName());

					if ((pe!=null) && //if change is allowed
						 pe.isVisible() &&  //not hidden
						 (isFresh() || pe.isPropertyChanged())) //only on new or changed
					{
						// write property value into bean
						writeProperty(descriptors[i], pe);
					}
				}
			}

			GuiLogger.info(PropertiesViewer.class, "..writing done");
			return true;
		}
		catch (Exception ex)
		{
			GuiLogger.error(PropertiesViewer.class, "error writing properties to bean");
			GuiLogger.printEx(ex);
			return false;
		}
	}

	/**
	 * Writes property value into the bean object.
	 *
	 * @param pd
	 * @param pe
	 */
	private void writeProperty(AxsPropertyDescriptor pd, PropertyEditor pe)
	throws IllegalArgumentException
	{
		if (pd.isReadOnly()) //by design
		{
			return;
		}
		if (pd.isPermanent() && !BeanUtils.isNew(this.getBean())) //by application (see other comment case)
		{
			//this return permits to store the property that is surely bound to
			//to the type of the asset -> then avoid the loop if the user changes
			//type or modify fields on another tab panel
			return;
		}

		GuiLogger.info(PropertiesViewer.class, "write: "+pd.getShortDescription());

		Object param = pe.getValue();

		GuiLogger.info(PropertiesViewer.class, "get value: "+pd.getShortDescription()+" -> "+param);

		Object params[] = new Object[1];
		params[0] = param;
		this.invokeMethod(pd, pe, true, params);
	}

	/**
	 * Sets all properties values.
	 */
	private void setProperties(boolean force)
	{
		GuiLogger.info(PropertiesViewer.class, "reading properties..");

		//get properties values and show into widgets
		Iterator<PropertiesPanel> iterator = this.panels.iterator();
		while (iterator.hasNext())
		{
			PropertiesPanel pp = iterator.next();
			AxsPropertyDescriptor[] descriptors = pp.descriptors();
			for(int i=0; i<descriptors.length; i++)
			{
				String name = descriptors[i].getName();
				PropertyEditor pe = getEditorFromMap(name);

				if ((pe!=null) && (force || (!pe.isPropertyChanged())))
				{
					pe.setInternalChange(true);

					// get property value from bean
					readProperty(descriptors[i], pe);

					pe.setInternalChange(false);
				}
			}
		}

		GuiLogger.info(PropertiesViewer.class, "..reading done");
	}

	/**
	 * Merges the bean values into the editors; when not forced, changed properties are kept.
	 */
	synchronized private void mergeProperties(boolean force)
	{
		try
		{
			GuiLogger.debug(PropertiesViewer.class, "merging properties..");
			setProperties(force);
			GuiLogger.debug(PropertiesViewer.class, "..merging done");
		}
		catch (Exception ex)
		{
			GuiLogger.error(PropertiesViewer.class, "error merging properties");
			GuiLogger.printEx(ex);
		}
	}

	/**
	 * Sets the active bean and its attributes.
	 *
	 * @param bean
	 */
	private void setBeanFromBackend(ExtCoreBean bean)
	throws InvalidParametersException
	{
		//reload the bean from the BackEnd onto the current viewer
		try
		{
			this.setBean(this.backend.readBean(new PropertiesViewerClosure4(this, bean)));
		}
		catch (RemoteException e)
		{
			throw new InvalidParametersException("backend failed to load bean", e);
		}
	}

	/**
	 * Sets the active bean and its attributes.
	 *
	 * @param bean
	 */
	private void setBean(ExtCoreBean bean)
	{
		//if bean is null does not override correct bean value with a null value
		if (bean==null)
		{
			return;
		}

		//set new bean values
		this.bean = bean;
		this.beanType = bean.getType();
		this.beanId = bean.getId();
	}

	/**
	 * Returns the active bean.
	 */
	public ExtCoreBean getBean()
	{
		return this.bean;
	}

	/**
	 * Returns the active bean type.
	 */
	public short getBeanType()
	{
		return this.beanType;
	}

	/**
	 * Returns the active bean id.
	 */
	public int getBeanId()
	{
		return this.beanId;
	}

	/**
	 * Closes the bean viewer.
	 * (interface method)
	 *
	 * @return true if close operation is successful, false otherwise
	 */
	public boolean close()
	{
		GuiLogger.debug(PropertiesViewer.class, "close viewer");

		if (this.waiter!=null)
		{
			this.waiter.interrupt();
			this.waiter = null;
			return true;
		}
		else
		{
			this.waiter = null;
		}

		int n = -1;
		//check if there is some change on the fields
		if (this.isFresh())
		{
			if (!ServiceManager.instance().hasRight(this.getBeanType(), "add"))
			{
				return true;
			}
			n = AxsDialogs.objectCreated(this.getBean());
		}
		else if (this.isUnsaved())
		{
			if (!ServiceManager.instance().hasRight(this.getBeanType(), "modify"))
			{
				return true;
			}
			n = AxsDialogs.objectChanged(this.getBean());
		}

		//switch the option taken by the user on the confirmation dialog
		switch (n)
		{
			case 0:
				//save changes procedure
				return saveChanges(true);
			case 1:
				return true;
			case 2:
				return false;
			default:
				return true;
		}
	}

	/**
	 * Checks if there are changes.
	 * (interface method)
	 *
	 * @return true there are changes, false otherwise
	 */
	public boolean hasChanges()
	{
		return isUnsaved() || isFresh();
	}

	/**
	 * Returns an editor from the map.
	 */
	synchronized public PropertyEditor getEditorFromMap(String editorKey)
	{
		synchronized (this.editorMapLock)
		{
			if (this.editorMap==null)
			{
				return null;
			}
			else
			{
				if (this.editorMap.containsKey(editorKey))
				{
					GuiLogger.debug(PropertiesViewer.class, "get editor: "+editorKey);
					return (PropertyEditor)this.editorMap.get(editorKey);
				}
				else
				{
					return null;
				}
			}
		}
	}

	/**
	 * Returns an editor from the map.
	 */
	public PropertyEditor getEditor(String editorKey)
	{
		return getEditorFromMap(editorKey);
	}

	/**
	 * Return the instance of current editors Map
	 * @return Map instance
	 */
	public Map<String, PropertyEditor> getEditors()
	{
		synchronized (this.editorMapLock)
		{
			return this.editorMap;
		}
	}

	/**
	 * Put an editor into the map.
	 */
	public void putEditorInMap(String name, PropertyEditor editor)
	{
		synchronized (this.editorMapLock)
		{
			if (this.editorMap==null)
			{
				return;
			}
			else
			{
				GuiLogger.debug(PropertiesViewer.class, "put editor in map: "+name);
				this.editorMap.put(name, editor);
			}
		}
	}

	//ACCESSORS

	/**
	 * Sets the unsaved parameter.
	 * (interface method)
	 */
	public void setUnsaved(boolean b)
	{
		unsaved = b;
	}

	/**
	 * Sets the fresh parameter.
	 */
	public void setFresh(boolean b)
	{
		fresh = b;
	}

	/**
	 * Signals that a field has been changed.
	 *
	 * @param editorKey  name of field changed
	 */
	public void editStarted(String editorKey)
	{
		this.setUnsaved(true);

		this.confirmPanel.editStarted();

		Iterator<PropertiesPanel> iterator = this.panels.iterator();
		while (iterator.hasNext())
		{
			PropertiesPanel pp = iterator.next();
			AxsPropertyDescriptor[] descriptors = pp.descriptors();
			for(int i=0; i<descriptors.length; i++)
			{
				if (((PropertyDescriptor)descriptors[i]).getName().equals(editorKey))
				{
					int index = getTabIndex(pp.getName());
					ImageIcon imageIcon = ImageLoader.getImage("check.gif", 12, 12, 4);
					this.tabsPane.setIconAt(index, imageIcon);
				}
			}
		}
	}

	/**
	 * Runs the waiting process and builds the panel
	 */
	private void waitForFinish(PropertiesPanel[] pps)
	{
		this.waiter = new WorkerWaiter(pps);
		this.waiter.start();
	}

	/**
	 * Reloads the ControlBeanInfo internal object when requested.
	 *
	 * <p>IMPORTANT: returns null when a fresh object is created.
	 */
	synchronized private ControlInfoBean getControlBean()
	{
		//this is a fresh object: the unique id would be not yet assigned
		if (this.getBeanId()==0)
		{
			return null;
		}

		if ((this.cib==null) &&
				!this.unreachableRemoteObject)
		{
			try
			{
				//create the ControlBeanInfo internal object for the current bean
				//NOTE: it CANNOT be created when viewer is editing a new bean
				// (i.e. connection information are not yet specified)
				this.cib = ServiceManager.instance().
					getControlInfo(this.getBeanId(), this.getBeanType());
			}
			catch (RemoteException rex)
			{
				GuiLogger.error(PropertiesViewer.class, "unable to get remote object!");
				GuiLogger.printEx(rex);

				this.unreachableRemoteObject = true;

				final String msg = ResourceManager.getString("Dialog.error.unableToGetRemoteObject");
				SwingUtilities.invokeLater(new PropertiesViewerClosure5(this, msg, rex));
			}
		}

		return this.cib;
	}

	private String toString(Object obj)
	{
		if (obj==null)
		{
			return "null";
		}

		Class c = obj.getClass();
		if (c.isArray())
		{
			//cast to array
			return ArrayUtils.printArray(obj, ",");
		}

		return obj.toString();
	}

	/**
	 * Invokes the property method
	 */
	private void invoke(Object beanObject,
		AxsPropertyDescriptor pd, PropertyEditor pe, boolean write, Object[] params)
	{
		if (beanObject==null)
		{
			//return silently
			return;
		}

		try
		{
			//get method to be invoked
			Method method = (write ?
				pd.getWriteMethod() :
				pd.getReadMethod());
			//invoke method at the target object
			Object obj = method.invoke(beanObject, params);
			//if read operation, set returned value into property editor
			if (!write)
			{
				GuiLogger.debug(PropertiesViewer.class, "set value: "+pd.getShortDescription()+" -> "+toString(obj));
				pe.setValue(obj);

				if (pd.isPermanent())
				{
					if (!BeanUtils.isNew(this.getBean()) && !pe.isReadOnly())
					{
						//override previous property descriptor settings about the state
						pe.setReadOnly(true);
					}
				}
			}
		}
		catch (Exception ex)
		{
			GuiLogger.error(PropertiesViewer.class, "error "+
				(write ? "writing" : "reading") + " value for property "+pd.getShortDescription());
			GuiLogger.printEx(ex);
		}
	}

	/**
	 * Check the property descriptor for the controllability
	 * and selects the right target bean.
	 */
	private void invokeMethod(
		AxsPropertyDescriptor pd, PropertyEditor pe, boolean write, Object[] params)
	{
		if (pd.isControllable())
		{
			invoke(this.getControlBean(), pd, pe, write, params);
		}
		else
		{
			invoke(this.getBean(), pd, pe, write, params);
		}
	}

	/**
	 * Is there a fresh object?
	 * (interface method)
	 *
	 * @return true is there a fresh object, false otherwise
	 */
	public boolean isFresh()
	{
		return fresh;
	}

	/**
	 * Are there unsaved changes?
	 * (interface method)
	 *
	 * @return true if there are unsaved changes, false otherwise
	 */
	public boolean isUnsaved()
	{
		return unsaved;
	}

	//OBJECT OVERRIDDEN METHODS

	public String toString()
	{
		return new StringBuilder()
		.append("\n\t{ ")
		.append(PropertiesViewer.class.getName())
		.append(":[")
		.append("beanType=").append(this.getBeanType())
		.append("beanId=").append(this.getBeanId())
		.append(",fresh=").append(this.isFresh())
		.append(",unsaved=").append(this.isUnsaved())
		.append("]}")
		.append(super.toString())
		.toString();
	}

	//LISTENER INTERFACE IMPLEMENTATION

	/**
	 * Implements ObjectListener interface.
	 */
	public void objectChanged(ObjectChangeEvent event)
	{
		final short changedBeanType = event.getBeanType();
		final int changedBeanId = event.getBeanId();

		String tag1 = BeanUtils.getTag(changedBeanType, changedBeanId);
		String tag2 = BeanUtils.getTag(this.getBeanType(), this.getBeanId());

		GuiLogger.debug(PropertiesViewer.class, "received "+tag1+
			" object changed event by "+getClass()+" for "+tag2);

		//use the lock only to synchronize execution with cancelChanges and saveChanges
		if (this.beanReadLock.tryLock())
		{
			try
			{
				//if INTERNALLY generated the event has already merged all changes
				// done through the viewer, otherwise if EXTERNALLY generated
				// the event has changed the state of the bean so that it now is
				// DIFFERENT with the bean present in the viewer
				if ((event.getEventType()==0) &&
					!event.isGeneratedByMe() &&
					(changedBeanType==this.getBeanType()) &&
					(changedBeanId==this.getBeanId()) &&
					(this.getBean()!=null))
				{
					try
					{
						//sync the changes with the bean in viewer:
						//1. reload it from the backend
						this.reloadBean();
						//2.1. set new parameters values
						//2.2. keep off if some property is already changed
						this.mergeProperties(false);
					}
					catch (RemoteException rex)
					{
						GuiLogger.error(PropertiesViewer.class, "error reloading bean, merging properties");
						GuiLogger.printEx(rex);
						AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToLoadObject"), rex);
					}
				}

				//notify also object listeners
				synchronized (this.objectListeners)
				{
					Iterator<ObjectChangeListener> iterator = this.objectListeners.iterator();
					while(iterator.hasNext())
					{
						ObjectChangeListener ocl = iterator.next();
						ocl.objectChanged(event);
					}
				}
			}
			finally
			{
				this.beanReadLock.unlock();
			}
		}
		else
		{
			GuiLogger.debug(PropertiesViewer.class, "skip reloadBean and mergeProperties because there is the lock");
		}
	}

	/**
	 * Implements the StatusListener interface.
	 */
	public void statusChanged(StatusChangeEvent event)
	{
		final short beanType = event.getBeanType();
		final int beanId = event.getBeanId();

		if ((this.getBean()==null) ||
			(this.getBeanType()!=beanType) || (this.getBeanId()!=beanId))
		{
			return;
		}

		String tag1 = BeanUtils.getTag(beanType, beanId);
		String tag2 = BeanUtils.getTag(this.getBeanType(), this.getBeanId());

		GuiLogger.debug(PropertiesViewer.class, "received "+tag1+
			" status changed event by "+getClass()+" for "+tag2);

		//notify status changes to the internal panels but set to null the
		// ControlBeanInfo object to force the lazy initialization to be
		// updated with the new layer's timestamp!!
		this.cib = null;
		synchronized (this.statusListeners)
		{
			Iterator<StatusChangeListener> iterator = this.statusListeners.iterator();
			while(iterator.hasNext())
			{
				StatusChangeListener scl = iterator.next();
				scl.statusChanged(event);
			}
		}
	}

	// destruction

	/**
	 * Releases all internals resources.
	 *
	 * (interface method)
	 */
	public void destroy()
	{
		GuiLogger.info(getClass(), "destroy viewer for "+BeanUtils.getTag(this.bean));

		//remove viewer from object change events listener list
		ServiceManager.instance().unregister((ObjectChangeListener) this);
		ServiceManager.instance().unregister((StatusChangeListener) this);

		//remove all properties editor controls
		Collection<PropertyEditor> c = null;
		synchronized (this.editorMapLock)
		{
			c = new ArrayList<PropertyEditor>(this.editorMap.values());
			this.editorMap = null;
		}
		if (c!=null)
		{
			Iterator<PropertyEditor> iterator = c.iterator();
			while(iterator.hasNext())
			{
				PropertyEditor pe = iterator.next();
				if (pe!=null)
				{
					pe.destroy();
				}
			}
		}

		//remove listeners
		this.objectListeners.clear();
		this.statusListeners.clear();

		//destroy panels
		Iterator<PropertiesPanel> iterator = this.panels.iterator();
		while(iterator.hasNext())
		{
			PropertiesPanel pp = (PropertiesPanel)iterator.next();
			pp.destroy();
		}
		this.panels.clear();
		this.panels = null;

		//destroy internal objects
		this.beanPanels = null;
		this.cib = null;
		this.confirmPanel.destroy();
		GuiUtils.destroy(this.confirmPanel);
		this.confirmPanel = null;
		this.tabsPane.removeChangeListener(this);
		for(int i=this.tabsPane.getTabCount()-1; i>=0; i--)
		{
			this.tabsPane.removeTabAt(i);
		}
		GuiUtils.destroy(this.tabsPane);
		this.tabsPane = null;
		GuiUtils.destroy(this.panel);
		this.panel = null;

		this.bean = null;
	}

	//PROTECTED METHODS

	/**
	 * Runs the before-save strategy on the bean.
	 */
	private void beforeSave(ExtCoreBean bean)
	throws RemoteException
	{
		GuiLogger.info(PropertiesViewer.class,
			"beforeSave("+BeanUtils.getTypeName(this.getBeanType())+")");
		this.beforeSaveStrategy.beforeSave(bean);
	}

	/**
	 * Reloads the saved bean, runs the after-save strategy and refreshes the viewer.
	 */
	private void afterSave()
	throws RemoteException
	{
		boolean justCreated = (this.getBean().getId()==0);

		//reload bean to get new attributes as "creation date"
		this.reloadBean();

		//call related strategy
		if (justCreated)
		{
			this.afterSaveStrategy.afterSave();
		}
		else
		{
			this.afterSaveStrategy.afterUpdate();
		}

		//sync the changes with the bean in viewer:
		//2.1. set new parameters values
		//2.2. keep off if some property is already changed
		this.mergeProperties(true);

		if (this.getBeanType()==19)
		{
			//destroy the dynamic build panels
			this.beanPanels = BeanManager.getBeanPanels(this.getBean());
			this.panel.removeAll();
			//rebuild panel
			this.build();
		}
		//set the new tab visibility status
		if (!this.tabsPane.isEnabledAt(0))
		{
			this.tabsPane.setEnabledAt(0, true);
			this.tabsPane.setSelectedIndex(0);
		}
		//set the new flags settings
		resetChangedFlags();
		// reset flags of viewer
		setUnsaved(false);
		setFresh(false);
		//reload the title of the window
		reloadTitle();
	}

	/**
	 * Returns the tabbed pane.
	 *
	 * @return the upper tab
	 */
	public JTabbedPane getTabsPane()
	{
		return this.tabsPane;
	}

	/**
	 * @return isBuilt
	 */
	public boolean isBuilt()
	{
		return this.built;
	}

	// Implement methods of interface "Viewer"

	/**
	 * @return viewer
	 */
	public Component getComponent()
	{
		return this.panel;
	}

	/**
	 * Always not framed.
	 *
	 * @return always false
	 */
	public boolean isFramed()
	{
		return false;
	}

	/**
	 * @return parent
	 */
	public Frame getParent()
	{
		return GuiManager.getFrame();
	}

	/**
	 * Register as listener
	 */
	public void register(StatusChangeListener scl)
	{
		GuiLogger.info(PropertiesViewer.class, "register for status change events "+scl);
		synchronized (this.statusListeners)
		{
			statusListeners.add(scl);
		}
	}

	/**
	 * Remove from list
	 */
	public void unregister(StatusChangeListener scl)
	{
		GuiLogger.info(PropertiesViewer.class, "unregister for status change events "+scl);
		synchronized (this.statusListeners)
		{
			statusListeners.remove(scl);
		}
	}

	/**
	 * Add to the list
	 *
	 * @param ocl  object listener
	 */
	public void register(ObjectChangeListener ocl)
	{
		GuiLogger.info(PropertiesViewer.class, "register for object change events "+ocl);
		synchronized (this.objectListeners)
		{
			objectListeners.add(ocl);
		}
	}

	/**
	 * Remove from list
	 */
	public void unregister(ObjectChangeListener ocl)
	{
		GuiLogger.info(PropertiesViewer.class, "unregister for object change events "+ocl);
		synchronized (this.objectListeners)
		{
			objectListeners.remove(ocl);
		}
	}

	/**
	 * Returns the bean's panel info.
	 */
	public PanelBeanInfo[] getBeanPanels()
	{
		return this.beanPanels;
	}

	/**
	 * Returns the bean's panel info.
	 */
	public PanelBeanInfo getBeanPanel(int idx)
	{
		return this.beanPanels[idx];
	}

	/**
	 * Return instance of custom data handler for current viewer
	 * @return custom data handler
	 */
	public AxsCustomData getCustomData()
	{
		return this.customData;
	}

	/**
	 * Set custom data handler for current viewer
	 * @param d data handler to be assigned
	 */
	private void setCustomData(AxsCustomData d)
	{
		this.customData = ((d!=null) ? d : new AxsCustomData());
	}

	static boolean access$200(PropertiesViewer viewer)
	{
		return viewer.getPropertiesValues();
	}

	static void access$400(PropertiesViewer viewer, ExtCoreBean bean)
	throws RemoteException
	{
		viewer.beforeSave(bean);
	}

	static int access$502(PropertiesViewer viewer, int beanId)
	{
		viewer.beanId = beanId;
		return beanId;
	}

	static void access$600(PropertiesViewer viewer)
	throws RemoteException
	{
		viewer.afterSave();
	}

	static void access$900(PropertiesViewer viewer, AxsCustomData data)
	{
		viewer.setCustomData(data);
	}

	/**
	 * Wainting Processor Swing Worker: loop until no building properties panels.
	 */
	private class WorkerWaiter
	extends SwingWorker
	{
		private PropertiesPanel[] pps;

		public WorkerWaiter(PropertiesPanel[] pps)
		{
			this.pps = pps;
		}

		public Object construct()
		{
			GuiLogger.info(PropertiesViewer.class, "waiting for all panels finishing..");

			boolean canExit = false;
			while(true)
			{
				canExit = true;
				//active waiting loop
				for(int i=0; i<pps.length; i++)
				{
					boolean done = pps[i].isFinished();
					canExit &= done;
				}
				if (canExit)
				{
					break;
				}

				try
				{
					GuiLogger.debug(PropertiesViewer.class, "..still waiting..");
					Thread.sleep(100);
				}
				catch (InterruptedException ex)
				{
					canExit = true;
					break;
				}
			}

			//set status built to true if completed or interrupted
			built = true;

			return null;
		}

		public void interrupt()
		{
			if (isDone())
			{
				return;
			}

			GuiLogger.warn(PropertiesViewer.class, "interrupted!");

			super.interrupt();

			GuiLogger.warn(PropertiesViewer.class, "interrupted done!");

			int i = 0;
			try
			{
				for(; i<pps.length; i++)
				{
					pps[i].interrupt();
				}
			}
			catch (RuntimeException rex)
			{
			}

			GuiLogger.warn(PropertiesViewer.class, "interrupted finish!");
		}

		public void finished()
		{
			// check if process it isn't not canceled
			try
			{
				if (isCancelled())
				{
					return;
				}

				GuiLogger.debug(PropertiesViewer.class, "..done, check if all right..");
				//check for the consistency of plug-in loaded panels
				if ((panels==null) || (panel==null))
				{
					GuiLogger.warn(PropertiesViewer.class, "..panel list is null..");
					GuiLogger.warn(PropertiesViewer.class, "getBeanType() "+getBeanType());
					GuiLogger.warn(PropertiesViewer.class, "getBeanId() "+getBeanId());
					GuiLogger.warn(PropertiesViewer.class, "getBean() "+getBean());
				}
				Iterator<PropertiesPanel> iterator = panels.iterator();
				while(iterator.hasNext())
				{
					PropertiesPanel pp = iterator.next();
					if (!pp.isAllRight())
					{
						//an error has occurred in one of the plug-in panels
						String msg = ResourceManager.getString("Dialog.error.unableToLoadObject");
						AxsDialogs.errorDialog(getParent(), msg);
						//replace main component with only the splash screen
						panel.removeAll();
						panel.setLayout(new BorderLayout());
						panel.add(GuiManager.getSplashPanel(), BorderLayout.NORTH);
						panel.validate();
						panel.repaint();
						//set error!
						pp.destroy();
						return;
					}
				}

				GuiLogger.debug(PropertiesViewer.class, "..all right");
				//only after success register for object change events
				ServiceManager.instance().register((ObjectChangeListener)PropertiesViewer.this);
				ServiceManager.instance().register((StatusChangeListener)PropertiesViewer.this);
				//selects the first field if new object has been created
				selectFirstAvailableField();
				//activate bottom form buttons
				confirmPanel.activate();
				//finally reset the references
				waiter = null;
				//check is ended
				GuiLogger.info(PropertiesViewer.class, "finished");
			}
			catch (Exception ex)
			{
				GuiLogger.error(PropertiesViewer.class, "finished with errors "+ex);
			}
		}

		private void selectFirstAvailableField()
		{
			//check new component status
			if (!isFresh())
			{
				return;
			}

			PropertyEditor pe = null;
			//select first enabled property component
			pe = getEditorFromMap("name");
			if (pe==null)
			{
				pe = getEditorFromMap("identifier");
			}
			if (pe==null)
			{
				//1. specific case that wants to request focus only when
				// clear code is alpha by default and sets a card type
				// that requires alpha-numeric codes
				pe = getEditorFromMap("clearCode");
			}
			if (pe==null)
			{
				return;
			}

			//if it is not a new empty value editor retrun
			final String dummyName = (String)pe.getValue();
			if (!StringUtils.isEmptyString(dummyName))
			{
				return;
			}

			//request focus for the editor
			((TextFieldEditor)pe).requestFocus();
		}
	}
}
