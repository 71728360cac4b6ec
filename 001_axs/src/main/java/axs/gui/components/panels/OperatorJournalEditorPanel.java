/*
 * Shows one operator journal entry in a two-column table layout, either as a read-only view filled
 * from a descriptor or in an edit mode backed by a bean. setDescriptor and setBean switch between
 * the two through updateBean. updateBean hides or shows rows by setting their heights, enables the
 * subject combo and text area, and rebuilds the text area popup. getBean copies the edited subject
 * and contents back into the bean that setBean stored, so edits are collected only when getBean is
 * called.
 */
package axs.gui.components.panels;

import axs.gui.apps.analyser.util.AnalyserUtils;
import axs.gui.components.varied.IdItemCombo;
import axs.gui.components.varied.ReadonlyBeanTextField;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsLabel;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.LocaleUtils;
import axs.gui.util.OperatorJournalUtils;
import axs.wsm.beans.OperatorJournalBean;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.OperatorJournalDescriptor;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstants;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class OperatorJournalEditorPanel extends JPanel implements TableLayoutConstants {

    private static final long serialVersionUID = 1315055602253685382L;

    /**
     * Row indexes into the layout's row array: the id sits in row 0, which is the outer top
     * margin; the header fields sit in the preferred-height rows 2 to 6; the contents sit in the
     * fill row 8; rows 1 and 7 hold nothing.
     */
    private static final int ROW_ID = 0;
    private static final int ROW_TIMESTAMP = 2;
    private static final int ROW_OPERATOR = 3;
    private static final int ROW_STATION = 4;
    private static final int ROW_ACK = 5;
    private static final int ROW_SUBJECT = 6;
    private static final int ROW_CONTENTS = 8;

    private final TableLayout layout;

    private final JLabel idField = new AxsLabel();
    private final JLabel creationTime = new AxsLabel();
    private final JLabel acknowledgement = new AxsLabel();
    private final ReadonlyBeanTextField station = new ReadonlyBeanTextField();
    private final ReadonlyBeanTextField operator = new ReadonlyBeanTextField();
    private final JComboBox subject = new IdItemCombo(GuiUtils.getOperatorJournalSubjects());
    private final JTextArea contentsArea;
    private CopyCutPasteMenu contentsPopup;
    private OperatorJournalBean bean = null;

    public OperatorJournalEditorPanel() {
        super();

        this.contentsArea = new JTextArea(9, 40);

        // Columns are margin, label, gap, field and margin, so labels go in column 1 and fields in
        // column 3.
        layout = new TableLayout(new double[]{5, TableLayout.PREFERRED, 10, TableLayout.FILL, 5}, new double[]{5, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, 5, TableLayout.FILL, 5});

        setLayout(layout);

        addRow(ROW_ID, "id", idField);
        addRow(ROW_TIMESTAMP, "OperatorJournal.creationTime", creationTime);
        addRow(ROW_OPERATOR, "OperatorJournal.operator", operator);
        addRow(ROW_STATION, "OperatorJournal.station", station);
        addRow(ROW_ACK, "OperatorJournal.acknowledgement", acknowledgement);
        addRow(ROW_SUBJECT, "OperatorJournal.subject", subject);

        setVisibleRow(ROW_ID, GuiProperties.isDebug());
        setVisibleRow(ROW_TIMESTAMP, true);
        setVisibleRow(ROW_OPERATOR, true);
        setVisibleRow(ROW_STATION, true);
        setVisibleRow(ROW_ACK, true);
        // The subject row is collapsed for shift operators in both modes, since updateBean never
        // changes it.
        setVisibleRow(ROW_SUBJECT, !ServiceManager.instance().getOperator().isShiftOperator());

        station.setOpaque(false);
        station.setBorder(null);
        operator.setOpaque(false);
        operator.setBorder(null);
        // The panel starts in read-only view with bean null, so the subject is disabled and the
        // contents are not editable until setBean is called.
        subject.setEnabled(false);
        contentsArea.setOpaque(true);
        contentsArea.setBackground(Color.WHITE);
        contentsArea.setEditable(false);
        contentsPopup = new CopyCutPasteMenu(true, false, false);
        contentsArea.addMouseListener(contentsPopup);
        add(new JScrollPane(contentsArea), new TableLayoutConstraints(1, ROW_CONTENTS, 3, ROW_CONTENTS));
    }

    private void addRow(int r, String id, Component comp) {
        add(new AxsLabel(ResourceManager.getString(id)), new TableLayoutConstraints(1, r));
        add(comp, new TableLayoutConstraints(3, r));
    }

    private void setVisibleRow(int r, boolean b) {
        // Hiding collapses the row to zero height while its components stay in the panel; showing
        // restores the preferred height.
        layout.setRow(r, b ? TableLayout.PREFERRED : 0);
    }

    public void setDescriptor(OperatorJournalDescriptor journal) {
        // Switches to read-only view before filling, so a previously stored bean is dropped and
        // getBean returns null afterwards.
        updateBean(null);
        idField.setText(String.valueOf(journal.getId()));
        creationTime.setText(LocaleUtils.getInstance(6).format(new Date(journal.getCreationTime())));
        // The operator and station are wrapped in descriptors so the read-only bean fields can
        // show them; an id of 0 yields the unknown placeholder instead.
        operator.setBean(makeDescriptor(journal.getOperatorId(), (short) 18, journal.getOperatorName(), journal.getOperatorDescription()));
        station.setBean(makeDescriptor(journal.getStationId(), (short) 19, journal.getStationName(), journal.getStationDescription()));
        acknowledgement.setText(GuiUtils.getOperatorJournalAckString(journal.getAcknowledgement()));

        GuiUtils.selectId(subject, journal.getSubjectCode(), true);
        contentsArea.setText(AnalyserUtils.getContents(journal));
        // Moving the caret to 0 and selecting an empty range scrolls back to the start of the text
        // and clears any selection left from the previous entry.
        contentsArea.setCaretPosition(0);
        contentsArea.select(0, 0);
    }

    private void updateBean(OperatorJournalBean journal) {
        // Does nothing when staying in read-only view, that is, when both the stored and the new
        // bean are null; every other call applies the mode.
        if ((this.bean != null) || (journal != null)) {
            boolean enable = journal != null;
            this.bean = journal;

            setVisibleRow(ROW_TIMESTAMP, !enable);
            setVisibleRow(ROW_OPERATOR, !enable);
            setVisibleRow(ROW_STATION, !enable);
            // The short-circuit avoids reading the id when bean is null; in edit mode the
            // acknowledgement row shows only for a bean with a non-zero id, so a new empty bean
            // with id 0 hides it.
            setVisibleRow(ROW_ACK, !enable || (this.bean.getId() != 0));
            subject.setEnabled(enable);
            contentsArea.setEditable(enable);
            // Removing the old popup listener first keeps a single popup on the text area; the new
            // popup's second and third flags follow the edit mode.
            if (contentsPopup != null) {
                contentsArea.removeMouseListener(contentsPopup);
            }
            contentsPopup = new CopyCutPasteMenu(true, enable, enable);
            contentsArea.addMouseListener(contentsPopup);

            // Row height changes made through the layout take effect only after revalidation.
            this.revalidate();
        }
    }

    private Descriptor makeDescriptor(int id, short dtype, String name, String desc) {
        // An id of 0 is treated as no reference, so the name and description are ignored.
        if (id == 0) {
            return GuiUtils.getUnknownDummyDescriptor();
        } else {
            Descriptor descriptor = new Descriptor(dtype);
            descriptor.setId(id);
            descriptor.setName(name);
            descriptor.setDescription(desc);
            return descriptor;
        }
    }

    public void setBean(OperatorJournalBean journal) {
        // A null argument becomes a new empty bean, so setBean always enters edit mode; the stored
        // bean is the argument object itself.
        updateBean((journal != null) ? journal : new OperatorJournalBean());
        // use the stored bean, which is never null here
        idField.setText(String.valueOf(bean.getId()));
        // The timestamp, operator and station rows are hidden in edit mode, so their values are
        // just cleared.
        creationTime.setText(null);
        operator.setBean(null);
        station.setBean(null);
        acknowledgement.setText(OperatorJournalUtils.getAckLabel(bean.getAcknowledgement()));
        GuiUtils.selectId(subject, bean.getSubjectCode(), true);
        contentsArea.setText(bean.getContents());
        contentsArea.setCaretPosition(0);
        contentsArea.select(0, 0);
    }

    public OperatorJournalBean getBean() {
        if (bean != null) {
            // A null selection leaves the bean's subject code unchanged.
            IdItem selected = ((IdItem) subject.getSelectedItem());
            if (selected != null) {
                bean.setSubjectCode((short) selected.getId());
            }
            // Contents are stored trimmed; for example "  note \n" becomes "note".
            bean.setContents(contentsArea.getText().trim());
        }
        // Returns null in read-only view; in edit mode it returns the same object passed to
        // setBean, now updated.
        return bean;
    }
}
