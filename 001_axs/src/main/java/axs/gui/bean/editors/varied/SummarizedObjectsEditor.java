/*
 * Builds a Swing editor for the id array a SummaryBean holds: a table of checkable descriptors
 * beside filter panels for name text, selected-only, type, site and net device. build loads
 * controllable descriptors and summary descriptors into two base lists, and each feeds a Glazed
 * Lists chain of filters and a sort that ends in a SummarizedTable. The type, site, selection and
 * name matcher editors are shared by both chains, while the net device matcher filters
 * controllables only. setValue, getValue and print read and write selection flags on the
 * unfiltered lists, picking summaries or controllables from the bean's composite flag or the depth
 * level. build must run before the other methods, arm starts change tracking, and destroy detaches
 * listeners and drops the lists.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ResourceManager;
import axs.gui.search.panel.tiny.ControllableTypesTinyPanel;
import axs.gui.search.panel.tiny.PreloadedDescriptorListTinyPanel;
import axs.gui.search.panel.tiny.TinyPanelFactory;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiUtils;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.VisibilityUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.SummaryBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.SummaryDescriptor;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.DisposableMap;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.FunctionList;
import ca.odell.glazedlists.GlazedLists;
import ca.odell.glazedlists.SortedList;
import ca.odell.glazedlists.TextFilterator;
import ca.odell.glazedlists.ThresholdList;
import ca.odell.glazedlists.event.ListEvent;
import ca.odell.glazedlists.event.ListEventListener;
import ca.odell.glazedlists.gui.AdvancedTableFormat;
import ca.odell.glazedlists.gui.WritableTableFormat;
import ca.odell.glazedlists.matchers.AbstractMatcherEditor;
import ca.odell.glazedlists.matchers.CompositeMatcherEditor;
import ca.odell.glazedlists.matchers.Matcher;
import ca.odell.glazedlists.matchers.Matchers;
import ca.odell.glazedlists.matchers.TextMatcherEditor;
import ca.odell.glazedlists.swing.TextComponentMatcherEditor;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import gnu.trove.TIntArrayList;
import gnu.trove.TIntHashSet;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

/**
 * Editor for the objects summarized by a SummaryBean.
 */
