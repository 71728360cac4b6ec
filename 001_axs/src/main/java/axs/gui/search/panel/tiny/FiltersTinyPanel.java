/*
 * Shows a Swing panel with a combo of filter criteria, plus buttons that open a filter wizard and
 * save the current criteria. The first combo entry is the custom item; the others are stored
 * criteria read through ServiceManager and turned from XML into Criteria objects with XStream. The
 * wizard field is shared state: getCriteria, openWizard and saveCriteria reuse it while it is set,
 * and it is cleared when the wizard returns 1 or after a temporary build. A leading "*" on an item
 * name marks wizard edits not yet saved, and a save removes it. An object change event for bean
 * type 54 calls refresh, which queues its work on the Swing event thread.
 */
package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.dialogs.BeanSaverDialog;
import axs.gui.filters.wizard.FiltersWizard;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.image.ImageLoader;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.beans.CriteriaBean;
import axs.wsm.data.query.CriteriaFilter;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.XatlasUtils;
import axs.xatlas.criterion.Criteria;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.Xpp3Driver;

import java.awt.GridBagConstraints;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

public class FiltersTinyPanel extends TinyPanel implements ObjectChangeListener
{
  private static final long serialVersionUID = 8160064239467182890L;

  /**
   * Holds customItem first, then the stored criteria descriptors for this entity class, sorted.
   */
  protected JComboBox combo;
  protected JButton newFilterButton;
  protected JButton saveFilterButton;
  /**
   * A selection with id 0 is treated everywhere as this custom entry, not a stored criteria.
   */
  protected Descriptor customItem;
  /**
   * Kept between calls so that edits survive after the dialog closes; null means a fresh wizard
   * must be built.
   */
  protected FiltersWizard wizard;
  /**
   * Stays null when beanType2Entity finds no class for the bean type.
   */
  protected String entityClassName;
  protected short beanType;
  protected boolean notifySelectionChange = true;
  /**
   * Passed to each FiltersWizard this panel creates.
   */
  protected boolean useProjections = false;

  public FiltersTinyPanel(short beanType, boolean useProjections)
  {
    super();

    setTitle("TinyPanel.filters");
    this.useProjections = useProjections;
    this.beanType = beanType;
    Class c = XatlasUtils.beanType2Entity(beanType);
    this.entityClassName = (c == null ? null : c.getName());

    // Must run after entityClassName is set, because createComboModel filters the stored criteria
    // by it.
    buildPanel();

    resetInsets();
    // Runs after buildPanel because it reads the combo's selection.
    checkRights();
  }

  private static XStream createCriteriaXStream()
  {
    XStream xstream = new XStream(new Xpp3Driver());
    // Starts from XStream's default security setup and then also permits any type in packages
    // below axs, so the stored Criteria XML can be read back.
    XStream.setupDefaultSecurity(xstream);
    xstream.allowTypesByWildcard(new String[] {"axs.**"});
    return xstream;
  }

  private CriteriaBean loadCriteriaBean(int id)
  {
    CriteriaBean bean = null;
    try
    {
      // On a remote failure the error dialog is shown and null is returned to the caller.
      bean = (CriteriaBean)ServiceManager.instance().readBean(id, (short) 54);
    }
    catch(java.rmi.RemoteException e)
    {
      GuiLogger.printEx(e);
      AxsDialogs.errorLoading(GuiManager.getFrame(), (short) 54, e);
    }
    return bean;
  }

