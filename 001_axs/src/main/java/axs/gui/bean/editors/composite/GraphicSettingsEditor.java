/*
 * Edits the graphic settings of an ExtGraphicConfigurationBean as a set of cards, one per
 * XPointTypology, with the visible card following the bean's typology. Between armExtra and
 * destroyExtra, "value" changes from the typology editor reach a GraphicSettingsEditorClosure
 * listener; setValue and print also pick the card from a bean before delegating to the superclass.
 * Classic devices get a flat composite editor; touch devices get grouped editors built from
 * closure group classes and spinners; an undefined or missing typology gets an empty placeholder.
 * The nested combo editors convert between enum constants and the byte indexes their combos hold.
 */
package axs.gui.bean.editors.composite;

import axs.db.types.xpoint.XPointClassicGraphicSettings;
import axs.db.types.xpoint.XPointTouchGraphicSettings;
import axs.db.types.xpoint.XPointTouchGraphicSettings.ButtonSize;
import axs.db.types.xpoint.XPointTouchGraphicSettings.TimeFormat;
import axs.db.types.xpoint.XPointTouchGraphicSettings.TimeIdlePlacement;
import axs.db.types.xpoint.XPointTypology;
import axs.gui.bean.editors.EmptyComponentEditor;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.bean.editors.combo.OptionalFontSizeComboEditor;
import axs.gui.bean.editors.spinner.BoundedSpinnerEditor;
import axs.gui.bean.editors.spinner.BuondedSpinnerWithDefaultEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.bean.editors.varied.ImageEditor;
import axs.gui.components.varied.ImageChooserPanel;
import axs.gui.interfaces.ToggleAction;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.VisibilityUtils;
import axs.util.image.AxsImageIcon;
import axs.util.image.ImageUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtGraphicConfigurationBean;
import axs.wsm.beans.ImageBean;
import axs.xpoint.lib.awt.PIM;

import com.google.common.base.Function;

import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;

public class GraphicSettingsEditor extends CardPaneEditor {
  /**
   * Created once for each editor, so armExtra and destroyExtra add and remove the same listener
   * instance.
   */
  private final PropertyChangeListener typologyListener = new GraphicSettingsEditorClosure(this);
  
  public GraphicSettingsEditor() {
    setWithBorder(true);
  }
  
  @Override
  public void setValue(final Object value) {
    final ExtGraphicConfigurationBean bean = (ExtGraphicConfigurationBean) getBean();
    // The card follows the bean returned by getBean() and is chosen before super.setValue runs;
    // with no bean, the current card stays.
    if(bean != null)
      showComponent(bean.getTypology());
    super.setValue(value);
  }
  
  @Override
  protected void armExtra() {
    // The listener is attached only if a "typology" editor exists; destroyExtra detaches it before
    // the superclass teardown, mirroring this order.
    super.armExtra();
    final PropertyEditor editor = getEditor("typology");
    if(editor != null)
      editor.addPropertyChangeListener(typologyListener, "value");
  }
  
  @Override
  protected void destroyExtra() {
    final PropertyEditor editor = getEditor("typology");
    if(editor != null)
      editor.removePropertyChangeListener(typologyListener, "value");
    super.destroyExtra();
  }
  
  @Override
  protected void addEditors() {
    add(XPointTypology.CLASSIC, new ClassicCfgEditor());
    add(XPointTypology.TOUCH, new TouchCfgEditor());
    add(XPointTypology.UNDEFINED,
      new EmptyComponentEditor(ResourceManager.getString("Xpoint.graphicSettings.empty")));
    /* card shown when no typology is set */
    add(null, new EmptyComponentEditor(ResourceManager.getString("Xpoint.graphicSettings.empty")));
  }
  
  @Override
  public String print(final ExtCoreBean bean, final Object format) {
    // print can run before the editor has been shown, so the cards are built once before one is
    // selected. A bean that is not an ExtGraphicConfigurationBean fails the cast.
    addEditorsOnce();
    if(bean != null)
      showComponent(((ExtGraphicConfigurationBean)bean).getTypology());
    return super.print(bean, format);
  }
  