public class SummarizedObjectsEditor extends PropertyEditor implements ObjectChangeListener
{
/**
 * Shared by both composite matchers, so one type change refilters controllables and summaries
 * together.
 */
private final TypeMatcherEditor typeMatcher = new TypeMatcherEditor();
private final SiteMatcherEditor siteMatcher = new SiteMatcherEditor();
private final SelMatcherEditor selMatcher = new SelMatcherEditor();
/**
 * Added only to the controllable composite, so summaries are never filtered by net device.
 */
private final NetDeviceMatcherEditor netDeviceMatcher = new NetDeviceMatcherEditor();
/**
 * The same instance is added to both base lists in arm and removed in destroy, so it is created
 * once in the constructor.
 */
private final ListEventListener<SelectableDescriptor> checkListener;
private CompositeMatcherEditor<SelectableDescriptor> compositeControllableMatcher;
private CompositeMatcherEditor<SelectableDescriptor> compositeSummaryMatcher;
private EventList<SelectableDescriptor> controllables;
private EventList<SelectableDescriptor> summaries;
/**
 * View of summaries whose depth level lies between 0 and currentDepthLevel - 1; setValue, getValue
 * and print use it instead of summaries, so deeper summaries are never read or written.
 */
private ThresholdList<SelectableDescriptor> thresholdSummaries;
private JTextField nameFilter;
private JCheckBox selFilter;
private ControllableTypesTinyPanel typeFilter;
private PreloadedDescriptorListTinyPanel siteFilter;
private PreloadedDescriptorListTinyPanel netDeviceFilter;
private JPanel componentEditor;
private SummarizedTable summarizedTable;
/**
 * Zero means no summarized type; any other value makes getValue keep only selected items of
 * exactly this type.
 */
private int currentSummarizedType;
/**
 * Zero makes getValue and print use controllables; above zero they use the threshold summaries.
 */
private int currentDepthLevel;
/**
 * Preferred size given to the selection checkbox.
 */
private final Dimension rightPanelDimension = new Dimension(300, 25);

private static final double OUTER_MARGIN = 5;
private static final double INNER_MARGIN = 5;
private static final double VT_OUTER_GAP = 1;
private static final double VT_INNER_GAP = 2;
private static final double HR_OUTER_GAP = 5;
private static final double HR_INNER_GAP = 5;

/**
 * Index of the PREFERRED layout column that holds the filter panels; COL_DESCRIPTOR_LIST is the
 * FILL column that holds the table.
 */
private static final int COL_FILTER_PANELS = 3;
private static final int COL_DESCRIPTOR_LIST = 1;

//---------------------------------------------------------------------------
public SummarizedObjectsEditor()
  {
  checkListener = new ListEventListener<SelectableDescriptor>()
    {
    // ListEventListener

    @Override
    public void listChanged(final ListEvent<SelectableDescriptor> event)
      {
      // Reordering events come from sorting, not from selection changes, and an event with no
      // changes carries nothing, so both are ignored; any insert, delete or update marks the
      // property changed, including element replacements made by setValueOn while armed.
      if(!event.isReordering() && event.hasNext())
        setPropertyChanged(true);
      }
    };
  }
//---------------------------------------------------------------------------
  @Override
public void build()
  {
  super.build();

  // Both start at zero, so the setters called from setValue act only when the bean's values differ
  // from zero.
  currentDepthLevel = 0;
  currentSummarizedType = 0;

  // Columns are margin, FILL column 1 for the table, gap, PREFERRED column 3 for the filters,
  // margin. Filter panels go in rows 1, 3, 5, 7 and 9; the table spans rows 1 to 10, and row 10 is
  // the FILL row that takes extra height.
  componentEditor = new JPanel(new TableLayout(new double[]
      {
          OUTER_MARGIN,
          TableLayout.FILL,
          INNER_MARGIN,
          TableLayout.PREFERRED,
          OUTER_MARGIN
      },

      new double[]
      {
          OUTER_MARGIN,
          TableLayout.PREFERRED,
          INNER_MARGIN,
          TableLayout.PREFERRED,
          INNER_MARGIN,
          TableLayout.PREFERRED,
          INNER_MARGIN,
          TableLayout.PREFERRED,
          INNER_MARGIN,
          TableLayout.PREFERRED,
          TableLayout.FILL,
          OUTER_MARGIN
      }));

  nameFilter = TinyPanelFactory.createSearchTextField();
  // The document is replaced before the name matcher is built from nameFilter.getDocument() below;
  // swapping these steps would bind the matcher to the discarded default document.
  nameFilter.setDocument(new LimitedTextDocument(32));
  nameFilter.addMouseListener(new CopyCutPasteMenu());
  nameFilter.setBorder(BorderFactory.createLoweredBevelBorder());

  JPanel panel = new JPanel(new BorderLayout());
  panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
      .createTitledBorder(ResourceManager.getString("TinyPanel.objectName")),
      BorderFactory.createEmptyBorder(1, 5, 1, 5)));
  panel.add(nameFilter, BorderLayout.CENTER);
  componentEditor.add(panel, new TableLayoutConstraints(COL_FILTER_PANELS, 1));

  selFilter = TinyPanelFactory.createCheckBox();
  selFilter.setText(ResourceManager.getString("TinyPanel.selectionObject"));
  selFilter.setBorder(BorderFactory.createLoweredBevelBorder());
  selFilter.setPreferredSize(rightPanelDimension);

  panel = new JPanel(new BorderLayout());
  panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
      .createTitledBorder(ResourceManager.getString("TinyPanel.selection")),
      BorderFactory.createEmptyBorder(1, 5, 1, 5)));
  panel.add(selFilter, BorderLayout.CENTER);
  selFilter.addMouseListener(new SummarizedObjectsEditorClosure2(this));
  componentEditor.add(panel, new TableLayoutConstraints(COL_FILTER_PANELS, 3));

  typeFilter = new ControllableTypesTinyPanel();
  typeFilter.addSelectionListener(new SummarizedObjectsEditorClosure3(this));
  componentEditor.add(typeFilter, new TableLayoutConstraints(COL_FILTER_PANELS,
      5));
  typeFilter.selectAll();

  // 13: site type
  if(VisibilityUtils.hasViewRight((short)13))
    {
    siteFilter = new PreloadedDescriptorListTinyPanel();
    siteFilter.setTitle("TinyPanel.site");
    final BaseDescriptor[] descriptors =
        WithDescriptionOrderBeanComboEditor.orderDescriptorsWithoutAny(
            (short)13,
            GuiUtils.readDescriptors((short)13));
    siteFilter.setDataArray(descriptors);
    siteFilter.addSelectionListener(new SummarizedObjectsEditorClosure4(this));
    componentEditor.add(siteFilter,
        new TableLayoutConstraints(COL_FILTER_PANELS, 7));
    siteFilter.selectAll();
    }

  // net device types
  final short[] filteredTypes = GuiUtils.filterByViewRight(
      new short[]
      {
          8,
          3,
          4
      });
  // Types 8, 3 and 4 are kept only if viewable; with none left the net device panel is not created
  // and netDeviceFilter stays null, which setCurrentDepthLevel and objectChanged check for.
  if(filteredTypes.length > 0)
    {
    netDeviceFilter = new PreloadedDescriptorListTinyPanel();
    netDeviceFilter.setTitle("TinyPanel.netDevice");
    final BaseDescriptor[] descriptors =
        GuiUtils.toArrayWithNone(GuiUtils.readDescriptors(filteredTypes));
    netDeviceFilter.setDataArray(descriptors);
    netDeviceFilter.addSelectionListener(new SummarizedObjectsEditorClosure5(this));
    componentEditor.add(netDeviceFilter,
        new TableLayoutConstraints(COL_FILTER_PANELS, 9));
    netDeviceFilter.selectAll();
    }

  final NameMatcherEditor nameMatcher = new NameMatcherEditor(
      nameFilter.getDocument());
  // CONTAINS together with the lowercasing in NameMatcherEditor and NameTextFilterator gives a
  // case-insensitive substring match, e.g. typing PUMP keeps an item named Main pump.
  nameMatcher.setMode(TextMatcherEditor.CONTAINS);

  controllables = new BasicEventList<SelectableDescriptor>();
  // Only viewable controllable types are loaded, disused objects are skipped while the application
  // hides them, and every item starts unselected.
  for(final ControllableDescriptor d : (Collection<ControllableDescriptor>) GuiUtils.readDescriptors(
      GuiUtils.filterByViewRight(BeanUtils.getControllableTypes())))
    {
    if(d.isDisused() && ApplicationManager.isHideDisused())
      continue;
    controllables.add(new SelectableDescriptor(d, false));
    }

  compositeControllableMatcher = new CompositeMatcherEditor<SelectableDescriptor>();
  // AND mode: an item is shown only if every added matcher editor accepts it.
  compositeControllableMatcher.setMode(CompositeMatcherEditor.AND);
  compositeControllableMatcher.getMatcherEditors().add(typeMatcher);
  compositeControllableMatcher.getMatcherEditors().add(siteMatcher);
  compositeControllableMatcher.getMatcherEditors().add(selMatcher);
  compositeControllableMatcher.getMatcherEditors().add(netDeviceMatcher);
  compositeControllableMatcher.getMatcherEditors().add(nameMatcher);

  final FilterList<SelectableDescriptor> filteredControllables = new FilterList<SelectableDescriptor>(
      controllables, compositeControllableMatcher);
  final SortedList<SelectableDescriptor> sortedControllables =
      new SortedList<SelectableDescriptor>(filteredControllables,
          new NameTypeOrdering());

  summaries = new BasicEventList<SelectableDescriptor>();
  final SortedList<SelectableDescriptor> sortedSummaries;
  // The write lock covers filling summaries and chaining the threshold, filter and sorted lists
  // onto it, so the whole chain is built under one lock.
  summaries.getReadWriteLock().writeLock().lock();
  try
    {
    // 126: summary type
    for(final SummaryDescriptor d : (Collection<SummaryDescriptor>) GuiUtils.readDescriptors((short)126))
      summaries.add(new SelectableDescriptor(d, false));

    thresholdSummaries = new ThresholdList<SelectableDescriptor>(summaries,
        new ThresholdList.Evaluator<SelectableDescriptor>()
        {
        @Override
        public int evaluate(final SelectableDescriptor item)
          {
          // Each summary is ranked by its depth level, which the thresholds below compare against.
          return ((SummaryDescriptor)item.getDescriptor()).getDepthLevel();
          }
        });
    thresholdSummaries.setLowerThreshold(0);
    // With currentDepthLevel still 0 the range is 0 to -1, so no summary passes until
    // setCurrentDepthLevel raises it; at depth level 2, summaries of depth 0 and 1 pass.
    thresholdSummaries.setUpperThreshold(currentDepthLevel - 1);

    compositeSummaryMatcher = new CompositeMatcherEditor<SelectableDescriptor>();
    compositeSummaryMatcher.setMode(CompositeMatcherEditor.AND);
    compositeSummaryMatcher.getMatcherEditors().add(typeMatcher);
    compositeSummaryMatcher.getMatcherEditors().add(siteMatcher);
    compositeSummaryMatcher.getMatcherEditors().add(selMatcher);
    compositeSummaryMatcher.getMatcherEditors().add(nameMatcher);

    final FilterList<SelectableDescriptor> filteredSummaries = new FilterList<SelectableDescriptor>(
        thresholdSummaries, compositeSummaryMatcher);
    sortedSummaries = new SortedList<SelectableDescriptor>(filteredSummaries,
        new NameOrdering());
    }
  finally
    {
    summaries.getReadWriteLock().writeLock().unlock();
    }

  summarizedTable = new SummarizedTable(sortedControllables, sortedSummaries);
  summarizedTable.setBorder(BorderFactory.createTitledBorder(
      ResourceManager.getString("TinyPanel.selection")));
  summarizedTable.setDepthLevel(currentDepthLevel);
  componentEditor.add(summarizedTable,
      new TableLayoutConstraints(COL_DESCRIPTOR_LIST,
          1,
          COL_DESCRIPTOR_LIST,
          10));

  // Paired with unregister(this) in destroy.
  register(this);
  }
