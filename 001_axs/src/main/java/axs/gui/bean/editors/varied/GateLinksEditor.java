/*
 * Edits a gate's I/O links as a three-column table (direction, localized description, chosen port)
 * whose rows follow the gate typology, and converts it to and from a 32-slot int array. build
 * loads the candidate ports once and installs a combo editor and renderer on the port column.
 * setTable rebuilds the rows when the typology changes, setValue then fills each row from the
 * array, and getValue writes the chosen port ids back. Input rows use slots 0 to 15 and output
 * rows slots 16 to 31, both in row order, and print reads the same layout. ioMap, filled by
 * loadIoPorts, lets checkValidity look up the port chosen in each row.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.GateResolver;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.gui.util.renderer.BeanComboTableCellRenderer;
import axs.interfaces.Identifiable;
import axs.object.beans.ActionStep;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtActionBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtGateBean;
import axs.wsm.beans.ExtIOPortBean;
import axs.wsm.beans.ExtInputBean;
import axs.wsm.beans.ExtOutputBean;
import axs.wsm.data.query.NetDeviceFilter;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.Descriptor;

import com.google.common.collect.Lists;

import gnu.trove.TIntHashSet;
import gnu.trove.TIntObjectHashMap;
import gnu.trove.TIntObjectIterator;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * As an ItemListener it is attached to the port combo by arm, so any selection change marks the
 * property as changed.
 */
public class GateLinksEditor extends PropertyEditor implements ItemListener
{

  /**
   * The first two columns hold strings; the COL_IO column holds Descriptor values.
   */
  private static final int COL_IN_OUT = 0;
  private static final int COL_TYPE = COL_IN_OUT + 1;
  private static final int COL_IO = COL_TYPE + 1;

  /**
   * Viewport width used both in build and when setTable resizes the table to its rows.
   */
  private static final int WIDTH = 800;

  private static final String IN = "IN";
  private static final String OUT = "OUT";

  private JTable table;
  private IoTableModel model;

  /**
   * Each list starts with the none dummy descriptor at index 0; setTable uses it as a row's
   * default and setValue as its fallback.
   */
  private List<Descriptor> inItems, outItems, allItems;
  /**
   * Parallel to ioDescriptions, with one entry per table row, both set by setGateType.
   */
  private String[] ioTypes;
  private String[] ioDescriptions; 
  /**
   * Keyed by port id, this holds every input and output of the gate's net device, including ports
   * that are not offered in the lists.
   */
  private TIntObjectHashMap<ExtIOPortBean> ioMap;
  private IoComboTableCellEditor comboCellEditor;

  @SuppressWarnings("unchecked")
  public void build()
  {
    super.build();
    // Must run before getIoCellRenderer, which reads allItems.
    loadIoPorts();
    model = new IoTableModel();
    table = new AxsTable(model);
    // The height 600 is only a starting value; setTable replaces it with the height of the rows.
    table.setPreferredScrollableViewportSize(new Dimension(WIDTH, 600));
    table.getTableHeader().setResizingAllowed(true);

    TableColumn inOut = table.getColumnModel().getColumn(COL_IN_OUT);
    inOut.setMinWidth(50);
    inOut.setMaxWidth(50);
    inOut.setPreferredWidth(50);

    TableColumn type = table.getColumnModel().getColumn(COL_TYPE);
    type.setMinWidth(50);
    type.setPreferredWidth(350);

    TableColumn io = table.getColumnModel().getColumn(COL_IO);
    io.setMinWidth(50);
    io.setPreferredWidth(200);
    comboCellEditor = new IoComboTableCellEditor(this);
    io.setCellEditor(comboCellEditor);
    // The renderer is built from allItems so it can show any offered port, whether it is an input
    // or an output.
    io.setCellRenderer(getIoCellRenderer());
    // This later minimum of 200 overrides the 50 set a few lines above.
    io.setMinWidth(200);
  }

  private BeanComboTableCellRenderer getIoCellRenderer()
  {
    Descriptor[] array = new Descriptor[allItems.size()];
    allItems.toArray(array);
    BeanComboTableCellRenderer result = new BeanComboTableCellRenderer(array);
    result.setRenderer(new InOutComboBoxRenderer());
    return result;
  }

