/*
 * Shows, read-only, the latest transaction time recorded for the edited bean's user, and whether
 * that bean is allowed. setValue ignores its argument. It queries LastTransaction rows whose user
 * id equals the bean id, projecting only eventTimestamp, and writes each returned date into a
 * disabled picker, so the last row returned is the one shown. It then copies the bean's allowed
 * flag into a disabled checkbox. build must run before setValue or getValue, because it creates
 * the picker and the panel.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.Pickers;
import axs.gui.util.ThreeTen;
import axs.wsm.beans.AuthorizedObjectBean;
import axs.xatlas.LastTransaction;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;
import axs.xatlas.dto.CriteriaResultsDTO;

import com.github.lgooddatepicker.components.DateTimePicker;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LastTransactionsTicklerEditor extends PropertyEditor  {
  
   private JPanel panel;

  	private DateTimePicker lastTransactionFiled;
	JCheckBox allowedCheck = new JCheckBox();
	
	

	@Override
	public Object getValue() {
		// Converts the picker's strict date-time back to a Date in the current zone, so the result
		// reflects what the query last wrote into the picker.
		return ThreeTen.toCurrentZoneDate(lastTransactionFiled.getDateTimeStrict());
	}
	
	@Override
	public void setValue(Object value) {
		Criteria c = Query.criteriaFor(LastTransaction.class);
		// The query key comes from getBeanId, not from the value passed in.
		c.add(Restrictions.eq("user.id",new Integer(getBeanId()) ));
		ProjectionList pl =Projections.projectionList();
		pl.add( Projections.property("eventTimestamp") );
		c.setProjection(pl);	
		
		ServiceManager server=ServiceManager.instance();
		try {
			Collection transactions = server.query(c);
			
			Iterator itr=transactions.iterator();
			while(itr.hasNext()){
				CriteriaResultsDTO result=(CriteriaResultsDTO)itr.next();
				Object[] obs=result.getColumns();
				// Index 0 is the only projected column, eventTimestamp.
				Date d=(Date)obs[0];
			  lastTransactionFiled.setDateTimeStrict(ThreeTen.toLocalDateTime(d));
			}
			
		} catch (RemoteException ex) {
			// On a remote failure the picker keeps its earlier value, and the allowed checkbox
			// below is still updated.
			GuiLogger.error(LastTransactionsTicklerEditor.class, " while setValue " + ex);
		}
		
		AuthorizedObjectBean authObj = (AuthorizedObjectBean) getBean();
		if (authObj != null) {
			boolean a = authObj.isAllowed();
			allowedCheck.setSelected(a);
		} }

	public JComponent getComponentEditor(){
		return panel;
	} 

	@Override
   public void build() {  
	   lastTransactionFiled = Pickers.newDateTimePicker(true);
	   lastTransactionFiled.setEnabled(false);
		lastTransactionFiled.getTimePicker().getSettings().setDisplayToggleTimeMenuButton(false);
		lastTransactionFiled.getTimePicker().getSettings().setDisplaySpinnerButtons(false);
		GridBagConstraints gbc=new GridBagConstraints();
		panel =new JPanel(new GridBagLayout());	
	    
	   gbc.gridx=0;
	   gbc.gridy = 0;
	   panel.add(lastTransactionFiled,gbc);
		
		gbc.gridx=1;
		JLabel lastTrans = new JLabel();
		lastTrans.setText(ResourceManager.getString("TicklerConfiguration.active"));
		panel.add(Box.createHorizontalStrut(60),gbc);
		panel.add(lastTrans, gbc);
		allowedCheck.setEnabled(false);

		// Moves to column 2 on the same row, placing the checkbox after the label.
		gbc.gridx++;
		panel.add(allowedCheck, gbc);

		super.build();	
	}
}