//---------------------------------------------------------------------------
@Override
public void arm()
  {
  // The isArmed guard keeps checkListener from being added twice when arm runs again, e.g. each
  // time setReadOnly(false) is called.
  if(!isArmed())
    {
    controllables.addListEventListener(checkListener);
    summaries.addListEventListener(checkListener);
    }
  super.arm();
  }
//---------------------------------------------------------------------------
@Override
public void destroy()
  {
  // The listener was added only when armed, so it is removed only then; afterwards the matcher
  // editors are cleared and the fields nulled, so methods that use these fields, such as
  // setEnabled or setCurrentSummarizedType, cannot run after destroy.
  if(isArmed())
    {
    controllables.removeListEventListener(checkListener);
    summaries.removeListEventListener(checkListener);
    }
  unregister(this);

  if(compositeControllableMatcher != null)
    {
    compositeControllableMatcher.getMatcherEditors().clear();
    compositeControllableMatcher = null;
    }
  if(compositeSummaryMatcher != null)
    {
    compositeSummaryMatcher.getMatcherEditors().clear();
    compositeSummaryMatcher = null;
    }
  summarizedTable = null;
  controllables = null;
  summaries = null;
  thresholdSummaries = null;
  nameFilter = null;
  typeFilter = null;
  siteFilter = null;
  selFilter = null;
  netDeviceFilter = null;
  componentEditor = null;

  super.destroy();
  }