  private void loadIoPorts()
  {
    // With no bean, the lists and ioMap are left as they were.
    ExtGateBean gate = (ExtGateBean)getBean();
    if (gate == null)
    {
      return;
    }
    inItems = Lists.newArrayList(GuiUtils.getNoneDummyDescriptor());
    outItems = Lists.newArrayList(GuiUtils.getNoneDummyDescriptor());
    allItems = Lists.newArrayList(GuiUtils.getNoneDummyDescriptor());

    try
    {
      // Both queries are limited to the gate's net device; their results are cast to input and
      // output beans respectively.
      Collection inputs = ServiceManager.instance().readBean((short)6, new NetDeviceFilter(gate.getNetDeviceId()));
      Collection outputs = ServiceManager.instance().readBean((short)7, new NetDeviceFilter(gate.getNetDeviceId()));
      // The map is reused across calls and cleared, so ports from an earlier load don't linger.
      if (ioMap == null)
      {
        ioMap = new TIntObjectHashMap<>();
      }
      else
      {
        ioMap.clear();
      }
      for (ExtInputBean input : (Collection<ExtInputBean>)inputs)
      {
        ioMap.put(input.getId(), input);
      }
      for (ExtOutputBean output : (Collection<ExtOutputBean>)outputs)
      {
        ioMap.put(output.getId(), output);
      }

      // Reads every action (results cast to ExtActionBean) and collects the ids referenced by
      // steps of bean type 6 or 7; those ports are excluded below.
      Collection iterator = ServiceManager.instance().readBean((short)25, null);
      TIntHashSet ioInUseTable = new TIntHashSet();
      for (Iterator action = iterator.iterator(); action.hasNext();)
      {
        ExtActionBean actionBean = (ExtActionBean)action.next();
        for (int k = 0; k < actionBean.getSteps().length; k++)
        {
          ActionStep step = actionBean.getSteps()[k];
          if (step != null)
          {
            if (step.getBeanType() == 6 || step.getBeanType() == 7)
            {
              ioInUseTable.add(step.getBeanId());
            }
          }
        }
      }

      for (TIntObjectIterator<ExtIOPortBean> i = ioMap.iterator(); i.hasNext();)
      {
        // advance() must precede value() on a Trove iterator.
        i.advance();
        ExtIOPortBean ioPort = i.value();

        // only ports free or linked to this gate, outside any zone, unused by actions
        // and not belonging to a security device
        if ( (ioPort.getLinkId() == 0 || ioPort.getLinkId() == gate.getId()) &&
          ioPort.getZoneId() == 0 &&
          !ioInUseTable.contains(ioPort.getId()) && 
          !sonOfALegacy(ioPort))
        {
          Descriptor descriptor = (Descriptor)ServiceManager.instance().getDescriptor(ioPort.getType(), ioPort.getId());
          int type = ioPort.getType();
          // An input is offered only on IN rows; an output can go on IN rows, OUT rows, or both.
          // For example, an output with neither isOutputOnly nor isInputOnly set lands in both
          // lists.
          if (type == 6)
          {
            inItems.add(descriptor);
          }
          else if (type == 7)
          {
            ExtOutputBean output = (ExtOutputBean)ioPort;
            if (!output.isOutputOnly())
            {
              inItems.add(descriptor);
            }
            if (!output.isInputOnly())
            {
              outItems.add(descriptor);
            }
          }
          // allItems receives every accepted port, and unlike the other two lists it is not
          // sorted.
          allItems.add(descriptor);
        }
      }
      // deve rimanere none in testa
      Collections.sort(inItems.subList(1, inItems.size()), ComparatorFactory.getDescriptorComparator());
      Collections.sort(outItems.subList(1, outItems.size()), ComparatorFactory.getDescriptorComparator());
    }
    catch (RemoteException ex)
    {
      // On failure all three lists are cut back to the none entry, so the table still builds and
      // offers only none.
      GuiLogger.error(GateLinksEditor.class, "error reading I/O list");
      GuiLogger.printEx(ex);
      // lista vuota, solo none decriptor
      inItems.subList(1, inItems.size()).clear();
      outItems.subList(1, outItems.size()).clear();
      allItems.subList(1, allItems.size()).clear();
    }
  }

  /**
   * Tells whether the port belongs to a security device.
   * 
   * @param ioPort port to check
   * @return true if the parent of ioPort is a security device
   * @throws RemoteException
   */
  private boolean sonOfALegacy(ExtIOPortBean ioPort) throws RemoteException
  {
    // A port with no parent descriptor counts as not belonging to a security device.
    ControllableDescriptor descr = ServiceManager.instance().getParentDescriptor(ioPort.getType(), ioPort.getId());
    return (descr != null && BeanUtils.isSecDevice(descr.getType()));
  }