  protected void buildPanel()
  {
    // Must exist before createComboModel, which adds it as the first element.
    customItem = GuiUtils.getNoneDummyDescriptor();

    // combo
    combo = TinyPanelFactory.createCombo();
    combo.setRenderer(new DescriptorComboRenderer());
    combo.setModel(createComboModel());
    combo.addActionListener(new FiltersTinyPanelClosure(this));

    // newFilterButton
    newFilterButton = TinyPanelFactory.createSquareButton();
    newFilterButton.setIcon(ImageLoader.getMenuIcon("wizard.svg"));
    newFilterButton.setToolTipText(ResourceManager.getString("TinyPanel.filters.new"));
    newFilterButton.addActionListener(new FiltersTinyPanelClosure2(this));

    // saveFilterButton
    saveFilterButton = TinyPanelFactory.createSquareButton();
    saveFilterButton.setIcon(ImageLoader.getMenuIcon("save.svg"));
    saveFilterButton.setToolTipText(ResourceManager.getString("TinyPanel.filters.save"));
    saveFilterButton.addActionListener(new FiltersTinyPanelClosure3(this));

    // The combo sits in column 0 and takes all extra width (weightx 1, horizontal fill); the two
    // buttons in columns 1 and 2 keep their own size.
    getConstraints().gridx = 0;
    getConstraints().gridy = 0;
    getConstraints().weightx = 1.0;
    getConstraints().fill = GridBagConstraints.HORIZONTAL;
    getConstraints().insets.left = 5;
    getConstraints().insets.right = 1;
    add(combo, getConstraints());

    getConstraints().gridx = 1;
    getConstraints().gridy = 0;
    getConstraints().weightx = 0.0;
    getConstraints().fill = GridBagConstraints.NONE;
    getConstraints().insets.left = 1;
    getConstraints().insets.right = 1;
    add(newFilterButton, getConstraints());

    getConstraints().gridx = 2;
    getConstraints().gridy = 0;
    getConstraints().weightx = 0.0;
    getConstraints().fill = GridBagConstraints.NONE;
    getConstraints().insets.left = 1;
    getConstraints().insets.right = 5;
    add(saveFilterButton, getConstraints());
  }

  protected void checkRights()
  {
    boolean enabled;
    // No selection hides both buttons. The custom item needs the add right and a stored item needs
    // the modify right, and visibility always follows the enabled state.
    Descriptor selectedDescriptor = (Descriptor) combo.getSelectedItem();
    // controllo su sel == null È OBLIGATORIO!!
    if (selectedDescriptor == null)
      enabled = false;
    else if (selectedDescriptor.getId() == 0)
      enabled = VisibilityUtils.hasAddRight((short) 54);
    else
      enabled = VisibilityUtils.hasModifyRight((short) 54);

    saveFilterButton.setEnabled(enabled);
    saveFilterButton.setVisible(enabled);
    newFilterButton.setEnabled(enabled);
    newFilterButton.setVisible(enabled);
  }

  /**
   * Opens the wizard for the selected item and records the result in the combo and in the shared
   * wizard field.
   */
  protected void openWizard(String className)
  {
    GuiLogger.info(FiltersTinyPanel.class, "called function openWizard(String className) with parameter className="+className);

    Descriptor selectedDescriptor = (Descriptor) combo.getSelectedItem();

    // controllo su sel == null È OBLIGATORIO !!
    if (selectedDescriptor == null) 
    {
      GuiLogger.info(FiltersTinyPanel.class, "code line: 'Descriptor sel = (Descriptor) combo.getSelectedItem();' : sel is null!");
      return;
    }

    // An existing wizard is shown again as it is; only a newly created one is seeded from the
    // stored criteria.
    if (wizard == null)
    {
      wizard = createWizard(className);

      if (wizard == null)
      {
    	  GuiLogger.info(FiltersTinyPanel.class, "code line: 'if (wizard == null)' : wizard has not been correctly created!");
    	  return;
      }
      else if (selectedDescriptor.getId() != 0)
      {
    	GuiLogger.info(FiltersTinyPanel.class, "code line: 'if (sel.getId() != 0)' : wizard will edit a previous criteria");
        CriteriaBean bean = loadCriteriaBean(selectedDescriptor.getId());
        Criteria c = (Criteria) createCriteriaXStream().fromXML(bean.getContents());
        wizard.setCriteria(c);
        GuiLogger.info(FiltersTinyPanel.class, "code line: 'wizard.setCriteria(c);' : wizard correctly set to edit a previous criteria");
        // forward step that shows step panel
        wizard.setCurrentPanel(new Integer(1));
        GuiLogger.info(FiltersTinyPanel.class, "code line: 'wizard.setCurrentPanel(new Integer(FiltersWizardConstants.CRITERIA_PANEL));' : pre-select criteria panel");

      }
    }
    else
    {
    	GuiLogger.info(FiltersTinyPanel.class, "code line: 'else' after 'if (wizard == null)' : wizard is not null! (panel already existing)");
    }

    // Result 0 marks the item as unsaved, result 1 drops the wizard, and any other result keeps
    // the wizard with its edits.
    int ret = wizard.showModalDialog();
    GuiLogger.info(FiltersTinyPanel.class, "code line: 'int ret = wizard.showModalDialog();' executed with ret value ret="+ret);

    if (ret == 0)
    {
      GuiLogger.info(FiltersTinyPanel.class, "new criteria built");

      setComboItemNotSaved();
    }
    else if (ret == 1)
    {
      wizard = null;
      GuiLogger.info(FiltersTinyPanel.class, "reset criteria");
    }
    
    // Rights are checked again and the combo repainted because the selected item's name may have
    // gained a "*".
    checkRights();
    combo.repaint();
  }