  /**
   * These three helpers use each constant's index as the id and the constant name as the key
   * suffix, so ButtonSize.SMALL gets the label key "Xpoint.touch.buttonSize.SMALL".
   */
  private static IdItem[] buttonSizeLabels(final ButtonSize... items) {
    final IdItem[] ret = new IdItem[items.length];
    for(int i=0; i<items.length; i++)
      ret[i] = new IdItem(items[i].getIndex(), ResourceManager.getString("Xpoint.touch.buttonSize." + items[i].name()));
    return ret;
  }
  
  private static IdItem[] timeFormatLabels(final TimeFormat... items) {
    final IdItem[] ret = new IdItem[items.length];
    for(int i=0; i<items.length; i++)
      ret[i] = new IdItem(items[i].getIndex(), ResourceManager.getString("Xpoint.touch.time.format." + items[i].name()));
    return ret;
  }
  
  private static IdItem[] timeIdlePlacementLabels(final TimeIdlePlacement... items) {
    final IdItem[] ret = new IdItem[items.length];
    for(int i=0; i<items.length; i++)
      ret[i] = new IdItem(items[i].getIndex(), ResourceManager.getString("Xpoint.touch.time.idlePlacement." + items[i].name()));
    return ret;
  }
  
  static class ButtonSizeComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
      // Only three sizes are offered, while the time combos list every constant.
      return buttonSizeLabels(ButtonSize.SMALL, ButtonSize.MEDIUM, ButtonSize.LARGE);
    }

    @Override
    public Object getValue() {
      // The combo holds a Number, which is narrowed to a byte and mapped back to the enum, with
      // MEDIUM passed as the default argument.
      return ButtonSize.forIndex(
        ((Number)super.getValue()).byteValue(),
        ButtonSize.MEDIUM
      );
    }

    @Override
    public void setValue(final Object value) {
      // It expects a ButtonSize; null or any other type fails here.
      super.setValue(Byte.valueOf(((ButtonSize)value).getIndex()));
    }
  }
  
  static class TimeFormatComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
      return timeFormatLabels(TimeFormat.values());
    }

    @Override
    public Object getValue() {
      return TimeFormat.forIndex(
        ((Number)super.getValue()).byteValue(),
        TimeFormat.HOUR_MINUTE_SECOND
      );
    }

    @Override
    public void setValue(final Object value) {
      super.setValue(Byte.valueOf(((TimeFormat)value).getIndex()));
    }
  }
  
  static class TimeIdlePlacementComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
      return timeIdlePlacementLabels(TimeIdlePlacement.values());
    }

    @Override
    public Object getValue() {
      return TimeIdlePlacement.forIndex(
        ((Number)super.getValue()).byteValue(),
        TimeIdlePlacement.UP
      );
    }

    @Override
    public void setValue(final Object value) {
      super.setValue(Byte.valueOf(((TimeIdlePlacement)value).getIndex()));
    }
  }
  
  static class TouchCfgEditor extends GroupedCompositeEditor {
    
    public TouchCfgEditor() {
      setCompositeType(XPointTouchGraphicSettings.class);
    }

    @Override
    protected void addEditors() {
      // The background group is added only when VisibilityUtils grants view right 48; the groups
      // and editors appear in the order they are added.
      if(VisibilityUtils.hasViewRight((short)48)) {
        addGroup(new GraphicSettingsEditorTouchCfgEditorClosure(this, "Xpoint.touch.backgroundGroup",
          new ToggleAction[0]));
      }
      
      addGroup(new GraphicSettingsEditorTouchCfgEditorClosure2(this, "Xpoint.touch.buttonGroup"));
      
      addGroup(new GraphicSettingsEditorTouchCfgEditorClosure3(this, "Xpoint.touch.timeGroup"));
      
      addGroup(new GraphicSettingsEditorTouchCfgEditorClosure4(this, "Xpoint.touch.transitMessageSettings"));
      
      add(new BoundedSpinnerEditor(1, 30), "Xpoint.touch.sessionMessageTimeout", "sessionMessageTimeout");
      
      add(new BoundedSpinnerEditor(5, 300), "Xpoint.touch.inactivityTimeout", "inactivityTimeout");
      
      add(new BuondedSpinnerWithDefaultEditor(100, 40, 120), "Xpoint.touch.volume", "volume");
      
      addGroup(new GraphicSettingsEditorTouchCfgEditorClosure5(this, "Xpoint.touch.onbattery"));
      
      addGroup(new GraphicSettingsEditorTouchCfgEditorClosure6(this, "Xpoint.touch.slowVideoSettings"));
    }
  }

  private static class ClassicCfgEditor extends DefaultCompositeEditor {
    
    public ClassicCfgEditor() {
      setCompositeType(XPointClassicGraphicSettings.class);
    }

    @Override
    protected void addEditors() {
      add(new IdItemComboEditor() {
        @Override
        protected Object[] getComboValues() {
          // Two fixed date formats are offered, stored as ids 1 and 2.
          return new IdItem[] {
            new IdItem(1, "dd/mm/aaaa"),
            new IdItem(2, "mm-gg-aaaa")
          };
        }
      }, "Xpoint.idleDateFormat", "dateFormat");
      // The idle image editor is offered only when view right 48 is granted, as with the touch
      // background group.
      if(VisibilityUtils.hasViewRight((short)48)) {
        add(new ImageEditor(
          new ImageEditor.Strategy.StrategyBuilder().forSubtype((short)4).shareImage()
            .parseDbRecordBlobWith(new Function<ImageBean, ImageIcon>() {
              public ImageIcon apply(final ImageBean bean) {
                // A missing record or blob gives no icon; otherwise the blob is decoded through
                // PIM.
                if(bean == null || bean.getBlob() == null)
                  return null;
                return new ImageIcon(PIM.getImage(bean.getBlob(), false));
              }
            })
            .rescaleIconWith(new Function<ImageIcon, ImageIcon>() {
              public ImageIcon apply(final ImageIcon img) {
                // Stored icons are redrawn as a fixed-ratio instance sized with 206 and 165 before
                // display.
                return new ImageIcon(ImageUtils.getFixedRatioInstance(img.getImage(), 206, 165));
              }
            })
            .providePreprocessor(new Function<ImageChooserPanel, Function<AxsImageIcon, AxsImageIcon>>() {
              public Function<AxsImageIcon, AxsImageIcon> apply(final ImageChooserPanel icp) {
                return new Function<AxsImageIcon, AxsImageIcon>() {
                  public AxsImageIcon apply(final AxsImageIcon source) {
                    // The chosen image is rescaled by the chooser panel and PIM-encoded. A null
                    // encoding gives a null result; otherwise the encoded bytes are paired with an
                    // icon decoded back from them, which keeps the source description.
                    final byte[] encBytes = ImageUtils.pimEncode(icp.rescale(source.getImage()).getImage());
                    return encBytes == null ? null : 
                      new AxsImageIcon(encBytes,new ImageIcon(PIM.getImage(encBytes, false),
                        source.getDescription()
                      ));
                  }        
                };
              }        
            })
            .toStrategy()
          ),
          "Xpoint.idleShowcase",
          "idleImageId"
        );
      }
      add(new OptionalFontSizeComboEditor(), "Xpoint.transitMsg", "msgStringFontSize");
      // The transit message text is limited to 20 characters, with a preferred width of 250.
      add(new TextFieldEditor() {
        
        @Override
        protected int getTextLimit() {
          return 20;
        }
  
        @Override
        protected int getPreferredWidth() {
          return 250;
        }
      }, "Xpoint.transitTextMsg", "msgString", false, false);
      add(new OptionalFontSizeComboEditor(), "Xpoint.transitName", "nameFontSize");
      add(new OptionalFontSizeComboEditor(), "Xpoint.transitHour", "hourFontSize");
      add(new OptionalFontSizeComboEditor(), "Xpoint.transitDirection", "directionFontSize");
    }
  }
}