  @Override
  public void setReadOnly(boolean readOnly)
  {
    // Editable mode also arms the editor so combo changes are tracked; this happens before the
    // superclass records the read-only state.
    setEnabled(!readOnly);
    if (!readOnly)
    {
      arm();
    }
    super.setReadOnly(readOnly);
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    // Only the table is toggled here; the superclass setEnabled is not called.
    table.setEnabled(enabled);
  }

  public JComponent getComponentEditor()
  {
    // Each call wraps the same table in a new scroll pane.
    return new JScrollPane(table);
  }

  public boolean checkValidity() throws FormException
  {
    // Id 0 rows are skipped. Only type 6 ports are checked for duplicates, so two IN rows both
    // holding input 42 fail on the second, while a repeated output passes. A chosen port also
    // fails if it is linked to another gate and is not available.
    int tot = model.getRowCount();
    TIntHashSet set = new TIntHashSet();
    int gateId = getBeanId();
    for (int k = 0; k < tot; k++)
    {
      Descriptor descr = ((Descriptor)model.getValueAt(k, COL_IO));
      int id = descr.getId();
      if (id != 0)
      {
        if (descr.getType() == 6)
        {
          if (set.contains(id))
          {
            throw new FormException("FormException.duplicatedIo");
          }
          set.add(id);
        }
        ExtIOPortBean zone = ioMap.get(id);
        if (zone.getLinkId() != gateId && !zone.isAvailable())
        {
          throw new FormException("FormException.ioAlreadyAssigned", new Object[] { descr.getName() });
        }
      }
    }
    return true;
  }

  public void itemStateChanged(ItemEvent e)
  {
    setPropertyChanged(true);
  }

  public void setTable(byte type)
  {
    // The active cell edit is dropped first so that a pending combo value is not written into a
    // row that is being removed.
    table.removeEditor();
    model.setRowCount(0);

    // If the typology is unknown, ioTypes and ioDescriptions keep their previous contents, so the
    // old row layout is rebuilt.
    setGateType(type);

    for (int k = 0; k < ioTypes.length; k++)
    {
      Object[] newRows = null;
      if (ioTypes[k].equals(IN))
      {
        newRows = new Object[] { ioTypes[k],
          ioDescriptions[k],
          inItems.get(0) };
      }
      else if (ioTypes[k].equals(OUT))
      {
        newRows = new Object[] { ioTypes[k],
          ioDescriptions[k],
          outItems.get(0) };
      }
      model.addRow(newRows);
    }
    // The viewport is sized to exactly the rows; with zero rows the previous size is kept.
    int h = model.getRowCount() * table.getRowHeight();
    if (h > 0)
    {
      table.setPreferredScrollableViewportSize(new Dimension(WIDTH, h));
    }
  }

  private void setGateType(byte type)
  {
    GateResolver.Gate gate = GateResolver.getGate(type);
    if (gate == null)
    {
      return;
    }

    String[] gateDescrIds = gate.getIoDescriptions();
    ioDescriptions = new String[gateDescrIds.length];
    for (int i = 0; i < ioDescriptions.length; i++)
    {
      // Gate description keys are turned into localized text.
      ioDescriptions[i] = ResourceManager.getString(gateDescrIds[i]);
    }
    int[] ioTypesInt = gate.getIoTypes();
    ioTypes = new String[ioTypesInt.length];
    for (int i = 0; i < ioTypesInt.length; i++)
    {
      // Code 0 maps to IN and every other code to OUT; for example, {0, 0, 1} gives IN, IN, OUT.
      ioTypes[i] = (ioTypesInt[i] == 0) ? IN : OUT;
    }
  }

  public Object getValue()
  {
    // Example: rows IN, OUT, IN holding ids 5, 9, 3 give vector[0]=5, vector[1]=3 and
    // vector[16]=9, with all other slots left at 0.
    int[] vector = new int[32];
    int rows = model.getRowCount();

    int targetIndexIn = 0;
    int targetIndexOut = 16;

    String type;
    Descriptor descr;
    for (int row = 0; row < rows; row++)
    {
      type = (String)model.getValueAt(row, COL_IN_OUT);
      descr = (Descriptor)model.getValueAt(row, COL_IO);
      if (type.equals(IN))
      {
        vector[targetIndexIn] = descr.getId();
        targetIndexIn++;
      }
      else if (type.equals(OUT))
      {
        vector[targetIndexOut] = descr.getId();
        targetIndexOut++;
      }
    }
    return vector;
  }