//---------------------------------------------------------------------------
@Override
public JComponent getComponentEditor()
  {
  return componentEditor;
  }
//---------------------------------------------------------------------------
@Override
public void setValue(final Object value)
  {
  // The bean's type and depth level are applied first, so the threshold range is already moved
  // when the selection is written into it.
  SummaryBean b = (SummaryBean)getBean();
  if(b != null)
    {
    setCurrentSummarizedType(b.getSummarizedType());
    setCurrentDepthLevel(b.getDepthLevel());
    }

  final int[] ids = (int[])value;
  // A composite bean writes its ids into the threshold summaries, any other bean into the
  // controllables; ids are compared with descriptor ids.
  if(b.isComposite())
    setValueOn(ids, thresholdSummaries);
  else
    setValueOn(ids, controllables);
  }
//---------------------------------------------------------------------------
private void setValueOn(final int[] ids,
    final EventList<SelectableDescriptor> target)
  {
  // Walks the whole list and replaces an element only where its flag must change. E.g. ids {5, 7}
  // on a list holding unselected 5 and selected 9 give a selected copy of 5 and an unselected copy
  // of 9; id 7, absent from the list, is ignored, and duplicate ids count once.
  final TIntHashSet map = new TIntHashSet(ids);

  target.getReadWriteLock().writeLock().lock();
  try
    {
    final ListIterator<SelectableDescriptor> testIt = target.listIterator();
    while(testIt.hasNext())
      {
      final SelectableDescriptor item = testIt.next();
      final boolean selected = map.contains(item.getDescriptor().getId());
      if(selected != item.isSelected())
        testIt.set(new SelectableDescriptor(item.getDescriptor(), selected));
      }
    }
  finally
    {
    target.getReadWriteLock().writeLock().unlock();
    }
  }
//---------------------------------------------------------------------------
@Override
public Object getValue()
  {
  // 0: no summarized type
  if(currentSummarizedType != 0)
    return currentDepthLevel > 0 ?
        getHomogeneousValueFrom(thresholdSummaries) :
        getHomogeneousValueFrom(controllables);
  // Reached only when currentSummarizedType is 0, so every selected item is returned. Both
  // branches read the unfiltered lists, so selections hidden by the current filters are still part
  // of the value.
  return currentDepthLevel > 0 ?
      getValueFrom(thresholdSummaries) :
      getValueFrom(controllables);
  }
//---------------------------------------------------------------------------
private int[] getValueFrom(final EventList<SelectableDescriptor> source)
  {
  // Collects the ids of selected items in list order under the read lock; an empty list or no
  // selection gives an empty array, not null.
  final TIntArrayList result = new TIntArrayList();
  source.getReadWriteLock().readLock().lock();
  try
    {
    for(final SelectableDescriptor d : source)
      if(d.isSelected())
        result.add(d.getDescriptor().getId());
    }
  finally
    {
    source.getReadWriteLock().readLock().unlock();
    }

  return result.toNativeArray();
  }
