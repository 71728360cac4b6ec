package axs.gui.bean.editors.varied;

import axs.xatlas.types.XIdentifiables;
import axs.xatlas.types.XTranslatable;

import java.util.Map;

/**
 * The Enum ReverseUid.
 * 
 */
public enum ReverseUid implements XTranslatable {
  REV_UID00 (0),
  REV_UID01 (1);
  
  /** L'id. */
  private int id;
  
  /**
   * Costruttore parametrico.
   * 
   * @param id L'id
   */
  private ReverseUid(int id) {
    this.id = id;
  }
  
  /**
   * Recupera l'id.
   * 
   * @return l'id
   */
  public int getId() {
    return id;
  }


/**
   * Gets the label.
   * 
   * @return the label
   */
  public String getLabel() {
    return "Station.mifareWriter." + name();
  }

  /**
   * Gets the tooltip.
   * 
   * @return the tooltip
   */
  public String getTooltip() {
    return "Station.mifareWriter." + name();
  }

  /** L'indice delle enumerazioni per id. */
  private static final Map<Integer, ReverseUid> POL_INDEX = XIdentifiables.enumIndex(ReverseUid.class);
  
  /**
   * Recupera l'enumerazione dall'id.
   * 
   * @param id L'id
   * 
   * @return  l'enumerazione
   */
  public static ReverseUid forValue(int id) {
    return POL_INDEX.get(id);
  }
}
