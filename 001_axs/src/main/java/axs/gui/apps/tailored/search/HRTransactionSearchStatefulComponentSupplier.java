/*
 * Builds the HR transaction search form: a print button row, followed by date, company, cost
 * center, organizational field, transaction type and weekday panels, stacked in one column. get
 * creates every panel before laying them out, so each panel field is null until get has run.
 * activate refreshes the panels and registers the company panel with the ServiceManager, and
 * deactivate unregisters it. These two methods and all the panels are private, and the static
 * accessor methods at the end make them reachable from the rest of the package.
 */
package axs.gui.apps.tailored.search;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.ButtonTinyPanelBuilder;
import axs.gui.search.panel.tiny.CompanyWithDescriptionTinyPanel;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.gui.search.panel.tiny.StringTinyPanel;
import axs.gui.search.panel.tiny.TransactionTypeTinyPanel;
import axs.gui.search.panel.tiny.WeekDayListOnlyDayTinyPanel;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;

import com.google.common.base.Supplier;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

class HRTransactionSearchStatefulComponentSupplier implements Supplier<JComponent> {

    private DateTimeTinyPanel datePanel;

    private CompanyWithDescriptionTinyPanel companyTinyPanel;

    private StringTinyPanel costCenterPanel;
    
    private StringTinyPanel orgFieldPanel;
    
    private WeekDayListOnlyDayTinyPanel weekDayPanel;
    
    private TransactionTypeTinyPanel transactionTypePanel;
    
    /**
     * Returns the supplier itself. The static accessor access$100 makes it reachable.
     */
    private HRTransactionSearchStatefulComponentSupplier getComponent() {
        return this;
    }

    @Override
    public JComponent get() {
        // These create calls must run before the add calls below, which read the fields they set.
        createAccessTimePanel();
        createCompanyTinyPanel();
        createCostCenterTinypanel();
        createOrganizationalField();
        createTransactionTinypanel();
        createWeekDayListTinyPanel();

        JPanel buttonPanel = ButtonTinyPanelBuilder.newBuilder()
                .putButton(ButtonTinyPanelBuilder.Position.LEFT, new HRTransactionSearchStatefulComponentSupplierClosure2(this, ResourceManager.getString(
                        "print"), ImageLoader.getMenuIcon("print.svg")))				
                .addDropDownItem(ButtonTinyPanelBuilder.Position.LEFT, new HRTransactionSearchStatefulComponentSupplierClosure(this, ResourceManager.getString(
                        "printForExport"), ImageLoader.getMenuIcon("print.svg")))
                .toPanel();

        JPanel gridbagPanel = new JPanel(new GridBagLayout());
        // One shared constraint object puts each panel in column 0 on the next free row, stretched
        // across the width, with 2 pixels above and below.
        GridBagConstraints console = new GridBagConstraints(
                0 , GridBagConstraints.RELATIVE, 1, 1, 1D, 0D, GridBagConstraints.NORTH, 
                GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 0, 0);

        gridbagPanel.add(buttonPanel, console);
        gridbagPanel.add(datePanel, console);
        gridbagPanel.add(companyTinyPanel, console);
        gridbagPanel.add(costCenterPanel, console);
        gridbagPanel.add(orgFieldPanel, console);
        gridbagPanel.add(transactionTypePanel, console);
        // Only the weekday panel, added last, gets vertical weight, so it takes all the extra
        // height and the rows above stay compact.
        console.weighty = 1;
        gridbagPanel.add(weekDayPanel, console);
       
        // Component events of the whole form go to this closure. The form passes it the supplier,
        // so the closure can reach activate and deactivate through the static accessors.
        gridbagPanel.addComponentListener(new HRTransactionSearchStatefulComponentSupplierClosure3(this));

        return gridbagPanel;
    }

    /**
     * This is reached through access$200. It needs get to have run, because datePanel and
     * weekDayPanel are refreshed without a null check.
     */
    private void activate() {
        datePanel.refresh();
        if (companyTinyPanel != null) {
            // This registration is undone in deactivate. The transaction type panel is refreshed
            // but never registered.
            ServiceManager.instance().register(companyTinyPanel);
            companyTinyPanel.refresh();
        }

        if (transactionTypePanel != null) {
            transactionTypePanel.refresh();
        }

        weekDayPanel.refresh();
    }

    private void deactivate() {
        // Only the company panel was registered, so it is the only panel unregistered here.
        if (companyTinyPanel != null) {
            ServiceManager.instance().unregister(companyTinyPanel);
        }
        
        if (transactionTypePanel != null) {
        }
    }

    private void createCompanyTinyPanel() {
        try {
			companyTinyPanel = new CompanyWithDescriptionTinyPanel();
		} catch (RightException e) {
			// RightException is checked, so it is rethrown unchecked. get then fails as a whole,
			// and no later panels are created.
			throw new RuntimeException(e);
		}
    }

    private void createAccessTimePanel() {
        datePanel = new DateTimeTinyPanel((short) 49);
    }
	
    private void createCostCenterTinypanel() {
        // The cost center and organizational field panels are the same type and differ only in the
        // string passed to the constructor.
        costCenterPanel = new StringTinyPanel("TinyPanel.costCenter");
    }
    
    private void createOrganizationalField() {
        orgFieldPanel = new StringTinyPanel("TinyPanel.orgField");
    }
	
   	private void createTransactionTinypanel() {
	    try {
			transactionTypePanel = new TransactionTypeTinyPanel(false);
		} catch (RightException e) {
			throw new RuntimeException(e);
		}
    }
	
    private void createWeekDayListTinyPanel() {
    	weekDayPanel = new WeekDayListOnlyDayTinyPanel();
    }

    /**
     * These static accessors give package code the supplier, its lifecycle methods and each
     * criteria panel. The panel getters return null before get has run.
     */
    static HRTransactionSearchStatefulComponentSupplier access$100(HRTransactionSearchStatefulComponentSupplier supplier) {
        return supplier.getComponent();
    }

    static void access$200(HRTransactionSearchStatefulComponentSupplier supplier) {
        supplier.activate();
    }

    static void access$300(HRTransactionSearchStatefulComponentSupplier supplier) {
        supplier.deactivate();
    }

    static CompanyWithDescriptionTinyPanel access$400(HRTransactionSearchStatefulComponentSupplier supplier) {
        return supplier.companyTinyPanel;
    }

    static StringTinyPanel access$500(HRTransactionSearchStatefulComponentSupplier supplier) {
        return supplier.costCenterPanel;
    }

    static StringTinyPanel access$600(HRTransactionSearchStatefulComponentSupplier supplier) {
        return supplier.orgFieldPanel;
    }

    static TransactionTypeTinyPanel access$700(HRTransactionSearchStatefulComponentSupplier supplier) {
        return supplier.transactionTypePanel;
    }

    static WeekDayListOnlyDayTinyPanel access$800(HRTransactionSearchStatefulComponentSupplier supplier) {
        return supplier.weekDayPanel;
    }

    static DateTimeTinyPanel access$900(HRTransactionSearchStatefulComponentSupplier supplier) {
        return supplier.datePanel;
    }
}