//---------------------------------------------------------------------------
private int[] getHomogeneousValueFrom(final EventList<SelectableDescriptor> source)
  {
  // Like getValueFrom but keeps only items whose type equals currentSummarizedType, e.g. with type
  // 3 a selected item of type 4 is left out.
  final TIntArrayList result = new TIntArrayList();
  source.getReadWriteLock().readLock().lock();
  try
    {
    for(final SelectableDescriptor d : source)
      if(d.isSelected())
        {
        if(d.getType() == currentSummarizedType)
          result.add(d.getDescriptor().getId());
        }
    }
  finally
    {
    source.getReadWriteLock().readLock().unlock();
    }

  return result.toNativeArray();
  }
//---------------------------------------------------------------------------
@Override
public void setReadOnly(final boolean value)
  {
  // Editable means enabled and armed; going read-only only disables the table, and a listener
  // attached earlier stays attached.
  setEnabled(!value);
  if(!value)
    arm();
  super.setReadOnly(value);
  }
//---------------------------------------------------------------------------
@Override
public void setEnabled(final boolean value)
  {
  // Needs build to have run, since summarizedTable is created there.
  summarizedTable.setEnabled(value);
  }
//---------------------------------------------------------------------------
 // prints the tags of the selected descriptors instead of their ids

  @Override
public String print(final ExtCoreBean client, final Object value)
  {
  // Ids are turned into tags using the client bean's type and depth level, which are applied to
  // this editor first and so also move its filters and threshold.
  final int[] ids = (int[])value;
  if(ids != null)
    {
    if(client != null)
      {
      SummaryBean b = (SummaryBean)client;
      setCurrentSummarizedType(b.getSummarizedType());
      setCurrentDepthLevel(b.getDepthLevel());
      }

    final String[] descr = new String[ids.length];
    // Same list choice as getValue: threshold summaries above depth 0, otherwise controllables.
    final EventList<SelectableDescriptor> source = currentDepthLevel > 0 ?
        thresholdSummaries :
        controllables;
    source.getReadWriteLock().readLock().lock();
    try
      {
      // Temporary map from descriptor id to list item over the chosen list, disposed once the tags
      // are built.
      final DisposableMap<Integer, SelectableDescriptor> map = GlazedLists
          .syncEventListToMap(source,
              new FunctionList.Function<SelectableDescriptor, Integer>()
                {
                @Override
                public Integer evaluate(final SelectableDescriptor sourceValue)
                  {
                  return sourceValue.getDescriptor().getId();
                  }
                });
      for(int i = 0; i < ids.length; i++)
        {
        // Ids missing from the list, including summaries outside the threshold range, print as the
        // unknown resource text; e.g. ids {5, 99} with only 5 present give the tag of 5 and then
        // the unknown text.
        final SelectableDescriptor r = map.get(ids[i]);
        final Descriptor d = r != null ? r.getDescriptor() : null;
        if(d != null)
          descr[i] = GuiUtils.getTag(d.getType(), d.getName(), d.getDescription());
        else
          descr[i] = ResourceManager.getString("unknown");
        }
      map.dispose();
      }
    finally
      {
      source.getReadWriteLock().readLock().unlock();
      }

    // The tag array replaces the id array for the superclass printing; a null value goes straight
    // to super.print unchanged.
    return super.print(client, descr);
    }
  return super.print(client, value);
  }
//---------------------------------------------------------------------------
public void setCurrentDepthLevel(final int value)
  {
  // Acts only on a real change: passes the level to the table, enables the net device panel only
  // at level 0 where controllables are used, moves the threshold to 0..value-1 under the write
  // lock, and flags a change while armed. E.g. value 3 admits summaries of depth 0 to 2.
  if(currentDepthLevel != value)
    {
    currentDepthLevel = value;
    if(summarizedTable != null)
      summarizedTable.setDepthLevel(currentDepthLevel);
    if(netDeviceFilter != null)
      netDeviceFilter.setEnabled(currentDepthLevel == 0);
    if(thresholdSummaries != null)
      {
      thresholdSummaries.getReadWriteLock().writeLock().lock();
      try
        {
        thresholdSummaries.setUpperThreshold(currentDepthLevel - 1);
        }
      finally
        {
        thresholdSummaries.getReadWriteLock().writeLock().unlock();
        }
      }
    if(isArmed())
      setPropertyChanged(true);
    }
  }
