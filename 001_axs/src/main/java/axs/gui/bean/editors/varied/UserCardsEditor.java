/*
 * Lets the user move cards between a paged list of available cards and a table of cards assigned
 * to the edited bean, and returns the assigned card ids as an int array. build creates the panel
 * and three maps, and setValue reloads the available list and rebuilds the assigned table from the
 * given ids. The two move buttons shift cards across and the forward button fetches the next page.
 * selectedCards is what getValue reports, and cardFormats must be filled before any assigned row
 * is built, because the technology columns look up format names there. objectChanged keeps both
 * sides in step with server-side changes to cards and formats.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.db.types.CardTechnology;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.panels.TableListPanel;
import axs.gui.listener.BeanTableMouseListener;
import axs.gui.managers.BeanManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.gui.util.print.PrintUtils;
import axs.gui.util.renderer.BeanTableCellRenderer;
import axs.gui.util.renderer.BooleanTableRenderer;
import axs.util.ArrayUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.data.query.CardFilter;
import axs.wsm.data.query.IdFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.CardDescriptor;
import axs.wsm.descriptor.Descriptor;

import com.google.common.collect.Maps;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Property editor for the cards assigned to a bean.
 */

public class UserCardsEditor extends PropertyEditor implements TableModelListener, ActionListener, ObjectChangeListener {
    /**
     * Column indexes of the assigned table, matching rows from readCardDescriptor: the enabled
     * flag at 0, the card descriptor at 1, then one format name per technology from 2 on.
     */
    private static final int COL_ENABLE = 0;
    private static final int COL_CARD = 1;
    private static final int COL_TECH_1 = 2;
    private static final int COL_TECH_2 = 3;
    private static final int COL_TECH_3 = 4;
    private TableListPanel cardsPanel;
    /**
     * Keyed by card id: availableCards mirrors the rows of the available list, and selectedCards
     * mirrors the rows of the assigned table.
     */
    private Map<Integer, CardDescriptor> availableCards;
    private Map<Integer, CardDescriptor> selectedCards;
    private Map<Integer, BaseDescriptor> cardFormats;
    /**
     * Paging position into the available-card query; it advances by limit after each loaded page
     * and returns to 0 on a reset.
     */
    private int offset = 0;
    /**
     * Page size of the available-card query; build replaces this initial 500 with the configured
     * value.
     */
    private int limit = 500;

    @Override
    public void build() {
        super.build();
        PlantSettings settings = new PlantSettings();
        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, settings);
        // The page size is read only after loadSettings has been given the settings object to
        // fill.
        limit = settings.getQueryPageSizeForUserCardsEditor();
        availableCards = Maps.newHashMap();
        selectedCards = Maps.newHashMap();
        cardFormats = Maps.newHashMap();

        cardsPanel = new TableListPanel(
                new UserTableModel(this),
                true);
        cardsPanel.getTable().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        cardsPanel.getTable().setPreferredScrollableViewportSize(new Dimension(500, 100));
        BeanTableMouseListener ml = new BeanTableMouseListener(cardsPanel.getTable());
        cardsPanel.getTable().addMouseListener(ml);
        cardsPanel.getTable().addMouseMotionListener(ml);

        //Configure column size and renderer
        TableColumnModel columnModel = cardsPanel.getTable().getColumnModel();
        // The enabled column shows booleans through a renderer switched off, so the flag is
        // displayed but not edited in the table.
        TableCellRenderer tcr = new BooleanTableRenderer();
        ((BooleanTableRenderer) tcr).setEnabled(false);
        columnModel.getColumn(COL_ENABLE).setCellRenderer(tcr);
        columnModel.getColumn(COL_CARD).setCellRenderer(new BeanTableCellRenderer());
        columnModel.getColumn(COL_ENABLE).setPreferredWidth(50);
        columnModel.getColumn(COL_CARD).setPreferredWidth(150);
        columnModel.getColumn(COL_TECH_1).setPreferredWidth(100);
        columnModel.getColumn(COL_TECH_2).setPreferredWidth(100);
        columnModel.getColumn(COL_TECH_3).setPreferredWidth(100);