  public void setValue(Object value)
  {
    // The table is rebuilt from the typology editor's current value so the rows match the array
    // layout; without that editor the existing rows are kept.
    PropertyEditor typology = getEditor("typology");
    if (typology != null)
    {
      setTable(((Byte)typology.getValue()).byteValue());
    }
    int rows = Math.min(model.getRowCount(), 32);

    int index = 0;
    int sourceIndexIn = 0;
    int sourceIndexOut = 16;

    int[] vector = (int[])value;
    Identifiable descriptor;
    // Mirrors getValue: input rows read slots from 0 upward and output rows read slots from 16
    // upward, each counter advancing only on its own kind of row.
    while (index < rows)
    {
      if (model.isInputRow(index))
      {
        // se nulla lascio inItems.get(0)
        descriptor = GuiUtils.find(inItems, vector[sourceIndexIn]);
        // An id not among the offered ports (0, or a port now excluded) falls back to none; when
        // editable, this counts as a change because the saved value will differ.
        if (descriptor == null)
        {
          descriptor = inItems.get(0);
          if (!isReadOnly())
          {
            setPropertyChanged(true);
          }
        }
        model.setValueAt(descriptor, index, COL_IO);
        sourceIndexIn++;
      }
      else if (model.isOutputRow(index))
      {
        // se nulla lascio outItems.get(0)
        descriptor = GuiUtils.find(outItems, vector[sourceIndexOut]);
        if (descriptor == null)
        {
          descriptor = outItems.get(0);
          if (!isReadOnly())
          {
            setPropertyChanged(true);
          }
        }
        model.setValueAt(descriptor, index, COL_IO);
        sourceIndexOut++;
      }
      index++;
    }
  }

  @Override
  public void arm()
  {
    // The listener is added only when the editor is not yet armed, and destroy removes it under
    // the mirrored condition.
    if (!isArmed())
    {
      ((JComboBox)comboCellEditor.getComponent()).addItemListener(this);
    }
    super.arm();
  }

  @Override
  public void destroy()
  {
    if (isArmed())
    {
      ((JComboBox)comboCellEditor.getComponent()).removeItemListener(this);
    }
    super.destroy();
  }

  public String print(ExtCoreBean bean, Object value)
  {
    // Values that are not int arrays fall back to the default formatting.
    if (!(value instanceof int[]))
    {
      return super.print(bean, value);
    }
    int[] gateLinksArray = (int[])value;
    Map<Integer, Descriptor> ioNameMap = new HashMap<Integer, Descriptor>();
    try
    {
      // All input and output descriptors are loaded by id; if the call fails the map stays empty
      // and every line shows none.
      GuiUtils.putAll(ServiceManager.instance().readDescriptor(new short[] { 6, 7 }),
        ioNameMap);
    }
    catch (RemoteException ex)
    {
      GuiLogger.printEx(ex);
    }
    StringBuffer buf = new StringBuffer();
    GateResolver.Gate gate = GateResolver.getGate(((ExtGateBean)bean).getTypology());
    Descriptor descriptor;
    int targetIndexIn = 0;
    int targetIndexOut = 16;
    int targetIndex;
    GateResolver.Gate.Io[] ios = gate.ios;
    GateResolver.Gate.Io io;
    Integer i;
    // Walks the typology's ios with the same in/out slot counters as getValue, printing one line
    // per io such as "IN: <description>: <tag>".
    for (int j = 0; j < ios.length; j++)
    {
      io = ios[j];
      if (io.type == 0)
      {
        targetIndex = targetIndexIn;
        targetIndexIn++;
      }
      else
      {
        targetIndex = targetIndexOut;
        targetIndexOut++;
      }
      i = new Integer(gateLinksArray[targetIndex]);
      descriptor = ioNameMap.containsKey(i) ? ioNameMap.get(i) : GuiUtils.getNoneDummyDescriptor();
      buf.append((io.type == 0) ? "IN" : "OUT");
      buf.append(": ");
      buf.append(ResourceManager.getString(io.description));
      buf.append(": ");
      buf.append(GuiUtils.getTag(descriptor.getType(), descriptor.getName(), descriptor.getDescription()));
      buf.append("\n");
    }
    // Drops the trailing newline before trimming.
    PrintUtils.removeLastChar(buf);
    return buf.toString().trim();
  }
}
