/*
 * Secondary card format combo whose choices are read in two passes. First every bean of type 14 is
 * scanned, and the ids are kept for those with a serial primary decoding, or for all of them when
 * the plant setting allows any format. Then only the descriptors for those ids are fetched. The
 * plant setting is loaded once per editor instance, when the field initialiser runs.
 */
package axs.gui.bean.editors.combo;

import axs.db.types.DecodingReaderTypesConstants;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.data.query.CardFormatFilter;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.TreeSet;

public class SuperTraxLiteSecondaryCardFormatComboEditor extends SecondaryCardFormatComboEditor {

  /**
   * The field initialiser runs before the constructor body, and every getCollection call reads the
   * stored result, so a changed setting needs a new editor to take effect.
   */
  private final boolean isAllowAnyCardformatOnSupertraxlite = isAllowAnyCardformatOnSupertraxlite();

  public SuperTraxLiteSecondaryCardFormatComboEditor() {
    // DO nothing.
  }


  /**
   * Return the full card format collection but those on serial port only!
   */
  @Override
  @SuppressWarnings("unchecked")
  protected Collection getCollection() throws RemoteException {
    Collection allCfg = ServiceManager.instance().readBean((short) 14, null);
    Iterator it = allCfg.iterator();
    // A TreeSet drops duplicate ids and keeps them ascending, so ids 7, 3, 7 become the filter
    // array [3, 7].
    Set ids = new TreeSet();
    while (it.hasNext()) {
      CardFormatBean cfg = (CardFormatBean) it.next();
      byte primaryDecoding = cfg.getDecodingReaderConfiguration().getPrimaryDecoding();
      if (isAllowAnyCardformatOnSupertraxlite
          || (DecodingReaderTypesConstants.DecodingInfo.isSerial(primaryDecoding))) ids.add(new Integer(cfg.getId()));
    }
    // An empty id list is never sent as a filter; an empty list is returned and a warning is
    // logged, so the combo shows no formats.
    if (ids.size() > 0) {
      CardFormatFilter filter = new CardFormatFilter();
      int[] a = new int[ids.size()];
      int i=0;
      Iterator iter = ids.iterator();
      while (iter.hasNext()) {
        a[i++] = ((Integer)iter.next()).intValue();
      }
      filter.setIdList(a);
      return ServiceManager.instance().readDescriptor((short) 14, filter);
    } else {
      GuiLogger.warn(SuperTraxLiteSecondaryCardFormatComboEditor.class, "No serial card format was found.");
      return new LinkedList();
    }
  }


  private boolean isAllowAnyCardformatOnSupertraxlite() {
    PlantSettings settings = new PlantSettings();
    ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, settings);
    return settings.isAllowAnyCardformatOnSupertraxlite();
  }

}
