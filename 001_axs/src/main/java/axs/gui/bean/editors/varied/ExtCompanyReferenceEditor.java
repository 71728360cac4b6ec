package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.client.event.StatusChangeEvent;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.PropertyEditorUtils;
import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.panels.BeanDoubleListSwapPanel;
import axs.gui.components.panels.DoubleListSwapPanel;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.exceptions.GuiException;
import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import com.google.common.primitives.Ints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Property editor for the external companies reference.
 */
public class ExtCompanyReferenceEditor extends PropertyEditor
                                       implements ActionListener, ObjectChangeListener {

  //== CONSTANTS ===============================================================

  private static final Dimension DIM = new Dimension(300,200);

  //== FIELDS ==================================================================

  private Map<Integer,Descriptor> companiesMap;

  // list of companies, instance of double list swap panel
  // to select them
  private DoubleListSwapPanel doubleList;
  /**
   * The available list and the selected list are kept disjoint: moving a company adds it to one
   * list and then removes it from the other.
   */
  private SortedSet<Descriptor> fullCompList;
  private SortedSet<Descriptor> selCompList;

  /**
   * Starts empty so that getCompanyIds works before setValue has been called.
   */
  private ImmutableSet<Integer> initialValue = ImmutableSet.of();

  // max number of companies reference per external company
  private static final int MAX_COMPANIES_PER_EXT_COMP = 1024;

  //== LIFE CYCLE ==============================================================

  /**
   * Build the editor.
   */
  @SuppressWarnings("unchecked")
  public void build() {
    super.build();

    // build map
    companiesMap = new HashMap<Integer,Descriptor>();

    // The comparator decides equality for both sorted sets, so contains and remove match by
    // comparison, and two descriptors that compare equal are kept once.
    Comparator comparator;
    comparator = WithDescriptionOrderBeanComboEditor.getDescriptorComparator((short) 11);

    // build lists
    fullCompList = new TreeSet<Descriptor>(comparator);
    selCompList = new TreeSet<Descriptor>(comparator);

    // create list editors
    doubleList = new BeanDoubleListSwapPanel();

    // load companies
    updateCompanies(loadCompanies());

    // add listeners to buttons.
    doubleList.getNorthButton().addActionListener(this);
    doubleList.getSouthButton().addActionListener(this);

    // set preferred size of tables
    doubleList.setLeftTablePreferredSize(DIM);
    doubleList.setRightTablePreferredSize(DIM);

    // Registered last, after the lists, map and button listeners exist.
    register(this);
  }

  /**
   * Sets the read only status
   *
   * @param readOnly true to set the property editor as read only
   *
   * @see PropertyEditor#setReadOnly
   */
  public void setReadOnly(boolean readOnly) {
    // Enabling refreshes the tables before arming, so the edit starts from the current lists.
    setEnabled(!readOnly);
    if (!readOnly)
      arm();

    super.setReadOnly(readOnly);
  }

  /**
   * Sets the field enabled.
   *
   * @param enabled true to enable this field.
   */
  public void setEnabled(boolean enabled) {

    // if enabling the property editor, reset the lists
    if (enabled){
      refreshLists();
    }

    doubleList.setEnabled(enabled);
  }

  /** Destroy the editor and unregister itself from the companies change. */
  public void destroy() {
    // Unregistered first, so no company event is handled during teardown.
    unregister(this);

    // remove the listeners
    doubleList.getNorthButton().removeActionListener(this);
    doubleList.getSouthButton().removeActionListener(this);

    super.destroy();
  }

  /** @return false, to avoid showing the 'missing' item. */
  public boolean showMissingOnInvalid() {
    return false;
  }

  /** Checks if it is possible to remove a company reference. */
  public boolean checkValidity() throws FormException {
    // An error dialog is shown before the removal check is skipped.
    if ( !super.checkValidity() ) {
      AxsDialogs.errorDialog(getParent(),
        ResourceManager.getString("Dialog.error.missingPropertyValue",
          new Object[] { getProperty().getDisplayName() }));
      return false;
    }
    return PropertyEditorUtils.checkCompanyReferenceRemovalValidity(this);
  }

  /**
   * Listen to changes of the companies and update the available companies
   * and the companies assigned on the swing thread.
   *
   * @param evt event that occurred.
   */
  public void objectChanged(final ObjectChangeEvent evt) {

    // do nothing for other bean types
    if (evt.getBeanType()!=11)
      return;

    // Companies are read on the calling thread, but the lists are only changed later on the Swing
    // thread through invokeLater. Other event types are ignored.
    switch (evt.getEventType()) {

        case 0: {
          Collection collection = loadCompanies();

          // update lists on swing thread
          SwingUtilities.invokeLater(new ExtCompanyReferenceEditorClosure3(this, collection));
          break;
        }

        case 1: {
          Collection updCollection = loadCompanies();

          // update lists on swing thread
          SwingUtilities.invokeLater(new ExtCompanyReferenceEditorClosure(this, updCollection));
          break;
        }

        case 2: {
          Integer id = new Integer(evt.getBeanId());

          // update lists on swing thread
          SwingUtilities.invokeLater(new ExtCompanyReferenceEditorClosure2(this, id));
          break;
        }

        default:
          break;
    }
  }

  /** Dummy implementation that does nothing. */
  public void statusChanged(StatusChangeEvent sce) {
    /* do nothing */
  }

  public final void actionPerformed(ActionEvent ae) {
    Object obj = ae.getSource();

    // add
    if (obj.equals(doubleList.getNorthButton())) {
      // The property is marked changed only when a company actually moved and the editor is armed.
      if (addCompanies(doubleList.getRightSelectedValues()) && isArmed())
        setPropertyChanged(true);
    }

    // remove
    else if (obj.equals(doubleList.getSouthButton()))
      if (remCompanies(doubleList.getLeftSelectedValues()) && isArmed() )
        setPropertyChanged(true);
  }

  //== ACCESSORS AND MUTATORS ==================================================

  /**
   * @return the component editor, i.e. the double list swap
   * panel.
   */
  public JComponent getComponentEditor() {
    return doubleList;
  }

  /**
   * Sets the value to the property editor.
   *
   * @param value new value
   */
  public void setValue(Object value) {

    // Drops null and 0 entries, and duplicates collapse into the set. Example: {5, 0, 5, 9} gives
    // {5, 9}. The value must be an int array.
    initialValue = ImmutableSet.copyOf(
        Iterables.filter( Ints.asList( (int[]) value ),
            Predicates.not( Predicates.or( Predicates.isNull(),
                Predicates.equalTo(0) ) ) ) );

    // Only ids found among the loaded companies are shown as selected; the rest stay only in
    // initialValue.
    setCompanies( Sets.intersection( initialValue,
                                     companiesMap.keySet() )
                      .immutableCopy() );
  }

  /**
   * @return the array of the selected company ids.
   */
  public Object getValue() {
    return getCompanyIds();
  }

  public final int[] getCompanyIds() {
    // Ids from the last setValue that are missing from the loaded companies are added back, so
    // they survive the edit. Example: initial {5, 9}, known {5, 7}, user adds 7, result {5, 7, 9}.
    // The array order is not sorted.
    return Ints.toArray( Sets.union( getCompanies(),
                                     Sets.difference( initialValue,
                                                      companiesMap.keySet() ) ) );
  }

  /**
   * Sets the company list to the instance of companies
   * added to the external company, by mapping
   * the id value to the instance of companies
   * known to the system.
   *
   * @param comps the company to be added.
   */
  private void setCompanies(Set<Integer> comps) {
    GuiLogger.debug(ExtCompanyReferenceEditor.class,
                    "set companies: " + comps);
    Descriptor comp;

    // clear list
    fullCompList.clear();
    selCompList.clear();

    // set state of full companies list
    fullCompList.addAll(companiesMap.values());

    // set companies
    for (Integer id : comps) {

      // get company instance from the companies map
      comp = companiesMap.get(id);
      if (comp!=null) {
        selCompList.add(comp);
        fullCompList.remove(comp);
      }
    }
    // refresh lists
    refreshLists();

  }

  /**
   * Gets the company added to the external company.
   *
   * @return the list of companies.
   */
  private Set<Integer> getCompanies() {
    // A HashSet, so the ids come back in no particular order.
    final Set<Integer> companies = new HashSet<Integer>();
    for (Descriptor descriptor : selCompList) {
      companies.add(descriptor.getId());
    }
    return companies;
  }

  //== Helper methods ==========================================================

  /**
   * Refresh the assigned companies list and the available ones.
   *
   * @see #fullCompList
   * @see #selCompList
   */
  @SuppressWarnings("unchecked")
  protected void refreshLists() {
    GuiLogger.debug(ExtCompanyReferenceEditor.class,
                    "refresh external company reference lists");
    addAll(selCompList, doubleList.getLeftTableModel());
    addAll(fullCompList, doubleList.getRightTableModel());
  }

  /**
   * Load the companies from the service manager and store them
   * in the list of companies.
   *
   * @return the collection read from the service manager.
   */
  @SuppressWarnings("unchecked")
  private Collection<Descriptor> loadCompanies() {
    GuiLogger.debug(ExtCompanyReferenceEditor.class,
                    "load companies");
    try {
      return ServiceManager.instance().readDescriptor((short) 11);
    }
    catch (RemoteException e) {
      GuiLogger.error(ExtCompanyReferenceEditor.class,
                      "unable to read companies");
      GuiLogger.printEx(e);
    }
    // A failed read returns null; updateCompanies ignores null, so the previous map is kept.
    return null;
  }

    /**
     * Updates the list of companies cached in the property editor.
     *
     * @param newCompanies the collection of updated companies.
     */
    private void updateCompanies(Collection<Descriptor> newCompanies) {

        // do nothing on null collection.
        if (newCompanies==null)
            return;

        // fill map of companies
        companiesMap.clear();
        // A later descriptor with the same id replaces an earlier one.
        for (Descriptor company : newCompanies)
            companiesMap.put(company.getId(),
                    company);
    }


  /**
   * Adds all the elements of the given collection to the model.
   *
   * @param c
   * @param model
   */
  private void addAll(SortedSet<Descriptor> c,
                      DefaultTableModel model) {
    // Rows are cleared even for a null set, which leaves the table empty.
    model.setRowCount(0);

    // do nothing on null collection
    if (c==null)
      return;

    for( Descriptor comp : c )
      model.addRow(new Object[] { comp });
  }

  /**
   * Adds the companies selected to the external company. <br>
   * It takes the list of objects selected from the right list
   * model, tries to add the value to the selected companies list
   * See {@link #addCompany(Descriptor)}.
   * If the value is an instance of a company; if so it is added. If the
   * company is already in the selected companies list, it is not added
   * again and thr property changed of this property editor is not
   * triggered.
   *
   * @param vals values selected.
   */
  private boolean addCompanies(Object[] vals) {

    // do nothing if vals is null
    if ( vals==null || vals.length==0 )
      return false;

    // Uses the non-short-circuit |= so every value is processed even after one succeeds.
    boolean changed = false;
    for (int i=0; i<vals.length; i++)
        changed |= addCompany((Descriptor)vals[i]);

    return changed;
  }

  /**
   * Adds a company to the entity. First set the main company,
   * and then try to remove the same company from the full companies list.
   *
   * @param comp the company to be added.
   *
   * @return true if a company is added, false otherwise.
   */
  private boolean addCompany(Descriptor comp) {
    GuiLogger.debug(ExtCompanyReferenceEditor.class,
                    "add company: " + comp);

    // return if comp is null
    if (comp==null)
      return false;

    // The company is added to the selected list before it is taken from the available list. If the
    // limit throws, neither list changes and false is returned.
    try {
      // add company to the selected list, if does not exceed the max
      addCompany(selCompList, comp);
      remCompany(fullCompList, comp);
      refreshLists();
      return true;
    }
    catch (GuiException ge) {
      return false;
    }
  }

  /**
   * Remove the selected companies from the external company.
   *
   * @param vals selected values from the selected companies list.
   *
   * @return true if a company is removed, false otherwise.
   */
  private boolean remCompanies(Object[] vals) {

    // do nothing if vals is null
    if ( vals==null || vals.length==0 )
      return false;

    boolean changed = false;
    for (int i=0; i<vals.length; i++)
        changed |= remCompany((Descriptor)vals[i]);

    return changed;
  }

  /**
   * Remove the company from the main company and then remove
   * the company from the selected companies list.
   *
   * @param comp
   */
  private boolean remCompany(Descriptor comp) {

    // return false if comp is null.
    if (comp==null)
      return false;

    // The company is added to the available list first; it leaves the selected list only if that
    // add succeeds.
    try {
      // remove the company from the external company
      addCompany(fullCompList, comp);
      remCompany(selCompList, comp);
      refreshLists();
      return true;
    }
    catch (GuiException ge) {
      return false;
    }
  }

    private void addCompany(SortedSet<Descriptor> list, Descriptor comp) throws GuiException {

        // check the coutn of companies
        if (!list.contains(comp) && list.size()==MAX_COMPANIES_PER_EXT_COMP) {
            errorDialog(ResourceManager.getString("Dialog.error.maxExtCompReferencesReached",
                    new Object[] { new Integer(MAX_COMPANIES_PER_EXT_COMP) }));

            throw new GuiException();
        }
        list.add(comp);
    }

    /**
     * Returns true whether or not the company was present.
     */
    private boolean remCompany(SortedSet<Descriptor> list, Descriptor comp) {
        list.remove(comp);
        return true;
    }

    /**
     * These static accessors let the closure classes reach this editor's private state.
     */
    static Set access$000(ExtCompanyReferenceEditor editor) {
        return editor.getCompanies();
    }

    static void access$100(ExtCompanyReferenceEditor editor, Collection collection) {
        editor.updateCompanies(collection);
    }

    static void access$200(ExtCompanyReferenceEditor editor, Set set) {
        editor.setCompanies(set);
    }

    static Map access$300(ExtCompanyReferenceEditor editor) {
        return editor.companiesMap;
    }

    static SortedSet access$400(ExtCompanyReferenceEditor editor) {
        return editor.selCompList;
    }

    static boolean access$500(ExtCompanyReferenceEditor editor, SortedSet set, Descriptor descriptor) {
        return editor.remCompany(set, descriptor);
    }

    static SortedSet access$600(ExtCompanyReferenceEditor editor) {
        return editor.fullCompList;
    }

}
