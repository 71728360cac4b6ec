/*
 * Edits a GateSettings bean through a combo of gate typologies, with one card of field editors for
 * each typology. The constructor binds the combo to the "typology" property and gives it
 * translated labels. addPanes then builds one InnerGateSettingsEditor for each typology the
 * IoCount lists and seeds each card with a fresh GateSettings holding that typology's defaults.
 * Each card shows timeout spinners plus output and input combos, whose item lists come from the
 * validator for its typology and whose count is capped by the IoCount output and input numbers.
 * Beans are created reflectively from gateSettings(), so the composite type and the created
 * instances always use the same class.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.DirectIdItemComboEditor;
import axs.gui.bean.editors.spinner.SpinnerEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IndexedIdItemComboRenderer;
import axs.object.beans.BaseIdItem;
import axs.object.beans.GateSettings;
import axs.object.beans.GateSettingsValidator;
import axs.util.logger.Logger;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Arrays;

/**
 * Generic gates settings editor.
 */
public class GenericGateSettingsEditor extends ComboCardPaneEditor {
  /**
   * Set once at construction; it decides which typologies get a card and how many output and input
   * editors each card shows.
   */
  private final IoCount ioCount;
  
  /**
   * Creates a new gate editor with default io count.
   */
  public GenericGateSettingsEditor() {
    this(IoCount.DEFAULT);
  }
  
  /**
   * Creates a new gate editor.
   *
   * @param ioCount the gate io count definition
   */
  public GenericGateSettingsEditor(IoCount ioCount) {
    // checkNotNull throws NullPointerException on null, so a missing definition fails here instead
    // of later in addPanes or addEditors.
    this.ioCount = Preconditions.checkNotNull(ioCount);
    setCompositeType(gateSettings());
    setComboLabel("TraxDeviceBean.gateTypology");
    setComboProperty("typology");
    // The combo labels come from the validator's typology list, with ids kept and names replaced
    // by translated resource strings.
    final IdItem[] items = translate(BaseIdItem.getArray(GateSettingsValidator.TYPOLOGIES));
    setComboRenderer(new IndexedIdItemComboRenderer(items));
    setToggled();
  }

  @Override
  protected void addPanes() {
    // Each card is registered under its typology value, and its editor is given a seeded value so
    // its fields start filled before any real bean is loaded.
    for(final int i : ioCount.getTypologies()) {
      final InnerGateSettingsEditor editor = new InnerGateSettingsEditor(i);
      add(i, editor);
      final GateSettings value = newGateSettings();
      value.setTypology(i);
      // The typology is set first, so the defaults are applied to a bean that already carries its
      // card's typology.
      value.setGateDefaultValues();
      editor.setValue(value);
    }
  }
  
  /**
   * Each BaseIdItem becomes an IdItem with the same id and a label read from the key
   * "GateSettingsEditor." plus its name; for a name "X" the key is "GateSettingsEditor.X".
   * Lists.transform returns a lazy view, so apply runs during toArray, which fills the presized
   * array. An empty input gives an empty array.
   */
  private static IdItem[] translate(final BaseIdItem[] items) {
    final IdItem[] ret = new IdItem[items.length];
    return Lists.transform(Arrays.asList(items), new Function<BaseIdItem, IdItem>() {
      public IdItem apply(final BaseIdItem item) {
        return new IdItem(item.getId(), ResourceManager.getString("GateSettingsEditor." + item.getName()));
      }  
    }).toArray(ret);
  }

  /**
   * The class supported by the bean.
   *
   * @return the bean class
   */
  public Class gateSettings() {
    return GateSettings.class;
  }
  
  private GateSettings newGateSettings() {
    try {
      // newInstance needs an accessible no-argument constructor; any Throwable, Errors included,
      // is wrapped by Logger.getRuntimeException and rethrown unchecked.
      return (GateSettings)gateSettings().newInstance();
    }catch(final Throwable t) {
      throw Logger.getRuntimeException(t);
    }
  }
  
  /**
   * Spinner range 0 to 999, used for the open and close timeouts and the time extensions.
   */
  private static final class SpinnerExtTimeout extends SpinnerEditor {

    @Override
    public int getMinValue() {
      return 0;
    }

    @Override
    public int getMaxValue() {
      return 999;
    }
  }
  
  /**
   * Spinner range 0 to 240, used for the output times.
   */
  private static final class SpinnerTimeout extends SpinnerEditor {

    @Override
    public int getMinValue() {
      return 0;
    }

    @Override
    public int getMaxValue() {
      return 240;
    }
  }
  
  /**
   * Non-static so it can read the outer ioCount and call newGateSettings; typology is used as an
   * index into the validators array.
   */
  private class InnerGateSettingsEditor extends DefaultCompositeEditor {
    private final int typology;
    
    public InnerGateSettingsEditor(final int typology) {
      this.typology = typology;
      setCompositeType(gateSettings());
    }

    @Override
    protected void addEditors() {
      add(new SpinnerExtTimeout(), "TraxDeviceBean.gateOpenTimeout", "openTimeout");
      add(new SpinnerExtTimeout(), "TraxDeviceBean.gateCloseTimeout", "closeTimeout");
      add(new SpinnerExtTimeout(), "TraxDeviceBean.gateOpenTimeExt", "openTimeExt");
      add(new SpinnerExtTimeout(), "TraxDeviceBean.gateCloseTimeExt", "closeTimeExt");
      add(new SpinnerTimeout(), "TraxDeviceBean.gateOutTime1", "outTime1");
      add(new SpinnerTimeout(), "TraxDeviceBean.gateOutTime2", "outTime2");
      // The third output time appears only when the IoCount reports more than two outputs.
      if(ioCount.getOutputNumber()>2)
        add(new SpinnerTimeout(), "TraxDeviceBean.gateOutTime3", "outTime3");
      final GateSettingsValidator[] validators = newGateSettings().getValidators();
      // Indexes are 1-based so the label and property suffixes start at 1; OUT_INDEXES[i-1]
      // supplies the matching validator index. For example, with an output number of 3 and a table
      // of at least 3 entries, the loop adds output1 to output3. The count never exceeds the table
      // length.
      for(int i=1; i<=Math.min(GateSettingsValidator.OUT_INDEXES.length, ioCount.getOutputNumber());i++) {
        final BaseIdItem[] items = validators[typology].getItems(GateSettingsValidator.OUT_INDEXES[i-1]);
        add(new DirectIdItemComboEditor(translate(items), 250), "TraxDeviceBean.gateOutput"+i, "output"+i);
      }
      for(int i=1; i<=Math.min(GateSettingsValidator.INP_INDEXES.length, ioCount.getInputNumber());i++) {
        final BaseIdItem[] items = validators[typology].getItems(GateSettingsValidator.INP_INDEXES[i-1]);
        add(new DirectIdItemComboEditor(translate(items), 250), "TraxDeviceBean.gateInput"+i, "input"+i);
      }
    }

    @Override
    protected Object newValue() {
      // The typology is stamped on every new value, so a bean created by this card always matches
      // it.
      final GateSettings ret = newGateSettings();
      ret.setTypology(typology);
      return ret;
    }
  }

}
