/*
 * Filters by tickler. It extends the inherited bean combo, whose descriptors are of bean type 150
 * and are loaded through a TicklerFilter built from the constructor's user type. Below it sit a
 * status combo, a date-option combo and an expiry label with a date field. The date combo's
 * listener is a TicklerTinyPanelClosure bound to this panel. Both date widgets start disabled.
 * Callers read the chosen ids with getAllowed and getTicklerDateOptions, and the typed date with
 * getExpiryDate. refresh reloads the descriptors and keeps the previous selection.
 */
package axs.gui.search.panel.tiny;

import axs.gui.components.varied.DateTextField;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.LocaleUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.wsm.data.query.TicklerFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class TicklerTinyPanel extends BeanComboTicklerTinyPanel {
	private static final long serialVersionUID = -4210538039851740481L;
	
	/**
	 * This field, expiryDateLabel and actionListenerDateCombo have package visibility, so other
	 * classes in this package can reach them directly.
	 */
	DateTextField dateTextField = null;
	
	private JComboBox ticklerEnabled;
	private JComboBox ticklerDateOption;
	private short userType;
	JLabel expiryDateLabel;	
	ActionListener actionListenerDateCombo;  //Mostrar DateTextField en combo Hasta Un DIA
	
	/**
	 * Status choices whose ids (11, 9, 10) getAllowed returns. A DefaultComboBoxModel built from
	 * this non-empty array starts with the first entry, 11, selected.
	 */
	private IdItem [] ticklerOptions={new IdItem(11,ResourceManager.getString("TinyPanel.tickler.withAnyStatus")) ,
				  					  new IdItem(9,ResourceManager.getString("TinyPanel.tickler.allowed")),
				  					  new IdItem(10,ResourceManager.getString("TinyPanel.tickler.notAllowed")),
									 };

	/**
	 * Date choices whose ids 12 to 14 getTicklerDateOptions returns. The first entry is the
	 * initial selection.
	 */
	private IdItem [] ticklerDateOptions={new IdItem(12,ResourceManager.getString("TinyPanel.tickler.withAnyTickler")) ,
										  new IdItem(13,ResourceManager.getString("TinyPanel.tickler.ticklerToday")),
										  new IdItem(14,ResourceManager.getString("TinyPanel.tickler.ticklerTillDay")),
						  				};

	public TicklerTinyPanel(short userType) throws RightException {
		setTitle("TinyPanel.tickler");
		
		this.userType = userType; 

		// combo de estado del tickler
		getConstraints().gridx = 0;
		// The widgets here start at row 1. Status sits on row 1, the date option on row 2, and the
		// label and date field share row 3.
		getConstraints().gridy = 1;
		getConstraints().weightx = .5;
		getConstraints().gridwidth = 2;
		getConstraints().anchor = GridBagConstraints.WEST;
		IdItemComboRenderer itemComboRenderer1 = new IdItemComboRenderer();
		ticklerEnabled = TinyPanelFactory.createCombo();
		ticklerEnabled.setModel(new DefaultComboBoxModel<IdItem>(ticklerOptions));
		ticklerEnabled.setRenderer(itemComboRenderer1);
		this.add(ticklerEnabled,getConstraints());
		
		// combo de fecha del tickler
		getConstraints().gridx = 0;
		// gridy++ moves this block one row below the status combo; the same step puts the label on
		// row 3.
		getConstraints().gridy++;
		getConstraints().weightx = .5;
		getConstraints().gridwidth = 2;
		getConstraints().anchor = GridBagConstraints.WEST;
		IdItemComboRenderer itemComboRenderer = new IdItemComboRenderer();
		ticklerDateOption = TinyPanelFactory.createCombo();
		ticklerDateOption.setModel(new DefaultComboBoxModel<IdItem>(ticklerDateOptions));
		ticklerDateOption.setRenderer(itemComboRenderer);
		actionListenerDateCombo = new TicklerTinyPanelClosure(this);
		ticklerDateOption.addActionListener(actionListenerDateCombo);
		this.add(ticklerDateOption,getConstraints());
		
		
		//Set the column paremeters for date	
		getConstraints().gridx = 0;
		getConstraints().gridy++;
		getConstraints().weightx = .5;
		getConstraints().gridwidth = 1;
		getConstraints().anchor = GridBagConstraints.WEST;
		// The ##/##/#### mask lines up with the dd/MM/yyyy pattern that fromStringToTime parses.
		dateTextField = new DateTextField(LocaleUtils.getInstance(2), "##/##/####");	
		expiryDateLabel = new JLabel(ResourceManager.getString("TicklerConfiguration.expiryDate"));
		this.add(expiryDateLabel,getConstraints());

		// fecha
		getConstraints().gridx = 1;
		// Same row as the label but in column 1. Its larger weight, 1.5 against 0.5, gives the
		// date field most of the spare width.
		getConstraints().weightx = 1.5;
		getConstraints().gridwidth = 1;
		getConstraints().anchor = GridBagConstraints.WEST;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		// les cridem sempre disabled.
		dateTextField.setEditable(false);
		expiryDateLabel.setEnabled(false);
		this.add(dateTextField,getConstraints());
	
	}
	
	@Override
	protected short getBeanType(){
		return 150;
	}
	
	public Date getExpiryDate() {
		// Routed through fromStringToTime, so text that is not a valid date reaches the caller as
		// null rather than as an exception.
		return fromStringToTime(dateTextField.getText());
	}

	public int getAllowed(){
		// The model was built from a non-empty array, so it starts with a selection and the cast
		// has an item to read.
		return ((IdItem)ticklerEnabled.getSelectedItem()).getId();
	}
	
	/**
	 * Recarga la lista de descriptores para mantener el contenido del combobox sincronizado
	 */
	@Override
	public void refresh(){
		// The selection is captured before the model is replaced, because the new model starts
		// with its own first item selected.
		BaseDescriptor selected = (BaseDescriptor)combo.getSelectedItem();
		combo.setModel(new DefaultComboBoxModel<>(loadDescriptors())); // recargamos las listas cada vez
		
		//Si teniamos uno seleccionado previamente, lo dejamos seleccionado aunque este en otro punto de la lista
		if(selected!=null){
			// The item is found again by id because the reloaded array may hold different
			// instances. For example, a descriptor with id 4 that moved to another index is still
			// reselected.
			combo.setSelectedItem(GuiUtils.findId(combo,selected.getId()));
		}
	}

	public final int getTicklerDateOptions() {
		return ((IdItem) ticklerDateOption.getSelectedItem()).getId();
	}

	public final void setTicklerDateOptions(IdItem[] ticklerDateOptions) {
		this.ticklerDateOptions = ticklerDateOptions;
	}
	
	
	/**
	 * From String with format "dd/MM/yyyy" to Date.
	 * @param strDate String with format "dd/MM/yyyy"
	 * @return Date, or null if the text can't be parsed
	 */
	private Date fromStringToTime(String strDate){
		// A default SimpleDateFormat is lenient, so out-of-range parts roll over instead of
		// failing; day 32 of January becomes February 1.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date d = null;
		try {
			d = sdf.parse(strDate);
			// The Timestamp round trip gives a Date with the same millisecond value as the parsed
			// one.
			Timestamp timestamp = new Timestamp(d.getTime());
			d = new Date(timestamp.getTime());
		} catch (ParseException e) {
			d = null;
		}
        return d;
    }
	
	
	@Override
	protected Object[] loadDescriptors(){
		
		TicklerFilter filter = new TicklerFilter();
		// The user type from the constructor is passed to the service inside the filter with the
		// bean type.
		filter.setUserType(userType);
		
		try {
			return GuiUtils.toArrayWithAny(ServiceManager.instance().readDescriptor(getBeanType(),filter));
		} catch (RemoteException e) {
			GuiLogger.error(BeanComboTinyPanel.class, "error loading list");
			GuiLogger.printEx(e);
			// On a remote failure the fallback is the tickler-specific dummy descriptor, not the
			// generic one the site and station panels use.
			return new Object[]{GuiUtils.getAnyDummyTicklerDescriptor()};
		}
	}	
}