//---------------------------------------------------------------------------
public void setCurrentSummarizedType(final int value)
  {
  // Type 0 re-enables the type panel and lets its remembered selection filter again; any other
  // value disables the panel and restricts both lists to that type through typeMatcher. typeFilter
  // is used without a null check, so build must come first.
  if(currentSummarizedType != value)
    {
    currentSummarizedType = value;
    typeFilter.setEnabled(currentSummarizedType == 0);
    typeMatcher.setSummarizedType(value);

    if(isArmed())
      setPropertyChanged(true);
    }
  }
//---------------------------------------------------------------------------

  // ObjectChangeListener

  @Override
public void objectChanged(final ObjectChangeEvent e)
  {
  switch(e.getBeanType())
    {
    case 3:
    case 4:
      // Events for types 3 and 4 reload the net device list from all viewable types 8, 3 and 4;
      // the descriptors are read on the calling thread and passed with this editor to invokeLater.
      if(netDeviceFilter != null)
        {
        final BaseDescriptor[] descriptors =
            GuiUtils.toArrayWithNone(GuiUtils.readDescriptors(
              GuiUtils.filterByViewRight(
                  new short[]
                  {
                      8,
                      3,
                      4
                  })));
        SwingUtilities.invokeLater(new SummarizedObjectsEditorClosure9(this, descriptors));
        }
      break;
    case 13:
      // A type 13 event reloads the site descriptors, with the entry added by toArrayWithNone, and
      // passes them to invokeLater the same way.
      if(siteFilter != null)
        {
        final BaseDescriptor[] descriptors =
            GuiUtils.toArrayWithNone(GuiUtils.readDescriptors(
              (short)13));
        SwingUtilities.invokeLater(new SummarizedObjectsEditorClosure8(this, descriptors));
        }
      break;
    case 126:
      switch(e.getEventType())
        {
        case ObjectChangeEvent.OBJECT_MODIFIED:
          break;
        case ObjectChangeEvent.OBJECT_DELETED:
          break;
        }
      break;
    }

  if(BeanUtils.isControllable(e.getBeanType()))
    {
    switch(e.getEventType())
      {
      case ObjectChangeEvent.OBJECT_CREATED:
      case ObjectChangeEvent.OBJECT_MODIFIED:
        break;
      case ObjectChangeEvent.OBJECT_DELETED:
        break;
      }
    }
  }
//---------------------------------------------------------------------------
static JCheckBox access$300(SummarizedObjectsEditor editor)
  {
  // Each accessor below returns one private field of the given editor to code elsewhere in the
  // package.
  return editor.selFilter;
  }
//---------------------------------------------------------------------------
static SelMatcherEditor access$400(SummarizedObjectsEditor editor)
  {
  return editor.selMatcher;
  }
//---------------------------------------------------------------------------
static ControllableTypesTinyPanel access$500(SummarizedObjectsEditor editor)
  {
  return editor.typeFilter;
  }
//---------------------------------------------------------------------------
static TypeMatcherEditor access$600(SummarizedObjectsEditor editor)
  {
  return editor.typeMatcher;
  }
//---------------------------------------------------------------------------
static PreloadedDescriptorListTinyPanel access$700(SummarizedObjectsEditor editor)
  {
  return editor.siteFilter;
  }
//---------------------------------------------------------------------------
static SiteMatcherEditor access$800(SummarizedObjectsEditor editor)
  {
  return editor.siteMatcher;
  }
//---------------------------------------------------------------------------
static PreloadedDescriptorListTinyPanel access$900(SummarizedObjectsEditor editor)
  {
  return editor.netDeviceFilter;
  }
//---------------------------------------------------------------------------
static NetDeviceMatcherEditor access$1000(SummarizedObjectsEditor editor)
  {
  return editor.netDeviceMatcher;
  }
//---------------------------------------------------------------------------
static class SelMatcherEditor extends
    AbstractMatcherEditor<SelectableDescriptor>
  {
  /**
   * Each call fires a fresh matcher, so the filtered lists re-evaluate every item.
   */
  public void setSelected(final boolean selected)
    {
    fireChanged(new SelListMatcher(selected));
    }
//---------------------------------------------------------------------------
  private static final class SelListMatcher implements
      Matcher<SelectableDescriptor>
    {
    private final boolean selected;

    SelListMatcher(final boolean selected)
      {
      this.selected = selected;
      }

    @Override
    public boolean matches(final SelectableDescriptor item)
      {
      // With selected true only checked items pass; with false every item passes, so clearing the
      // checkbox shows all items again rather than only unchecked ones.
      boolean r = item.isSelected() == selected;
      if(selected)
        return r;
      return true;
      }
    }
//---------------------------------------------------------------------------
  }
