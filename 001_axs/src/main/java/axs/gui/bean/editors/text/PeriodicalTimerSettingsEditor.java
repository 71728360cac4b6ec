package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.DateTextField;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.swing.AxsLabel;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.gui.util.time.CalendarUtils;
import axs.util.BaseDateTime;
import axs.util.PeriodicalTimerSettings;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class PeriodicalTimerSettingsEditor extends PropertyEditor implements DocumentListener,ActionListener,ChangeListener
{
	private Calendar calendar = CalendarUtils.instance().getCalendar();
	
	// id in millisecondi: minuto, ora, giorno
	private IdItem[] items = new IdItem[]{
			new IdItem(60000,ResourceManager.getString("minute")),
			new IdItem(3600000,ResourceManager.getString("hour")),
			new IdItem(86400000,ResourceManager.getString("day")),
		};
	
	public PeriodicalTimerSettingsEditor()
	{
		this( null );
	}
	
	public PeriodicalTimerSettingsEditor( IdItem[] items )
	{
		if( items != null )
			this.items = items;
	}
	
	/**
	 * Serve a formattare in maschera opportuna il dato visualizzato dall'editor il/i campo/i utente associato dal form del widget.
	 *
	 * @param bean 	Bean di appartenenza del campo del form.
	 * @param value Oggetto/primitiva inserita in struttura dati dell'entity bean la cui visualizzazione in lista avviene per qualche vexillum (flags).
	 * @return Stringa descrittiva da visualizzare al posto dell'oggetto/primitiva passato.
	 */
	public String print(ExtCoreBean bean, Object value)
	{
		if( value == null )
			return super.print(bean, value);
		
		PeriodicalTimerSettings pts = (PeriodicalTimerSettings)value;
		String s = new String("");
		                       
		       
		s = value.toString();
		s = s.substring(1, s.length() -1);
		String svi = s.substring(s.length() - 3, s.length());
		if(svi.contentEquals("DAY")){
			
			s = ResourceManager.getString("day")+" "+ResourceManager.getString("LegacyDevice.sendSettingsAt")+" "+ s.substring(0, 8);
		}else{
			long delay = pts.getTick();
			
			if( (delay) < 3600000L )
			{
				int min = (int) ( (delay) / 60000L );
				s =  min + " " + ResourceManager.getString("minutes");
			}
			else
			{
				long min = (int) ( (delay) / 3600000L ); 
				s = min + " " + ResourceManager.getString("hours");	
			}
		}
		
		return  s;
	}
	
	public void build()
	{
		super.build();
		
		/** Creazione widget*/
		combo = new AxsComboBox(items);
		combo.setPreferredSize( new Dimension(160,25) );
		IdItemComboRenderer r = new IdItemComboRenderer();
		combo.setRenderer(r);
		label = new AxsLabel(ResourceManager.getString("LegacyDevice.sendSettingsAt"));
		
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		String maskStr = "##:##:##";
		
		field = new DateTextField(sdf,maskStr);
		field.setPreferredSize(new Dimension(100,25));
		
		enabled = new JCheckBox();
		
		Dimension d = new Dimension(60,25);
		spinner = new JSpinner(new SpinnerNumberModel(0,0,60,1));
		spinner.setPreferredSize(d);
		
		panel = new JPanel( new FlowLayout(FlowLayout.LEADING,0,0) );
		panel.add(combo);
		panel.add(Box.createHorizontalStrut(10));
		panel.add(label);
		panel.add(Box.createHorizontalStrut(10));
		panel.add(field);
		panel.add(Box.createHorizontalStrut(10));
		panel.add(spinner);
		panel.add(Box.createHorizontalStrut(10));
		panel.add(enabled);
	}
	
	private DateTextField field;
	private JComboBox combo;
	protected JPanel panel;
	private JCheckBox enabled;
	private JSpinner spinner;
	private JLabel label;
	
	/**
	 * Restituisce la rappresentazione dei dati contenuti nel campo/i formattato in oggetto/i funzione del tipo.
	 * 
	 * @return Oggetto contenente la rappresentazione dei dati.
	 */	
	public Object getValue()
	{
		long tvalue = (Integer)spinner.getValue();
		long etime = ((IdItem)combo.getSelectedItem()).getId();
		
		boolean isADay = (etime == 86400000L);
		long value =isADay?etime:(tvalue) * etime; // in milliseconds
		if(!isADay){
			field.setDate(new Date(BaseDateTime.getTodayAt(0,0).getTime()));
		}
		Date d2= null;
		try{
		  d2 = field.getDate();
		} catch(Exception ex) {
		  GuiLogger.printEx(ex);
		  d2 = new Date(0);
		}
		calendar.clear();
		calendar.setTime(d2);
		
		PeriodicalTimerSettings pts = new PeriodicalTimerSettings();
		pts.setTick(value);
		pts.setHour(calendar.get(Calendar.HOUR_OF_DAY));
		pts.setMin(calendar.get(Calendar.MINUTE));
		pts.setSec(calendar.get(Calendar.SECOND));
		pts.setEnabled(enabled.isSelected());
		
		return pts;
	}

	/**
	 * Setta la rappresentazione dei dati contenuti nel campo/i formattato in oggetto/i funzione del tipo.
	 * 
	 * @param value 	Oggetto contenente la rappresentazione dei dati.
	 */
	public void setValue(Object value)
	{
		if( value == null ||!(value instanceof PeriodicalTimerSettings) )
			return;

		PeriodicalTimerSettings pts = (PeriodicalTimerSettings)value;
		
		calendar.clear();
		calendar.set(Calendar.HOUR_OF_DAY, pts.getHour());
		calendar.set(Calendar.MINUTE, pts.getMin());
		calendar.set(Calendar.SECOND, pts.getSec());
		
		field.setDate(calendar.getTime());
		enabled.setSelected(pts.isEnabled());
		spinner.setValue(new Integer((int)pts.every()) );
		refresh(pts.isDayTime());
		
		long ttick = pts.getTock();
		GuiUtils.selectId(combo, (int)ttick, true);
	}
	
	
	/**
	 * Serve a restituire il componente widget (pannello) da inserire all'interno del form di dettaglio dell'entità.
	 *
	 * @return Componente visuale da inserire nel form di dettaglio.
	 */
	public JComponent getComponentEditor()
	{
		return panel;
	}

	/**
	 * Viene controllato e validato il contenuto del campo/i.
	 * @return							Indicatore di completamento dell'operazione.
	 * @throws FormException Permette di specificare eccezioni di validazione.
	 */
	public boolean checkValidity() throws FormException
	{
		try
		{
			field.getDate();
		}
		catch(Exception e)
		{
			throw new FormException("FormException.invalidTime"); 
		}
		
		
		return true;
	}

	/**
	 * Attiva i listener alle interazioni con l'utenza.
	 */
	public void arm()
	{
		if( !isArmed() )
		{
			field.getDocument().addDocumentListener(this);
			combo.addActionListener(this);
			enabled.addActionListener(this);
			spinner.addChangeListener(this);
		}
		super.arm();
	}

	/**
	 * Disattiva i listener alle interazioni con l'utenza.
	 */
	public void destroy()
	{
		if( isArmed() )
		{
			field.getDocument().removeDocumentListener(this);
			combo.removeActionListener(this);
			enabled.removeActionListener(this);
			spinner.removeChangeListener(this);
		}
		super.destroy();
	}
	
	/**
	 * Setta il livello di sola lettura dell'editor.
	 *
	 * @param readOnly true se si vuole renderizzare l'editor in modalità sola lettura, altrimenti la si vuole rimuovere. 
	 */
	public void setReadOnly(boolean readOnly)
	{
		setEnabled(!readOnly);
		if (!isReadOnly())
			arm();
		
		super.setReadOnly(readOnly);
	}
	
	public void setEnabled(boolean enabled)
	{
		field.setEnabled(enabled);
		combo.setEnabled(enabled);
		this.enabled.setEnabled(enabled);
		spinner.setEnabled(enabled);
	}
	

	
	public final void changedUpdate(DocumentEvent e)
	{
		setPropertyChanged(true);
	}
	
	public final void insertUpdate(DocumentEvent e)
	{
		setPropertyChanged(true);
	}
	
	public final void removeUpdate(DocumentEvent e)
	{
		setPropertyChanged(true);
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		setPropertyChanged(true);
		
		long tock = ((IdItem)combo.getSelectedItem()).getId();
		refresh( tock == 86400000L );
	}

	public void stateChanged(ChangeEvent e)
	{
		setPropertyChanged(true);
	}
	
	public void setVisible(boolean visible)
	{
		super.setVisible(visible && !ForceCollectOnModemTerminals.isModem(getBean()));
	}


	
	
	protected void refresh( boolean everyDay )
	{
		spinner.setVisible( !everyDay );
		field.setVisible( everyDay );
		String lab = everyDay?ResourceManager.getString("LegacyDevice.sendSettingsAt"):ResourceManager.getString("LegacyDevice.sendSettingsEvery");
		label.setText(lab);
		
	}
	
	protected void setValue( String param, boolean enabled )
	{
		PropertyEditor editor = getEditor(param);
		
		if( editor == null || !(editor instanceof PeriodicalTimerSettingsEditor ) )
			return;
		
		PeriodicalTimerSettings pts = (PeriodicalTimerSettings)editor.getValue();
		pts.setEnabled(enabled);
		editor.setValue( pts );
	}
	
}