  private void setComboItemNotSaved()
  {
    Descriptor selectedDescriptor = (Descriptor) combo.getSelectedItem();
    // The prefix is added only once: "Open orders" becomes "*Open orders", and a second call
    // leaves it unchanged.
    if (!selectedDescriptor.getName().startsWith("*"))
      selectedDescriptor.setName("*" + selectedDescriptor.getName());
  }

  /**
   * Loads the entity class by name. Both failure paths show an error dialog and return null, so
   * every caller must check for null.
   */
  protected FiltersWizard createWizard(String className)
  {
	GuiLogger.info(FiltersTinyPanel.class,"called function createWizard(String className) with parameter className="+className);
    GuiLogger.info(FiltersTinyPanel.class, "create filters wizard");
    try
    {
      Class c = Class.forName(className);
      return new FiltersWizard(c, this.useProjections);
    }
    catch (ClassNotFoundException e)
    {
      GuiLogger.error(FiltersTinyPanel.class, "entity class not found: " + className);
      GuiLogger.printEx(e);
      AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.entityClassNotFound", new Object[]{className}), e);
      return null;
    }
    catch(Exception e)
    {
      GuiLogger.error(FiltersTinyPanel.class, "unknown error on function createWizard(String className)");
      GuiLogger.printEx(e);
      AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error"), e);
      return null;
    }
  }

  /**
   * Returns null when the custom item is selected and was never built in the wizard, meaning no
   * custom criteria. Otherwise the open wizard takes precedence over stored XML, even for a stored
   * item.
   */
  public Criteria getCriteria()
  {
    Criteria crit = null;

    Descriptor selectedDescriptor = (Descriptor) combo.getSelectedItem();

    if (selectedDescriptor.getId() == 0 &&
        ! selectedDescriptor.getName().startsWith("*"))
      return crit;

    // if "Criterio personalizzato" is selected
    if (selectedDescriptor.getId() == 0)
    {
      // tries to load an existing wizard
      if (wizard != null)
      {
        crit = wizard.getCriteria();
      }
      else
      {
        // With a "*" custom item but no wizard, a temporary wizard is built only to read its
        // criteria.
        wizard = createWizard(entityClassName);

        if (wizard == null)
        {
          return null;
        }
        else
        {
          // deve ritornare il criterio dai miei campi di ricerca!!
          crit = wizard.getCriteria();
          // Cleared so that the temporary wizard does not become shared state for later calls.
          wizard = null;
        }
      }
    }
    // else a database object is selected
    else
    {
      // tries to load an existing wizard
      if (wizard != null)
      {
        crit = wizard.getCriteria();
      }
      else
      {  
        CriteriaBean bean = loadCriteriaBean(selectedDescriptor.getId());
        Criteria c = (Criteria) createCriteriaXStream().fromXML(bean.getContents());
        crit = c;
      }  
    }

    // Stores the shown name, with any "*" prefix, under this settings key.
    crit.getSettings().put("FilterMetaData.filterName", selectedDescriptor.getName());
    GuiLogger.info(FiltersTinyPanel.class, "built criteria: "+XatlasUtils.toString(crit));
    return crit;
  }