static class TypeMatcherEditor extends
    AbstractMatcherEditor<SelectableDescriptor>
  {
  /**
   * Last selection from the type panel, kept even while supportedTypeMatcher overrides it.
   */
  private Matcher<SelectableDescriptor> selectionMatcher;
  /**
   * if != null results more priority to filter.
   */
  private Matcher<SelectableDescriptor> supportedTypeMatcher = null;

  TypeMatcherEditor()
    {
    // Starts by matching every type.
    setSelectedAll();
    }

  public void setSummarizedType(final int value)
    {
    // 0 drops the override and refires the remembered selection; any other value fires a
    // single-type matcher, e.g. 5 keeps only type 5 items whatever the panel selects.
    if(value == 0)
      {
      supportedTypeMatcher = null;
      fireChanged(selectionMatcher);
      }
    else
      {
      supportedTypeMatcher = new SingleTypeMatcher(value);
      fireChanged(supportedTypeMatcher);
      }
    }
//---------------------------------------------------------------------------
  public void setSelectedAll()
    {
    selectionMatcher = Matchers.trueMatcher();
    // Fires only when no summarized type overrides; otherwise the new matcher is stored and takes
    // effect on setSummarizedType(0).
    if(supportedTypeMatcher == null)
      fireMatchAll();
    }
//---------------------------------------------------------------------------
  public void setSelectedNone()
    {
    selectionMatcher = Matchers.falseMatcher();
    if(supportedTypeMatcher == null)
      fireMatchNone();
    }
//---------------------------------------------------------------------------
  public void setSelectedTypes(final int[] types)
    {
    selectionMatcher = new TypeListMatcher(types);
    if(supportedTypeMatcher == null)
      fireChanged(selectionMatcher);
    }
//---------------------------------------------------------------------------
  private static final class TypeListMatcher implements
      Matcher<SelectableDescriptor>
    {
    private final int[] selectedTypes;

    TypeListMatcher(final int[] types)
      {
      selectedTypes = types;
      // Sorts the given array in place, which the binary search in matches relies on; the caller's
      // array is reordered as a result.
      Arrays.sort(selectedTypes);
      }

    @Override
    public boolean matches(final SelectableDescriptor item)
      {
      return Arrays.binarySearch(selectedTypes, item.getType()) >= 0;
      }
    }
//---------------------------------------------------------------------------
  private static final class SingleTypeMatcher implements
      Matcher<SelectableDescriptor>
    {
    private final int type;

    private SingleTypeMatcher(final int type)
      {
      this.type = type;
      }

    @Override
    public boolean matches(final SelectableDescriptor item)
      {
      return item.getType() == type;
      }
    }
//---------------------------------------------------------------------------
  }
static class SiteMatcherEditor extends
    AbstractMatcherEditor<SelectableDescriptor>
  {
  public void setSelectedSites(final int[] sites)
    {
    // Matches on the descriptor's site id; an empty array matches nothing.
    fireChanged(new SiteListMatcher(sites));
    }
//---------------------------------------------------------------------------
  void setSelectedAll()
    {
    fireMatchAll();
    }
//---------------------------------------------------------------------------
  void setSelectedNone()
    {
    fireMatchNone();
    }
//---------------------------------------------------------------------------
  private static final class SiteListMatcher implements
      Matcher<SelectableDescriptor>
    {
    private final int[] selectedSites;

    SiteListMatcher(final int[] sites)
      {
      selectedSites = sites;
      Arrays.sort(selectedSites);
      }

    @Override
    public boolean matches(final SelectableDescriptor item)
      {
      return Arrays.binarySearch(selectedSites, item.getDescriptor().getSite()) >= 0;
      }
    }

//---------------------------------------------------------------------------
  }
static class NetDeviceMatcherEditor extends
    AbstractMatcherEditor<SelectableDescriptor>
  {
  public void setSelectedNetDevices(final int[] values)
    {
    // Matches on the descriptor's net device id; an empty array matches nothing.
    fireChanged(new NetDeviceListMatcher(values));
    }
//---------------------------------------------------------------------------
  void setSelectedAll()
    {
    fireMatchAll();
    }
//---------------------------------------------------------------------------
  void setSelectedNone()
    {
    fireMatchNone();
    }
//---------------------------------------------------------------------------
  private static final class NetDeviceListMatcher implements
      Matcher<SelectableDescriptor>
    {
    private final int[] selectedNetDevices;

    NetDeviceListMatcher(final int[] values)
      {
      selectedNetDevices = values;
      Arrays.sort(selectedNetDevices);
      }

    @Override
    public boolean matches(final SelectableDescriptor item)
      {
      return Arrays.binarySearch(selectedNetDevices, item.getDescriptor().getNetDeviceId()) >= 0;
      }
    }

//---------------------------------------------------------------------------
  }