        cardsPanel.getNorthButton().addActionListener(this);
        cardsPanel.getSouthButton().addActionListener(this);
        cardsPanel.getForwardButton().addActionListener(this);
        // Stays hidden until loadAvailablesCards gets a page of exactly limit rows.
        cardsPanel.getForwardButton().setVisible(false);
        // Paired with unregister in destroy, so object-change events stop once the editor is
        // destroyed.
        register(this);
    }

    @Override
    public void destroy() {
        unregister(this);
        cardsPanel.getNorthButton().removeActionListener(this);
        cardsPanel.getSouthButton().removeActionListener(this);
        cardsPanel.getForwardButton().removeActionListener(this);
        // The table model listener is only added by arm, so it is only removed when the editor was
        // armed.
        if (isArmed())
            cardsPanel.getTable().getModel().removeTableModelListener(this);
        super.destroy();
    }

    /**
     * Removes the selected card from the table of available cards
     * and from availableCards, then assigns it.
     */
    private void assignCard(CardDescriptor cd) {
        // Null input is ignored, so a null entry in the selected values leaves both sides
        // unchanged.
        if (cd == null) {
            return;
        }

        // The removed row is the list's currently selected row, not a row searched for cd, so cd
        // must be the value of that row.
        cardsPanel.getListTableModel().removeRow(cardsPanel.getRightSelectedRow());
        availableCards.remove(new Integer(cd.getId()));
        // The card is read again from the server by id to build the full row with its enabled flag
        // and technology names.
        assignCard(cd.getId());
    }

    /**
     * Remove the <code>cd</code> parameter from
     * the selectedCards set and put it in the availableCards set.
     * Load the card in the table of availables cards.
     */
    private boolean removeCard(CardDescriptor cd) {
        // Cards of type 4 or 5, and cards with a nonzero temporary card id, are refused with a
        // warning and stay assigned. Any other card goes back to the available list, and true
        // tells the caller to drop its row from the assigned table.
        if (cd.getCardType() == 4 ||
                cd.getCardType() == 5) {
            warnDialog(ResourceManager.getString("Dialog.warn.cannotRemoveTemporaryAndGenericCard"));
        } else if (cd.getTemporaryCardId() != 0) {
            warnDialog(ResourceManager.getString("Dialog.warn.cannotRemoveReplacedCard"));
            return false;
        } else {
            selectedCards.remove(new Integer(cd.getId()));
            availableCards.put(new Integer(cd.getId()), cd);
            cardsPanel.getListTableModel().addRow(new Object[]{cd});
            cardsPanel.showUpdatedCount();
            return true;
        }
        return false;
    }

    /**
     * Remove da tabela os cartões livres representados pelo
     * parametro cds. Coloca os mesmos no mapa de cartões atribuídos.
     */
    private void assignCards(Object[] cds) {
        // Null or empty selections return before the count is refreshed.
        if ((cds == null) || (cds.length == 0))
            return;
        for (int i = 0; i < cds.length; i++) {
            assignCard((CardDescriptor) cds[i]);
        }
        cardsPanel.showUpdatedCount();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JButton btn = (JButton) e.getSource();
        if (cardsPanel.getNorthButton().equals(btn)) {
            // A negative index means nothing is selected in the available list.
            if (cardsPanel.getRightSelectedRow() < 0)
                return;
            CardDescriptor cd = (CardDescriptor) cardsPanel.getRightSelectedValues()[0];
            // reads the complete descriptor to check its card type
            CardDescriptor completeCd = null;
            // Only the first selected card is checked: its complete descriptor is read again by id
            // with bean type 47, and if that passes, every selected card is assigned.
            IdFilter idFilter = new IdFilter();
            idFilter.setId(cd.getId());
            idFilter.setBeanType((short) 47);
            try {
                completeCd = (CardDescriptor) ServiceManager.instance().readDescriptor((short) 47, idFilter).iterator().next();
            } catch (RemoteException r) {
                GuiLogger.error(UserCardsEditor.class, "unable to load card ");
                GuiLogger.printEx(r);
            }

            // If the read failed, completeCd is still null, isRightTypeCard returns false, and the
            // error dialog is shown.
            if (isRightTypeCard(completeCd))
                assignCards(cardsPanel.getRightSelectedValues());
            else
                errorDialog(ResourceManager.getString("Dialog.error.cardTypeIsNotCorrect") + "  clear code = " + cd.getClearCode());
        } else if (cardsPanel.getSouthButton().equals(btn)) {
            int selectedRow = cardsPanel.getTable().getSelectedRow();
            if (selectedRow > -1) {
                Object v = cardsPanel.getTable().getModel().getValueAt(selectedRow, COL_CARD);
                // The assigned row is removed only when removeCard accepts the card, so refused
                // cards keep their row.
                if (removeCard((CardDescriptor) v))
                    cardsPanel.getTableModel().removeRow(selectedRow);

            }
        } else if (cardsPanel.getForwardButton().equals(btn)) {
            // Appends the next page at the current offset without clearing rows already listed.
            loadAvailablesCards(false);
        }
    }

    public void arm() {
        // The isArmed guard means repeated arm calls add the listener only once.
        if (!isArmed()) {
            cardsPanel.getTable().getModel().addTableModelListener(this);
        }
        super.arm();
    }

    public void setReadOnly(boolean readOnly) {
        // Enabled state follows read-only, and an editable editor is armed so table edits are
        // tracked.
        setEnabled(!readOnly);
        if (!readOnly) {
            arm();
        }
        super.setReadOnly(readOnly);
    }

    public void setEnabled(boolean enabled) {
        cardsPanel.setEnabled(enabled);
    }

    public JComponent getComponentEditor() {
        return cardsPanel;
    }

    public void tableChanged(TableModelEvent evt) {
        // Any model change, including rows added or removed by the move buttons, marks the
        // property as changed.
        setPropertyChanged(true);
    }

    public Object getValue() {
        // The order of the returned ids follows the key set of the HashMap, not the table row
        // order.
        return ArrayUtils.getIntArray(selectedCards.keySet());
    }

    /**
     * Value must be an int array. The available list is reset first, and that reset also reloads
     * cardFormats, which the per-card rows need before they are built.
     */
    public void setValue(Object value) {
        loadAvailablesCards(true);
        cardsPanel.getTableModel().setRowCount(0);
        for (int i = 0; i < ((int[]) value).length; i++) {
            assignCard(((int[]) value)[i]);
        }
    }

    private void loadAvailablesCards(boolean reset) {
        if (reset) {
            // A reset clears the list, its map and the paging offset, so the query starts again at
            // the first page.
            cardsPanel.getListTableModel().setRowCount(0);
            cardsPanel.hideCount();
            availableCards.clear();
            offset = 0;
        }
        CardFilter cf = new CardFilter();
        // The filter asks for assigned status 2 and excludes lost and destroyed cards.
        cf.setAssignedStatus(2);
        cf.setLost(Boolean.FALSE);
        cf.setDestroyed(Boolean.FALSE);
        // restrict the card type according to the edited bean type
        switch (getBeanType()) {
            case 28:
                cf.setCardType((byte) 0);
                break;
            case 29:
                cf.setCardType((byte) 1);
                break;
            case 30:
                cf.setCardType((byte) 2);
                break;
            case 33:
                cf.setCardType(new byte[]{5, 3});
                break;
            case 133:
                cf.setCardType((byte) 10);
                break;

        }
        cf.setOrderOffset(offset);
        cf.setOrderLimit(limit);
        try {
            Collection c = (Collection) ServiceManager.instance().readDescriptor((short) 47, cf);
            // A full page means more cards may exist: with a limit of 500, 500 results show the
            // forward button and 320 results hide it.
            cardsPanel.getForwardButton().setVisible(c.size() == limit);

            for (Iterator it = c.iterator(); it.hasNext(); ) {
                CardDescriptor cd = (CardDescriptor) it.next();
                availableCards.put(new Integer(cd.getId()), cd);
                cardsPanel.getListTableModel().addRow(new Object[]{cd});
            }
            // The offset advances only after a successful read, so a failed page is fetched again
            // from the same offset.
            offset += limit;
            cardsPanel.showUpdatedCount();
        } catch (RemoteException e) {
            GuiLogger.error(UserCardsEditor.class, "unable to load availables cards");
            GuiLogger.printEx(e);
        }
        // Formats are reloaded even when the card query failed.
        loadCardFormats();
    }

    private void loadCardFormats() {
        // The map is rebuilt from all descriptors of bean type 14, keyed by id; if the read fails,
        // it stays empty after the clear.
        if (cardFormats == null)
            cardFormats = Maps.newHashMap();
        else
            cardFormats.clear();
        try {
            Collection c = ServiceManager.instance().readDescriptor((short) 14);
            for (Iterator it = c.iterator(); it.hasNext(); ) {
                BaseDescriptor bd = (BaseDescriptor) it.next();
                cardFormats.put(new Integer(bd.getId()), bd);
            }
        } catch (RemoteException e) {
            GuiLogger.error(UserCardsEditor.class, "unable to load availables card formats");
            GuiLogger.printEx(e);
        }
    }

    private void assignCard(int cardId) {
        try {
            // readCardDescriptor sets the wait cursor; the finally block restores the default
            // cursor whether or not the read succeeded.
            RowCardChanged rcc = readCardDescriptor(cardId);
            cardsPanel.getTableModel().addRow(rcc.row);
            // On a RemoteException nothing is added to the table or to selectedCards.
            selectedCards.put(new Integer(rcc.cd.getId()), rcc.cd);
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        } finally {
            Component c = getViewer().getComponent();
            if (c != null)
                c.setCursor(GuiConstants.DEFAULT_CURSOR);
        }
    }

    /**
     * Accepts the card only if its type matches the edited bean type, for example bean type 33
     * with card type 5 or 3. Null, unlisted bean types and any exception all give false.
     */
    private boolean isRightTypeCard(CardDescriptor cd) {
        try {
            if (cd == null)
                return false;

            byte cardType = cd.getCardType();
            switch (getBeanType()) {
                case 28:
                    return cardType == 0
                            ? true
                            : false;
                case 29:
                    return cardType == 1
                            ? true
                            : false;
                case 30:
                    return cardType == 2
                            ? true
                            : false;
                case 33:
                    return cardType == 5 || cardType == 3;
                case 133:
                    return cardType == 10
                            ? true
                            : false;

                default:
                    return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    private RowCardChanged readCardDescriptor(int cardId) throws RemoteException {
        // The wait cursor set here is reset by the calling method's finally block.
        Component c = getViewer().getComponent();
        if (c != null)
            c.setCursor(GuiConstants.WAIT_CURSOR);
        CardBean cb = (CardBean) ServiceManager.instance().readBean(cardId, (short) 47);
        CardDescriptor cd = (CardDescriptor) BeanManager.createDescriptorFor(cb);
        Boolean enabled = cb.isEnabled();
        CardTechnology[] cft = cb.getTechnologies();

        // A null technology slot yields an empty name, so the row keeps one cell per slot.
        String cardFormatNames[] = new String[cft.length];

        for (int i = 0; i < cft.length; i++) {
            if (cft[i] != null) {
                cardFormatNames[i] = ((Descriptor) cardFormats.get(new Integer(cft[i].getCardFormatId()))).getName();
            } else {
                cardFormatNames[i] = "";
            }
        }
        // Row length is 2 plus the technology count: three technologies give five cells, matching
        // the five configured columns.
        Object[] row = new Object[2 + cft.length];
        row[0] = enabled;
        row[1] = cd;
        for (int i = 0; i < cft.length; i++) {
            row[i + 2] = cardFormatNames[i];
        }
        RowCardChanged rcc = new RowCardChanged(this);
        rcc.row = row;
        rcc.cd = cd;
        return rcc;
    }

    /**
     * The row is replaced in place, keeping its position, and selectedCards gets the freshly read
     * descriptor.
     */
    private void loadCardChange(int position, int cardId) {
        try {
            RowCardChanged rcc = readCardDescriptor(cardId);
            // The internal-change flag brackets the remove and insert so the replacement is marked
            // as internal to the editor.
            setInternalChange(true);
            cardsPanel.getTableModel().removeRow(position);
            cardsPanel.getTableModel().insertRow(position, rcc.row);
            setInternalChange(false);
            selectedCards.put(new Integer(rcc.cd.getId()), rcc.cd);

        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        } finally {
            Component c = getViewer().getComponent();
            if (c != null)
                c.setCursor(GuiConstants.DEFAULT_CURSOR);
        }
    }

    private void removeTemporaryCard(int position, int cardId) {
        try {
            // If this is the only assigned card, its row is removed and selectedCards is replaced
            // by an empty map. Otherwise the row is only refreshed from the server.
            if (selectedCards.size() == 1) {
                setInternalChange(true);
                cardsPanel.getTableModel().removeRow(position);
                //reset selected cards  
                setInternalChange(false);
                selectedCards = Maps.newHashMap();
            } else
                loadCardChange(position, cardId);

        } catch (Exception e) {
            GuiLogger.printEx(e);
        } finally {
            Component c = getViewer().getComponent();
            if (c != null)
                c.setCursor(GuiConstants.DEFAULT_CURSOR);
        }
    }

    public void objectChanged(ObjectChangeEvent event) {
        // For bean type 47, an assigned card triggers a format reload and a scan of the assigned
        // rows. Type and enabled state come from the descriptor already in the table, so a
        // disabled type-4 row goes to removeTemporaryCard and any other matching row is reloaded.
        int beanId = new Integer(event.getBeanId()).intValue();
        switch (event.getBeanType()) {
            case 47:
                if (selectedCards.containsKey(new Integer(beanId))) {
                    loadCardFormats();
                    int rowCount = cardsPanel.getTableModel().getRowCount();
                    for (int i = 0; i < rowCount; i++) {
                        Object v = cardsPanel.getTableModel().getValueAt(i, COL_CARD);
                        // refresh the row of the changed card
                        int cardId = ((CardDescriptor) v).getId();
                        byte cardType = ((CardDescriptor) v).getCardType();
                        boolean enabled = ((CardDescriptor) v).isEnabled();
                        if ((beanId == cardId) && (cardType == 4) && !enabled)
                            removeTemporaryCard(i, beanId);
                        else if (beanId == cardId)
                            loadCardChange(i, beanId);
                    }
                } else {
                    // A card that is not assigned is read again; a card of the wrong type leaves
                    // the available list untouched. A matching card, or a failed read, reloads the
                    // available list from the first page.
                    CardDescriptor cd = null;
                    IdFilter idFilter = new IdFilter();
                    idFilter.setId(event.getBeanId());
                    idFilter.setBeanType((short) 47);
                    try {
                        cd = (CardDescriptor) ServiceManager.instance().readDescriptor((short) 47, idFilter).iterator().next();
                        if (!isRightTypeCard(cd))
                            return;
                    } catch (RemoteException r) {
                        GuiLogger.error(UserCardsEditor.class, "unable to load availables card formats");
                        GuiLogger.printEx(r);
                    }

                    loadAvailablesCards(true);
                }
                break;
            case 14:
                // A change to bean type 14 only refreshes the format names used by later rows.
                loadCardFormats();
                break;
        }
    }

    public String print(ExtCoreBean context, Object value) {
        // Null defers to the inherited printing; otherwise the value must be an int array of card
        // ids.
        if (value == null)
            return super.print(context, value);

        loadCardFormats();

        StringBuffer buff = new StringBuffer();
        int[] cardIds = ((int[]) value);

        // Each card gives one line with its clear code, enabled flag and numbered technologies
        // (Technology 1, Technology 2, ...). A null slot prints the "none" text. A failed read
        // leaves that card's line empty.
        for (int i = 0; i < cardIds.length; i++) {
            try {
                int cardId = cardIds[i];
                CardBean cbean = (CardBean) ServiceManager.instance().readBean(cardId, (short) 47);
                PrintUtils.add(buff, ResourceManager.getString("Card.tableColumn.clearCode"), cbean.getClearCode(), ", ");
                PrintUtils.add(buff, ResourceManager.getString("Card.tableColumn.enabled"), cbean.isEnabled(), ", ");

                CardTechnology technologies[] = cbean.getTechnologies();
                for (int j = 0; j < technologies.length; j++) {
                    String name = null;
                    if (technologies[j] != null) {
                        name = ((Descriptor) cardFormats.get(new Integer(technologies[j].getCardFormatId()))).getName();
                    } else {
                        name = ResourceManager.getString("none");
                    }
                    PrintUtils.add(buff, ResourceManager.getString("Card.tableColumn.technology") + " " + (j + 1), name, ", ");
                }
                PrintUtils.removeLastChar(buff);
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
            }
            buff.append("\n");
        }
        // Trims the end of the buffer after the last card's line.
        PrintUtils.removeLastChar(buff);
        return buff.toString();

    }

}