  protected void saveCriteria()
  {
    Descriptor selectedDescriptor = (Descriptor) combo.getSelectedItem();

    if(selectedDescriptor == null)
    	return;

    // A null result here means that nothing custom has been built, so there is nothing to save.
    Criteria criteria = getCriteria();
    if (criteria == null)
      return;

    BeanSaverDialog dlg = new BeanSaverDialog((short) 54);
    
    CriteriaBean bean;
    // The custom item creates a new bean tied to this entity class. A stored item reloads its bean
    // and hands it to the dialog so that its fields are filled in.
    if (selectedDescriptor.getId() == 0)
    {
      bean = new CriteriaBean();
      bean.setEntityClass(entityClassName);
    }
    else
    {
      bean = loadCriteriaBean(selectedDescriptor.getId());
      dlg.setBean(bean);
    }

    dlg.show();
    if (dlg.isCanceled())
      return;

    // Written with the same Xpp3 driver that getCriteria and openWizard use to read the contents
    // back.
    bean.setContents((new XStream(new Xpp3Driver())).toXML(criteria));
    bean.setName(dlg.getName());
    bean.setDescription(dlg.getDescription());

    // Company, site and layer are set only when the dialog returns a choice, so a reloaded bean
    // keeps its old values otherwise.
    if (dlg.getCompany() != null)
      bean.setCompany(dlg.getCompany().getId());
    if (dlg.getSite() != null)
      bean.setSite(dlg.getSite().getId());
    if (dlg.getLayer() != null)
      bean.setLayer(dlg.getLayer().getId());

    try
    {
      Descriptor descriptor = (Descriptor) ServiceManager.instance().writeBean(bean);
      // After saving the custom item, its "*" is removed, the written descriptor is added to the
      // combo and selected, and the custom entry is left for the next new filter.
      if (selectedDescriptor.getId() == 0)
      {
        if(customItem.getName().indexOf("*") != -1)
          customItem.setName(customItem.getName().replace("*", ""));
        combo.addItem(descriptor);
        combo.setSelectedItem(descriptor);
      }
      else
        selectedDescriptor.setName(descriptor.getName());
      combo.repaint();
    }
    catch(RemoteException e)
    {
      GuiLogger.printEx(e);
      AxsDialogs.errorSaving(GuiManager.getFrame(), e, (short) 54);
    }
  }

  protected DefaultComboBoxModel createComboModel()
  {
    DefaultComboBoxModel model = new DefaultComboBoxModel();
    // The custom item is always present, so the combo is never empty, even without view rights or
    // when the remote read fails.
    model.addElement(customItem);

    // loads database criterias
    if (VisibilityUtils.hasViewRight((short) 54))
    {
      try
      {
        CriteriaFilter f = new CriteriaFilter();
        f.setEntityClass(entityClassName);
        Collection col = ServiceManager.instance().readDescriptor((short) 54, f);
        Collections.sort((List) col, ComparatorFactory.getDescriptorComparator());
        Iterator i = col.iterator();
        while (i.hasNext())
          model.addElement(i.next());
      }
      catch(java.rmi.RemoteException e)
      {
        // On a remote failure only the error is logged, and the model holds just the custom item.
        GuiLogger.printEx(e);
      }
    }
    
    return model;
  }


  // interface ObjectChangeListener ////////////////////////////////////////////

  @Override
  public void objectChanged(ObjectChangeEvent e)
  {
    // Events for any other bean type are ignored.
    if (e.getBeanType() == 54)
      refresh();
  }

  @Override
  public void refresh()
  {
    // Deferred with invokeLater so that refresh can be called from any thread while the Swing
    // components are still updated on the event thread.
    SwingUtilities.invokeLater(new FiltersTinyPanelClosure4(this));
  }
  
  public String getEntityClassName()
  {
	  return entityClassName;
  }
  
  public short getBeanType()
  {
	  return beanType;
  }
}