private static class NameMatcherEditor extends
    TextComponentMatcherEditor<SelectableDescriptor>
  {
  public NameMatcherEditor(final Document document)
    {
    super(document, new NameTextFilterator());
    }

  @Override
public void setFilterText(final String[] filterStrings)
    {
    // Lowercases each filter string and keeps null entries, to pair with NameTextFilterator which
    // lowercases names; a null array is passed on unchanged.
    if(filterStrings != null)
      {
      final String[] strings = new String[filterStrings.length];
      for(int i = 0; i < filterStrings.length; i++)
        strings[i] = filterStrings[i] == null ?
            null :
            filterStrings[i].toLowerCase();
      super.setFilterText(strings);
      }
    else
      super.setFilterText(null);
    }
//---------------------------------------------------------------------------
  }
private static class NameTextFilterator implements
    TextFilterator<SelectableDescriptor>
  {
  @Override
public void getFilterStrings(final List<String> baseList,
      final SelectableDescriptor element)
    {
    // Only the descriptor name is offered to the text filter, in lowercase.
    baseList.add(element.getDescriptor().getName().toLowerCase());
    }
//---------------------------------------------------------------------------
  }
private static class NameOrdering extends Ordering<SelectableDescriptor>
  {
  @Override
public int compare(final SelectableDescriptor left,
      final SelectableDescriptor right)
    {
    // Ties on name fall back to id, so distinct descriptors with the same name keep a fixed order.
    return ComparisonChain.start()
        .compare(left.getName(), right.getName())
        .compare(left.getDescriptor().getId(), right.getDescriptor().getId())
        .result();
    }
//---------------------------------------------------------------------------
  }
private static class NameTypeOrdering extends Ordering<SelectableDescriptor>
  {
  @Override
public int compare(final SelectableDescriptor left, final SelectableDescriptor right)
    {
    // Ordered by name, then type, then id, so equal names of different types group by type.
    return ComparisonChain.start()
        .compare(left.getName(), right.getName())
        .compare(left.getDescriptor().getType(), right.getDescriptor().getType())
        .compare(left.getDescriptor().getId(), right.getDescriptor().getId())
        .result();
    }
//---------------------------------------------------------------------------
  }
static class SelectableDescriptorFormat implements
    WritableTableFormat<SelectableDescriptor>,
    AdvancedTableFormat<SelectableDescriptor>
  {
  /**
   * False makes every cell read-only; changed through setEnabled.
   */
  private boolean enabled = true;

  public void setEnabled(final boolean value)
    {
    enabled = value;
    }

  @Override
  public int getColumnCount()
    {
    // Column 0 shows the descriptor, column 1 its selection flag; other indexes get the fallbacks
    // in the methods below.
    return 2;
    }
//---------------------------------------------------------------------------
  @Override
public String getColumnName(final int column)
    {
    switch(column)
      {
      case 0:
        return ResourceManager.getString("Summary.summarized.listing");
      case 1:
        return ResourceManager.getString("Summary.summarized.selected");
      default:
        return "???";
      }
    }
//---------------------------------------------------------------------------
  @Override
public Class<?> getColumnClass(final int column)
    {
    switch(column)
      {
      case 0:
        return Descriptor.class;
      case 1:
        return Boolean.class;
      default:
        return Object.class;
      }
    }
//---------------------------------------------------------------------------
  @Override
public Object getColumnValue(final SelectableDescriptor object,
      final int column)
    {
    switch(column)
      {
      case 0:
        return object.getDescriptor();
      case 1:
        return object.isSelected();
      default:
        return null;
      }
    }
//---------------------------------------------------------------------------
  @Override
public boolean isEditable(final SelectableDescriptor baseObject, final int column)
    {
    // Only the checkbox column is editable, and only while enabled.
    return column == 1 && enabled;
    }
//---------------------------------------------------------------------------
  @Override
public SelectableDescriptor setColumnValue(final SelectableDescriptor baseObject,
      final Object editedValue,
      final int column)
    {
    // Returns a new element carrying the edited flag when it differs; returns null when nothing
    // changes or the cell is not editable, which Glazed Lists treats as no change to the list. The
    // cast expects a Boolean for column 1.
    if(isEditable(baseObject, column) && baseObject.isSelected() !=
        (boolean)(Boolean)editedValue)
      return new SelectableDescriptor(baseObject.getDescriptor(),
          (boolean)(Boolean)editedValue);
    return null;
    }
//---------------------------------------------------------------------------
  @Override
public Comparator<?> getColumnComparator(final int column)
    {
    // No comparator is supplied for any column.
    return null;
    }
//---------------------------------------------------------------------------
  }
}
